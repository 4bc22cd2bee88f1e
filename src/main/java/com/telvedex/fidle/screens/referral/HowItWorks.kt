/*
 * Draws a fixed three-step referral explainer inside a card: a short grey bar at the top, then for
 * each step an icon and centred text, with a down-arrow icon and a 15 dp gap between steps. It
 * holds no state and takes no callbacks. All text and images come from resources, so changing the
 * wording means editing the string resources, not this layout.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.utils.SizeUtil

@Composable
fun HowItWorks() {
    // Only the top two corners are rounded, each at 3 percent of the card's smaller side, so the
    // bottom corners stay square.
    val shape = RoundedCornerShape(topStartPercent = 3,
        topEndPercent = 3)
    Card(
        shape = shape,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Arrangement.Top stacks the children from the top, and CenterHorizontally centres each
        // one, including the text blocks that are narrower than the card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // A bar 60 dp wide and 5 dp thick, with 20 dp above it and 40 dp between it and the
            // first icon.
            Divider(
                Modifier
                    .padding(top = 20.dp, bottom = 40.dp)
                    .width(60.dp),
                color = gray_al,
                thickness = 5.dp
            )
            // Color.Unspecified turns off Icon tinting, so the drawable keeps its own colours;
            // every icon here does the same.
            Icon(
                painter = painterResource(id = R.drawable.ic_send_card),
                contentDescription = "",
                Modifier.size(44.dp), tint = Color.Unspecified
            )
            // The text width comes from SizeUtil().getWidth(198.dp) rather than the full card
            // width, so with TextAlign.Center the lines stay short and centred; 15 dp of vertical
            // padding separates the text from the icons above and below.
            TextCompose(
                text = stringResource(R.string.share_your_referral_link_),
                modifier = Modifier
                    .width(SizeUtil().getWidth(198.dp))
                    .padding(vertical = 15.dp), fontSize = 15, textAlign = TextAlign.Center
            )
            // This arrow and the 15 dp Spacer after it separate step one from step two; the same
            // pair comes again before step three.
            Icon(painter = painterResource(id = R.drawable.ic_three_arrow_down),
                contentDescription = "", tint = Color.Unspecified)
            Spacer(modifier = Modifier.height(15.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_thick_card),
                contentDescription = "",
                Modifier.size(44.dp), tint = Color.Unspecified
            )
            TextCompose(
                text = stringResource(R.string.your_friend_signs_up_),
                modifier = Modifier
                    .width(SizeUtil().getWidth(198.dp))
                    .padding(vertical = 15.dp), fontSize = 15, textAlign = TextAlign.Center
            )
            Icon(painter = painterResource(id = R.drawable.ic_three_arrow_down), contentDescription = "",
                tint = Color.Unspecified)
            Spacer(modifier = Modifier.height(15.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_earn_card),
                contentDescription = "",
                Modifier.size(44.dp), tint = Color.Unspecified
            )
            // The last step has no arrow or spacer after it, so the column ends at this text's
            // bottom padding.
            TextCompose(
                text = stringResource(R.string.get_rewarded_when_your_friend_upgrades_),
                modifier = Modifier
                    .width(SizeUtil().getWidth(198.dp))
                    .padding(vertical = 15.dp), fontSize = 15, textAlign = TextAlign.Center
            )

        }
    }
}
