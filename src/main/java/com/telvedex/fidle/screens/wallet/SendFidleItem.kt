/*
 * Draws one row of a send list from a Suggestion: a round avatar and the username on the left, and
 * a tappable deep-blue card on the right. The row keeps no state of its own, so it draws only what
 * the Suggestion and the optional callback give it.
 */
package com.telvedex.fidle.screens.wallet

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.skydoves.landscapist.glide.GlideImage

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun SendFidleItem(
    user: Suggestion,
    onclick: (() -> Unit)? = null
) {
    // SpaceBetween pushes the avatar and name group to the start edge and the card to the end
    // edge, with both centred vertically.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty or null media string falls back to the bundled pro_pic drawable; any other
            // value is parsed as a Uri for Glide to load.
            GlideImage(
                imageModel = if (user.current_profile_image.media.media.isNullOrEmpty()) R.drawable.pro_pic else Uri.parse(user.current_profile_image.media.media),
                modifier = Modifier
                    .clip(CircleShape)
                    .size(35.dp),
                contentDescription = "User Image",
            )
            // The colour, weight, size 16 and alignment are passed by position, so their order
            // must match TextCompose's parameter order.
            TextCompose(
                text = user.username.toString(),
                modifier = Modifier
                    .padding(start = 20.dp)
                    .wrapContentSize(),
                textColor,
                FontWeight.Normal,
                16,
                TextAlign.Start
            )
        }
        // The safe call makes a tap do nothing when onclick is left at its null default.
        Card(
            modifier = Modifier
                .height(30.dp)
                .width(100.dp),
            shape = RoundedCornerShape(15),
            backgroundColor = deepBlue,
            onClick = { onclick?.invoke() },
        ) {
            // The button's word (the card had none)
            TextCompose(text = "Send", modifier = Modifier.wrapContentSize(), color = Color.White, textAlign = TextAlign.Center)
        }
    }
}
