/*
 * Composable label for one referral's claim button, showing either the claimed or the claim string
 * resource.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.white

@Composable
internal fun referralRewardContent(item: Referrals) {
    TextCompose(
        text = stringResource(
            if (item.has_claimed_reward) R.string.claimed else R.string.claim
        ),
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = white,
        weight = FontWeight.Medium,
        fontSize = 12,
        alignment = TextAlign.Center
    )
}
