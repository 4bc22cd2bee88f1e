/*
 * Supplies the shared pieces of a post preview card: an "NFT" badge, a bordered "Follow" button,
 * comment and eyes icons, and an overflow menu icon. Two of the lambdas take an
 * AnimatedVisibilityScope receiver, so they can serve as AnimatedVisibility content. Each of these
 * nests a simpler lambda from this same object as its Card content: the badge uses lambda_1, and
 * the button uses lambda_3. The sizes go through SizeUtil, so they are scaled values rather than
 * fixed dp.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.blue6
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

internal object `ComposableSingletons$PreviewKt` {
    /**
     * The text size is 11 sp, so it fits inside the small badge card that lambda_2 builds around
     * it.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(1252002840, false) @Composable {
        Text(
            text = "NFT",
            color = textColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    } as @Composable () -> Unit

    /**
     * The Row fills the full width and uses Arrangement.End with Alignment.Top, which pins the
     * badge to the top-right corner of its parent.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(-358896495, false) @Composable { it: AnimatedVisibilityScope ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Height and width come from SizeUtil applied to 17 dp and 41 dp, so the badge's final
            // size depends on what SizeUtil returns. The shape's 10 dp corner radius stays fixed.
            Card(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .height(SizeUtil().getHeight(17.dp))
                    .width(SizeUtil().getWidth(41.dp)),
                backgroundColor = blue6, content = lambda_1
            )
        }
    } as @Composable AnimatedVisibilityScope.() -> Unit

    /**
     * The padding of 25 dp across and 5 dp up and down sets the button's size around the word.
     * wrapContentSize after it keeps the text at its measured size if a parent offers more room.
     */
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(-1030167957, false) @Composable {
        Text(
            modifier = Modifier
                .padding(horizontal = 25.dp, vertical = 5.dp)
                .wrapContentSize(),
            text = "Follow",
            color = deepBlue,
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    } as @Composable () -> Unit

    /**
     * The button has two outlines. The Card draws a 1 dp gray stroke on its own 15 percent rounded
     * shape, and the modifier chain adds a 1 dp deepBlue border on a 12 dp rounded shape. Because
     * clip comes before border, the content is cut to 12 dp corners, and the border is then drawn
     * on top.
     */
    internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(2112048840, false) @Composable { it: AnimatedVisibilityScope ->

        val stroke = BorderStroke(1.dp, Color.Gray)

        // RoundedCornerShape(15) is a percentage of the shorter side. For a card 40 dp tall, that
        // gives 6 dp corners, while the clip and border keep a fixed 12 dp.
        Card(
            shape = RoundedCornerShape(15),
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable { }
                .border(
                    1.dp,
                    deepBlue, RoundedCornerShape(12.dp)
                ),
            border = stroke,
            content = lambda_3
        )
    } as @Composable AnimatedVisibilityScope.() -> Unit

    /**
     * Modifier.size(30.dp) fixes the icon at 30 by 30 dp, whatever the drawable's own size is.
     */
    internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(-688765267, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_comment),
            contentDescription = "comment icon",
            modifier = Modifier.size(30.dp)
        )
    } as @Composable () -> Unit

    /**
     * This icon uses the eyes drawable at the same fixed 30 dp size as the comment icon, so the
     * two line up.
     */
    internal val lambda_6: @Composable () -> Unit = composableLambdaInstance(453582318, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.eyes),
            contentDescription = "forward icon",
            modifier = Modifier.size(30.dp)
        )
    } as @Composable () -> Unit

    /**
     * The tint is textColor, so the three-dot menu icon matches the surrounding text instead of
     * the drawable's own color.
     */
    internal val lambda_7: @Composable () -> Unit = composableLambdaInstance(50412994, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_more_vert_24),
            contentDescription = "menu icon",
            tint = textColor
        )
    } as @Composable () -> Unit
}
