/*
 * Shows one collection as a tappable tile: a fixed 100 by 104 dp rounded card filled with the
 * model's image, loaded through Glide, with a bold name underneath that may be shortened. Taps
 * anywhere on the column go to the caller's onClick, which does nothing by default.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.screens.composenents.TextCompose
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

@Composable
fun nftCollectionItem(model: Collections, onClick: () -> Unit = {}) {
    Column(
        Modifier
            .wrapContentSize()
            .clickable { onClick.invoke() }
            .padding(horizontal = 2.dp, vertical = 4.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // This runs each time the column's content recomposes, not only when the tile first
        // appears.
        Timber.d("nftCollectionItem $model")
        Card(
            shape = RoundedCornerShape(8),
            modifier = Modifier
                .width(100.dp)
                .height(104.dp)
        ) {
            // The image fills the card, and the card's rounded shape clips its corners.
            GlideImage(
                imageModel = model.image,
                modifier = Modifier.fillMaxSize(),
                contentDescription = ""
            )
        }

        // Names longer than 16 characters are cut to 14 plus "...", so a 20-character name shows
        // as 17 characters, while a 16-character name stays whole.
        val name = if (model.name.length > 16) "${model.name.take(14)}..." else model.name
        TextCompose(
            value = name, fontWeight = FontWeight.Bold, fontSize = 13,
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 4.dp), textAlign = TextAlign.Start
        )
    }

}
