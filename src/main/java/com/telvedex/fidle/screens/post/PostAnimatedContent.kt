/*
 * Shows an emoji picker as a card holding a scrollable grid filled from the category lists in
 * DummyData.Emojis. The caller's post text state is passed to every cell, so the picker and the
 * text field share one value. A tap on a cell writes a new value to that state, and anything that
 * reads it recomposes. Because invoke extends AnimatedVisibilityScope, it can only be called
 * inside an AnimatedVisibility content block.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.home.DummyData
import com.telvedex.fidle.ui.theme.white

class PostAnimatedContent(
    private val postText: MutableState<TextFieldValue>
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // The height stays between 200 and 300 dp, so a long emoji list scrolls inside the grid
        // instead of making the card taller.
        Card(
            onClick = {},
            modifier = Modifier
                .heightIn(min = 200.dp, max = 300.dp)
                .fillMaxWidth(),
            backgroundColor = white,
        ) {
            // Adaptive(20.dp) fits as many columns of at least 20 dp as the width allows. For
            // example, a 300 dp card minus 20 dp of padding leaves 280 dp, which gives 14 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(20.dp),
                contentPadding = PaddingValues(10.dp)
            ) {

                // The smileys and new lists are joined into one items block, and the order of the
                // blocks sets the order in which categories appear.
                val smileysAndNew = DummyData.Emojis.smileys + DummyData.Emojis.new
                items(smileysAndNew) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.gestures) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.people) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }


                items(DummyData.Emojis.clothing) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }


                items(DummyData.Emojis.animalAndNature) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.foodDrink) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.travel) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.objects) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.symbols) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.nonEmojiSymbols) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }

                items(DummyData.Emojis.flag) { emoji ->
                    EmojiCell(emoji = emoji, postText = postText)
                }
            }
        }
    }
}

// Tapping an emoji appends it to the post text and moves the cursor to the end.
@Composable
private fun EmojiCell(emoji: Any?, postText: MutableState<TextFieldValue>) {
    Text(
        text = emoji.toString(),
        modifier = Modifier.clickable {
            // The emoji's string form is added after any existing text, not at the cursor.
            val text = postText.value.text + emoji
            // The collapsed selection at text.length puts the cursor at the end, so a
            // two-character text plus a one-character emoji puts it at 3.
            postText.value = TextFieldValue(text = text, selection = TextRange(text.length))
        }
    )
}
