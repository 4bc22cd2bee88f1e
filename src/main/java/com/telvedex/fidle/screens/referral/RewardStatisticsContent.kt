/*
 * Draws the referral reward summary as a full-size row with two labelled dollar amounts separated
 * by a thin vertical divider. The left column shows the total referral balance and the right one
 * the claimed bonus, both taken from the RewardStatistic captured when the instance is built.
 * Apart from two-decimal formatting with a leading dollar sign, nothing is computed here. The
 * amounts change only when a new instance is created with fresh statistics.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.RewardStatistic
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor

@Composable
internal fun referralStatisticContent(rewardStatistic: RewardStatistic) {
    // SpaceEvenly puts equal gaps around the two columns and the divider, and CenterVertically
    // lines up their centres.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each column wraps its own height, so its label and amount sit as a compact block
        // centred in the row.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            TextCompose(
                text = "Total Referral Balance",
                modifier = Modifier,
                color = textColor.copy(alpha = 0.7f),
                weight = FontWeight.Normal,
                fontSize = 13,
                alignment = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(10.dp))

            TextCompose(
                text = "$" + String.format(
                    "%.2f",
                    rewardStatistic.total_reward.USD
                ),
                modifier = Modifier,
                color = textColor,
                weight = FontWeight.Bold,
                fontSize = 28,
                alignment = TextAlign.Center
            )
        }

        // The divider fills the row's height inside its 20 dp padding. It is 1 dp wide and
        // drawn in the gray_al theme colour.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(gray_al)
        )

        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            TextCompose(
                text = "Claimed Bonus",
                modifier = Modifier,
                color = Color.Gray,
                weight = FontWeight.Normal,
                fontSize = 13,
                alignment = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Same two-decimal, locale-dependent formatting as the balance, applied to
            // total_claimed_reward.
            TextCompose(
                text = "$" + String.format(
                    "%.2f",
                    rewardStatistic.total_claimed_reward.USD
                ),
                modifier = Modifier,
                color = textColor,
                weight = FontWeight.Bold,
                fontSize = 28,
                alignment = TextAlign.Center
            )
        }
    }
}
