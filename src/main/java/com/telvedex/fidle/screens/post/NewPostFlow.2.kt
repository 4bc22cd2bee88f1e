/*
 * Each private helper overwrites the whole value held by one Compose MutableState, so composables
 * that read that state recompose with the new URI, text or followings.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Following

// Small state-setter functions used by the new post flow to write values into Compose state.

private fun setFirstUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}
/**
 * The four URI setters share one body; passing null clears the slot.
 */
private fun setSecondUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}
private fun setThirdUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}
private fun setFourthUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}

/**
 * A TextFieldValue carries selection and composition along with the text.
 */
private fun setFirstText(text: MutableState<TextFieldValue>, newText: TextFieldValue) {
    text.value = newText
}
private fun setFollowings(followings: MutableState<List<Following>>, newFollowing: List<Following>) {
    // Replaces the earlier list rather than appending to it.
    followings.value = newFollowing
}
private fun setSecondText(text: MutableState<TextFieldValue>, newText: TextFieldValue) {
    text.value = newText
}
private fun setThirdText(text: MutableState<TextFieldValue>, newText: TextFieldValue) {
    text.value = newText
}
