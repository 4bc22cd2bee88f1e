/*
 * Shows one post's view statistics from a PostStat as a padded column: a row with a "Views" label
 * and a compact count, then a rounded bar filled by the ratio of views to total. The composable
 * keeps no state of its own, so it recomposes from whatever PostStat the caller passes.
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

/**
 * Reads only views and total from postStat; both the count text and the bar fill come from these
 * two values.
 */
@Composable
fun PostStatsContent(
    postStat: PostStat
) {
    Column(
        modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween across the full width keeps the label at the start and the count at the end
        // of the row.
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                , horizontalArrangement = Arrangement.SpaceBetween
                ,verticalAlignment = Alignment.CenterVertically
        ) {
            TextCompose(text = "Views", modifier = Modifier, color = textStroke, fontWeight = FontWeight.Normal, fontSize = 18, textAlign = TextAlign.Center)
            // Counts above 999 are shown in thousands, e.g. "12k"
            val views = if (postStat.views > 999) {
                (postStat.views / 1000).toString() + "k"
            }else{
                postStat.views.toString()
            }
            TextCompose(text =views , modifier = Modifier, color = textStroke, fontWeight = FontWeight.Normal, fontSize = 18, textAlign = TextAlign.Center)
        }

        // Fill is views divided by total, e.g. 30 views of 120 gives 0.25; a total of 0f is
        // swapped for 1f so the division never divides by zero.
        LinearProgressIndicator(
            progress = postStat.views/ (if(postStat.total == 0f) 1f else postStat.total) * 1,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .fillMaxWidth()
                .height(15.dp),
            color = Color(0xFFFF5F1F),
            backgroundColor = gray_al.copy(alpha = 0.24f)
        )
    }
}
