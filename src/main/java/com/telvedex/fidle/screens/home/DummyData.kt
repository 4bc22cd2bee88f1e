/*
 * Fixed lists the screens draw from. feedMenuList is the post options sheet's menu, in the order
 * FeedMenuAction reads it by position: save, details, hide, flag, copy link, share. Emojis holds
 * the emoji picker's categories.
 */
package com.telvedex.fidle.screens.home

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedMenuItem

object DummyData {
    val feedMenuList = listOf(
        FeedMenuItem("Save post", R.drawable.saved_icon),
        FeedMenuItem("Post details", R.drawable.ic_outline_info_24),
        FeedMenuItem("Hide post", R.drawable.ic_action_visibility_off),
        FeedMenuItem("Flag post", R.drawable.ic_outline_block_24),
        FeedMenuItem("Copy link", R.drawable.copy_icon),
        FeedMenuItem("Share", R.drawable.share)
    )

    // The emoji picker's categories (PostAnimatedContent), in the order it shows them.
    object Emojis {
        val smileys = listOf("😀", "😃", "😄", "😁", "😆", "😅", "😂", "🤣", "😊", "😍")
        val new = listOf("🥲", "🥸", "🫠", "🫡")
        val gestures = listOf("👍", "👎", "👏", "🙌", "👋", "🤝", "🙏", "✌️")
        val people = listOf("👶", "👦", "👧", "👨", "👩", "👴", "👵")
        val clothing = listOf("👕", "👖", "👗", "👟", "👠", "🧢", "👓")
        val animalAndNature = listOf("🐶", "🐱", "🐭", "🦊", "🐻", "🌲", "🌸", "🌞")
        val foodDrink = listOf("🍏", "🍌", "🍕", "🍔", "🍟", "🍩", "☕", "🍺")
        val travel = listOf("🚗", "🚕", "🚌", "✈️", "🚀", "🚢", "🏠", "🗽")
        val objects = listOf("⌚", "📱", "💻", "📷", "💡", "📚", "🎁", "🔑")
        val symbols = listOf("❤", "💔", "💯", "✅", "❌", "⭐", "🔥", "💤")
        val nonEmojiSymbols = listOf("©", "®", "™", "§", "¶", "†", "‰", "∞")
        val flag = listOf("🏁", "🚩", "🏳️", "🏴", "🇳🇬", "🇬🇧", "🇺🇸", "🇫🇷")
    }
}
