/*
 * A paged list's load error: the error's message above a Retry button. Callers name the retry
 * callback onClickRetry, onRetry, onClick or retry, and the message message, text or errorMessage;
 * each pair means the same thing. A modifier such as fillParentMaxSize() lets the error fill the
 * list, and the content is centred in it.
 */
package com.telvedex.fidle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.TextColor

@Composable
fun ErrorItem(
    message: String = "",
    modifier: Modifier = Modifier,
    onClickRetry: (() -> Unit)? = null,
    text: String? = null,
    errorMessage: String? = null,
    onRetry: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    retry: (() -> Unit)? = null
) {
    val shown = text ?: errorMessage ?: message
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = shown,
            color = TextColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Every callback the caller gave runs; callers give one.
        OutlinedButton(
            onClick = {
                onClickRetry?.invoke()
                onRetry?.invoke()
                onClick?.invoke()
                retry?.invoke()
            },
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = DeepBlue,
                contentColor = Color.White
            )
        ) {
            Text(text = "Retry")
        }
    }
}
