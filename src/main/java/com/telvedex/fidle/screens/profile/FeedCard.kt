/*
 * Renders a white rounded card listing three post actions as icon-and-label rows: convert to NFT,
 * promote post, and verify on the blockchain. The card keeps no state of its own. The first two
 * rows pass the given FeedItem and the matching caller callback on to NftCreateAction or
 * PostStatAction when tapped.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor

/**
 * Both String callbacks come from the caller, and the card never invokes them itself; it only
 * forwards them with the feed item.
 */
@Composable
fun FeedCard(feed : FeedItem, onCreateNFT : (String) -> Unit, onPostStat : (String) -> Unit){
    Card(
        shape = RoundedCornerShape(15),
        backgroundColor = Color.White,
    ) {
        Column(modifier= Modifier
            .padding(3.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Padding is applied before clickable here, so the 10dp margin sits outside the touch
            // target and only the icon and label area responds to taps.
            Row(Modifier.padding(10.dp).clickable{
                NftCreateAction(feed, onCreateNFT)()
            },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                 Icon(painter = painterResource(id = R.drawable.nft2), contentDescription = "", tint = textColor)
                Spacer(modifier = Modifier.width(10.dp))
                TextCompose(text ="Convert To NFT", modifier = Modifier.padding(bottom = 2.dp), color = textColor,
                    fontWeight = FontWeight.Normal, fontSize = 13, textAlign = TextAlign.Justify)
            }
            Spacer(modifier = Modifier.width(10.dp))

            Row(modifier= Modifier
                .clickable {
                    PostStatAction(onPostStat, feed)()
                }
                .padding(10.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(painter = painterResource(id = R.drawable.post_act), contentDescription = "", tint = textColor)
                Spacer(modifier = Modifier.width(10.dp))
                TextCompose(text ="Promote Post", modifier = Modifier.padding(bottom = 2.dp), color = textColor,
                    fontWeight = FontWeight.Normal, fontSize = 13, textAlign = TextAlign.Justify)
            }
            Spacer(modifier = Modifier.width(10.dp))
            Row(Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // This row reuses the same post_act drawable as the Promote Post row.
                Icon(painter = painterResource(id = R.drawable.post_act), contentDescription = "", tint = textColor)
                Spacer(modifier = Modifier.width(10.dp))
                TextCompose(text ="Verify On The Blockchain", modifier = Modifier.padding(bottom = 2.dp), color = textColor,
                    fontWeight = FontWeight.Normal, fontSize = 13, textAlign = TextAlign.Justify)
            }
        }
    }
}
