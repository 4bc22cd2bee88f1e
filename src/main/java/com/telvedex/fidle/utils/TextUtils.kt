/*
 * Renders a text as tappable, styled words. It splits the text on spaces, gives hashtag, link and
 * mention tokens a tagged annotation and a highlight style, and can cut the text at maxText
 * characters with a "...see more" suffix. A remembered flag chooses between the cut text and the
 * full text, and tapping the suffix flips it, which rebuilds the string. Taps on tagged words go
 * to the matching callback.
 */
package com.telvedex.fidle.utils

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.TextColor

@Composable
fun AnnotatedClickableText(
    text: String,
    modifier: Modifier = Modifier,
    maxText: Int = Int.MAX_VALUE,
    hashTagOnClick: ((String) -> Unit)? = null,
    urlOnClick: ((String) -> Unit)? = null,
    mentionOnClick: ((String) -> Unit)? = null){

    // When false, the text is cut and the suffix is shown; when true, the full text is shown.
    // Because it is state read while building the string, flipping it recomposes with the other
    // text.
    val collapent = remember {
        mutableStateOf(false)
    }

    val annotatedString = buildAnnotatedString {
        // Example: with maxText 10, "hello world foo" (15 chars) becomes "hello worl", and that
        // partial last word is still tested like any other token.
        var cText =  if (collapent.value) text else if (text.length <= maxText) text else text.take(maxText)
        // Only single spaces separate tokens, so a newline leaves "a\n#b" as one plain token, and
        // two spaces give an empty token that appends a lone space.
        cText.split(" ").forEach {
            // The patterns are anchored and the first match wins, so "#tag," with its trailing
            // comma falls through to plain text.
            if (
                    Regex("^#[a-z0-9A-Z_]+\$").matches(it)
            ) {
                // The annotation spans the token and its trailing space, so tapping that space
                // also counts as tapping the tag.
                pushStringAnnotation(tag = "HashTag", annotation = it)
                withStyle(style = SpanStyle(DeepBlue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)) {
                    append("$it ")
                }
                pop()
                // Acts as a continue, so the token is not also tested against the later patterns.
                return@forEach
            }
            else if (Regex("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$").matches(it)) {
                pushStringAnnotation(tag = "URL", annotation = it)
                withStyle(style = SpanStyle(DeepBlue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)) {
                    append("$it ")
                }
                pop()
                return@forEach
            }
            else if (
                Regex("^@[a-z0-9A-Z_]+\$").matches(it)
            ){
                pushStringAnnotation(tag = "Mention", annotation = it)
                withStyle(style = SpanStyle(DeepBlue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)) {
                    append("$it ")
                }
                pop()
                return@forEach
            }else{
                withStyle(style = SpanStyle(TextColor, fontSize = 16.sp, fontWeight = FontWeight.Normal)) {
                    append("$it ")
                }
            }
        }
        // The suffix is added only while the text is actually cut, so short text never gets it.
        if (text.length > maxText && !collapent.value){
            pushStringAnnotation(tag = "SeeMore", annotation = "see more")
            withStyle(style = SpanStyle(DeepBlue, fontSize = 16.sp, fontWeight = FontWeight.Normal)) {
                append("...see more")
            }
            pop()
        }
    }
    // Annotated ranges never overlap, so one tap fires at most one callback, and a null callback
    // ignores the tap; once the text is expanded the suffix is gone, so the toggle runs only from
    // the cut state.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = { offset ->
        annotatedString.getStringAnnotations("URL", offset, offset)
            .firstOrNull()?.let { annotation ->
                urlOnClick?.invoke(annotation.item)
            }

        annotatedString.getStringAnnotations("HashTag", offset, offset)
            .firstOrNull()?.let { annotation ->
                hashTagOnClick?.invoke(annotation.item)
            }

        annotatedString.getStringAnnotations("Mention", offset, offset)
            .firstOrNull()?.let { annotation ->
                mentionOnClick?.invoke(annotation.item)
            }

        annotatedString.getStringAnnotations("SeeMore", offset, offset)
            .firstOrNull()?.let { _ ->
                collapent.value = !collapent.value
            }
    })
}
