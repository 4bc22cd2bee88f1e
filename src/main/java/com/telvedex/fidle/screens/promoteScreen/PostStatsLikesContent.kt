/*
 * Renders a likes summary for one post: a row with a "Likes" label and the like count sits above a
 * rounded green bar whose fill is likes divided by the post's total. The class is itself a
 * composable function value, so callers can pass an instance to any @Composable () -> Unit slot,
 * and Compose calls invoke. All values come from the PostStat given at construction, and nothing
 * here stores or changes state.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textStroke

internal class PostStatsLikesContent(
    private val postStat: PostStat
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Column stacks the label row over the bar inside 16dp padding. The bar's fill is
        // postStat.likes over postStat.total, so 30 likes out of a total of 120 fills a quarter of
        // the width.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween with fillMaxWidth pins the label to the left edge and the count to the
            // right, and the 8dp bottom padding keeps both clear of the bar.
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both texts use the same textStroke color, size 18 and normal weight, so a style
                // change to one must be copied to the other to keep the row even.
                TextCompose(
                    text = "Likes",
                    modifier = Modifier,
                    color = textStroke,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlignment = TextAlign.Center
                )
                // Counts above 999 are shown in thousands with a "k" suffix
                TextCompose(
                    text = if (postStat.likes > 999)
                        (postStat.likes / 1000).toString() + "k"
                    else
                        postStat.likes.toString(),
                    modifier = Modifier,
                    color = textStroke,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlignment = TextAlign.Center
                )
            }
            // A zero total is replaced by 1 to avoid dividing by zero
            LinearProgressIndicator(
                progress = postStat.likes / if (postStat.total == 0f) 1f else postStat.total * 1,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .fillMaxWidth()
                    .height(15.dp),
                color = Color(0xFF85C76C),
                backgroundColor = gray_al.copy(alpha = 0.24f)
            )
        }
    }
}
