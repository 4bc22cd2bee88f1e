/*
 * Composable screen shown while an NFT is being created: a centered column holding the feed item's
 * media in a small rounded card, a bold title, an explanation of where the finished NFT appears,
 * and a button back to the profile. Padding and most sizes pass through SizeUtil scaling, while
 * the spacer and button use fixed dp values. The only interaction is the button, which runs the
 * supplied toProfile callback through a remembered ToProfileAction.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.TextColor
import com.telvedex.fidle.utils.SizeUtil

class CreatingNftContent(private val toProfile: () -> Unit,private val fidle : FeedItem) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = SizeUtil().getWidth(30.dp), vertical = SizeUtil().getHeight(80.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // RoundedCornerShape with an Int rounds the corners by 10 percent of the card's size;
            // the card's scaled 100-by-100 box clips the media drawn inside it.
            Card(
                shape = RoundedCornerShape(10),
                modifier = Modifier
                    .height(SizeUtil().getHeight(100.dp))
                    .width(SizeUtil().getWidth(100.dp))
            ) {
                // Every media entry of the item is drawn inside this single card, so several
                // medias share the same small box.
                MediaImageContent(fidle)()
            }
            TextCompose(
                text = "Creating NFT...",
                modifier = Modifier.padding(vertical = SizeUtil().getHeight(30.dp)),
                textColor = TextColor,
                fontweight = FontWeight.ExtraBold,
                fontSize = 20, centerText = TextAlign.Center,
            )
            // The scaled 221 dp width limit forces this longer message to wrap onto several
            // centered lines.
            TextCompose(text = "When your NFT is created you will find it under the NFTs tab in your profile",
                textColor = TextColor,
                fontweight = FontWeight.Normal,
                fontSize = 16, centerText = TextAlign.Center,
                modifier = Modifier.width(SizeUtil().getWidth(221.dp))
            )
            // Fixed 20 dp gap, not scaled through SizeUtil like the other spacing.
            Spacer(modifier = Modifier.height(20.dp))
            // Button size is fixed at 204 by 45 dp, and the clip gives it 15 dp rounded corners.
            OutlineButton(
                text = "Back To Profile",
                modifier = Modifier.width(204.dp).height(45.dp)
                    .clip(RoundedCornerShape(15.dp)),
                color = DeepBlue,
                textColor = Color.White,
                action = remember(toProfile) { ToProfileAction(toProfile) }
            )
        }

    }
}
