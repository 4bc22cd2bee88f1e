/*
 * One row of a people list: the person's picture as a circle of imageSize (the bundled pro_pic when
 * imageUrl is empty) and their name beside it. A tap runs onClick, except on a story page
 * (storyPage), where the row lists a story's viewers and is not pressable.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun ProfileItem(
    imageUrl: String,
    imageSize: Dp,
    name: String,
    storyPage: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(enabled = !storyPage, onClick = onClick)
            .padding(15.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            imageModel = imageUrl.ifEmpty { R.drawable.pro_pic },
            modifier = Modifier.clip(CircleShape).size(imageSize),
            contentDescription = "User Image"
        )
        TextCompose(
            text = name,
            modifier = Modifier.padding(start = 20.dp).wrapContentSize(),
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16,
            textAlign = TextAlign.Start
        )
    }
}
