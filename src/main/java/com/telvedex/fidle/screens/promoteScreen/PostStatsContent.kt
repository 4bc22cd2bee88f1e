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

            }
        }
    }

}
