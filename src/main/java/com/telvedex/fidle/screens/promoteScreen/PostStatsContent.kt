/*
 * Renders a full-width column with a centered prompt to boost the post and a rounded outlined
 * button beneath it. The callback and post id are fixed at construction. Because invoke is marked
 * @Composable, it must be called from inside a composition.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.telvedex.fidle.data.dataModels.PostStat
import androidx.compose.foundation.layout.Row
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.ui.draw.clip
import com.telvedex.fidle.ui.theme.gray_al

class PostStatsContent(private val onBoostPost: (String) -> Unit, private val postId: String) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // fillMaxWidth is what lets TextAlign.Center center the text across the column, since
            // alignment only applies within the text's own width.
            TextCompose(
                text = "Boost your post to increase your engagement ",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 14,
                textAlign = TextAlign.Center
            )

            // A click passes the postId given at construction to onBoostPost, so one instance
            // always boosts the same post. The vertical padding is SizeUtil().getHeight applied to
            // 20.dp, and deepBlue replaces the outlined button's default background.
            OutlinedButton(
                onClick = { onBoostPost(postId) },
                modifier = Modifier.padding(horizontal = 30.dp, vertical = SizeUtil().getHeight(20.dp)),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = deepBlue,
                    )
            ) {
                boostNowLabel()
            }
        }
    }

}


/*
 * Renders a post statistics panel: a heading, then a fixed-size box in which a canvas drawn by
 * PostStatsDraw and a column showing the post total are stacked and centered. The class implements
 * a composable function type, so an instance is built with its chart data and then called like a
 * composable lambda. invoke reads only the constructor fields and keeps no other state.
 */
/**
 * The four chart inputs go unchanged to PostStatsDraw; size sets only the Canvas, while the Box
 * bounds come separately from SizeUtil.
 */
internal class PostStatsTotal(
    private val size: Dp,
    private val values: List<Float>,
    private val colors: List<Color>,
    private val sweepAngles: List<Float>,
    private val thickness: Float,
    private val postStat: PostStat,
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            TextCompose(
                text = "Total Stat",
                modifier = Modifier.padding(top = 10.dp),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 18,
                textAlignment = TextAlign.Center
            )
            // Box draws its children in the same area, so the Canvas and the text Column overlap
            // and are both centered. The 20 dp padding lies outside the height and width set after
            // it.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .height(
                        SizeUtil().getHeight(
                            263.dp
                        )
                    )
                    .width(SizeUtil().getWidth(328.dp)),
                contentAlignment = Alignment.Center
            ) {
                // A new PostStatsDraw is built each time this runs, using the current lists and
                // thickness, and serves as the Canvas draw callback.
                Canvas(
                    modifier = Modifier.size(size = size),
                    onDraw = PostStatsDraw(
                        values = values,
                        colors = colors,
                        sweepAngles = sweepAngles,
                        thickness = thickness
                    )
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The total is shown through its default toString form, with no added
                    // formatting.
                    TextCompose(
                        text = postStat.total.toString(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 30,
                        textAlignment = TextAlign.Center
                    )
                    TextCompose(
                        text = "Engagement",
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlignment = TextAlign.Center
                    )
                }
            }
        }

    }
}


/*
 * Shows one post's view statistics from a PostStat as a padded column: a row with a "Views" label
 * and a compact count, then a rounded bar filled by the ratio of views to total. The composable
 * keeps no state of its own, so it recomposes from whatever PostStat the caller passes.
 */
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
