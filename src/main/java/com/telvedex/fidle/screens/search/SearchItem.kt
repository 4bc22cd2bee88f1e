/*
 * Draws one fixed search result row: a 60 dp profile picture, a small gap, then a sample user
 * name. It takes no parameters, so every call shows the same content, and the preview function
 * below renders it inside a full system screen.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.white

@Composable
fun SearchItem() {
    // Vertical centering puts the text at mid-height of the 60 dp image, the row's tallest child.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.pro_pic),
            contentDescription = "" ,

            modifier = Modifier.size(60.dp)
        )
        // Padding of 5 dp on every side of an empty Spacer gives it a 10 by 10 dp footprint, so
        // the image and the text sit 10 dp apart.
        Spacer(modifier = Modifier.padding(5.dp))
           // The name is a hard-coded label.
           TextCompose(
               "Sample User",
               Modifier,
               fontWeight = FontWeight.Normal,
               fontSize = 18,
               textAlign = TextAlign.Start
           )
    }

}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun search() {
    SearchItem()
}
