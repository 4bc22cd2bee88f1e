/*
 * Draws the inside of the sign-up button as a RowScope extension. A full-width Box holds the
 * localized label, and while the shared processing state is true it also holds a small white
 * spinner. The composable reads processing.value, so when the caller flips that state the button
 * recomposes to show or hide the spinner.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R

// Content of the sign-up OutlinedButton: centered label plus a progress indicator while processing
@Composable
internal fun RowScope.SignUpButtonContent(processing: MutableState<Boolean>)
{
    // fillMaxWidth makes the Box span the whole row, so Center and CenterEnd line up against the
    // full button width rather than the label's width.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.sign_up),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            letterSpacing = 0.sp
            )
        if (processing.value)
        {
            // The spinner sits on top of the label inside the Box instead of taking row space, so
            // the text stays centered whether or not the spinner shows.
            CircularProgressIndicator(modifier = Modifier
                .size(25.dp)
                .align(Alignment.CenterEnd), color = Color.White, strokeWidth = 2.dp)
        }
    }
}
