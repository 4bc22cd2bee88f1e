/*
 * Composable that shows the current selection size followed by " Selected", in two 18sp spans of
 * the theme text colour; with three URIs selected it shows "3 Selected".
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.ui.theme.textColor

class SelectionCountText(private val mediaUri: MutableState<List<Uri>>) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = textColor, fontSize = 18.sp, fontWeight = FontWeight.Normal)) {
                    // Reading mediaUri.value during composition subscribes this text to the state,
                    // so it recomposes whenever the selection list is replaced.
                    append(mediaUri.value.size.toString())
                }
                withStyle(style = SpanStyle(color = textColor, fontSize = 18.sp)) {
                    append(" Selected")
                }
            })
    }
}
