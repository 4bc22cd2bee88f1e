/*
 * Draws a post's comment count as a labelled progress bar: a header row with the label and a short
 * count, then a rounded bar filled by comments relative to the total. The PostStat is fixed at
 * construction, and the composable invoke operator lets callers draw it by calling the instance
 * like a function.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textStroke

/**
 * Holds one PostStat in a private val, so showing different stats needs a new instance.
 */
internal class PostStatProgressContent(private val postStat: PostStat) {

    /**
     * The bar fill is comments divided by total, so 30 comments out of a total of 120 gives 0.25,
     * a quarter-full bar; clipping to a 50 percent corner shape rounds the bar's ends.
     */
    @Composable
    operator fun invoke() {

        //Comments progress
        Column(Modifier.padding(16.dp)) {
            // SpaceBetween pushes the label to the left edge and the count to the right, both
            // centred vertically.
            Row(
                Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically,
            ) {
                // Label and count share colour, weight and size 18, so the row reads as one line.
                TextCompose(
                    text = "Comments",
                    modifier = Modifier,
                    foregroundColor = textStroke,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center,
                )
                // A count of 999 shows unchanged, while 1500 takes the k suffix.
                TextCompose(
                    // Counts above 999 are shown in thousands
                    text =
                        if (postStat.comments > 999) "${postStat.comments / 1000}k"
                        else postStat.comments.toString(),
                    modifier = Modifier,
                    foregroundColor = textStroke,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center,
                )
            }
            // A total of zero is treated as one so the ratio stays defined
            LinearProgressIndicator(
                1 * (postStat.comments / if (postStat.total == 0f) 1f else postStat.total),
                Modifier
                    .clip(RoundedCornerShape(50))
                    .fillMaxWidth()
                    .height(15.dp),
                backgroundColor = gray_al.copy(alpha = .24f),
                color = deepBlue,

                )
        }
    }
}
