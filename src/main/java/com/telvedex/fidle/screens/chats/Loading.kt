/*
 * The row the chat list adds under its conversations while a page loads: the shared spinner row
 * of ui.LoadingItem.
 */
package com.telvedex.fidle.screens.chats

import androidx.compose.runtime.Composable
import com.telvedex.fidle.ui.LoadingItem

@Composable
fun Loading() {
    LoadingItem()
}
