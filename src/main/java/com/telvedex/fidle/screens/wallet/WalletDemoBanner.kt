/*
 * Draws a red notice for demo accounts. It shows an info icon, an advisory message and an
 * underlined upgrade link. Tapping the link stores the value 0 under "plans" through Transformer
 * and then calls the supplied toPlans callback.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.Transformer

/**
 * All three children share one Box. The icon sits top-left, the message is centred with a 30dp
 * start inset so it clears the icon, and the link sits bottom-left with the same inset.
 */
@Composable
internal fun AnimatedVisibilityScope.WalletDemoBanner(toPlans: () -> Unit) {
    Box(modifier = Modifier.padding(10.dp)) {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_info_24),
            contentDescription = "",
            modifier = Modifier.align(Alignment.TopStart),
            tint = red
        )

        // The 25dp bottom padding keeps the centred message above the bottom-aligned link. The end
        // padding is whatever SizeUtil().getWidth returns for 56dp.
        Text(
            text = "This is a demo account, we advise you upgrade your account to start getting real earning",
            modifier = Modifier
                .padding(
                    start = 30.dp,
                    top = 0.dp,
                    end = SizeUtil().getWidth(56.dp),
                    bottom = 25.dp
                )
                .align(Alignment.Center)
                .wrapContentSize(),
            color = red,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )

        Text(
            text = "Upgrade Your account",
            modifier = Modifier
                .clickable {
                    // This is stored before the callback runs, so the value is already set when
                    // toPlans is invoked.
                    Transformer.put("plans", 0)
                    toPlans()
                }
                .padding(start = 30.dp)
                .align(Alignment.BottomStart)
                .wrapContentSize(),
            style = TextStyle(color = deepBlue, fontSize = 15.sp, textDecoration = TextDecoration.Underline)
        )
    }
}
