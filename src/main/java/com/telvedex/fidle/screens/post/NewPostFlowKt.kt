/*
 * Renders one row of a friend-tagging list in Compose, built from a friend's profile image and
 * username. The row as a whole reports taps through the optional callback, while the trailing
 * checkbox keeps its own checked flag inside the composable. The two are independent: nothing the
 * caller passes in sets the checkbox, and toggling it is never reported back.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.glide.GlideImage

// Draws one selectable friend tag: a profile picture, the username and a checkbox.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TagItem(
    item: Friend,
    onSelected: (() -> Unit)? = null
) {
    // Wraps the nullable callback in a non-null lambda so clickable can take it; when onSelected
    // is null a tap does nothing.
    val onSelects: () -> Unit = { onSelected?.invoke() }
    // Starts unchecked and lives only while this item stays in the composition, so a caller cannot
    // preselect a friend or read the choice back.
    val mChecked = remember { mutableStateOf(false) }

    // SpaceBetween pushes the avatar-and-name group to the start and the checkbox group to the end
    // of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelects)
            .padding(3.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing an onClick, even an empty one, makes the card clickable; this overload is
            // what needs the ExperimentalMaterialApi opt-in, and taps on the picture go to the
            // card rather than the row.
            Card(
                shape = RoundedCornerShape(20.dp),
                onClick = {}
            ) {

                GlideImage(
                    // Falls back to the bundled placeholder when the friend has no profile image
                    imageModel = if (item.current_profile_image.media.media.isEmpty()) R.drawable.pro_pic
                    else Uri.parse(item.current_profile_image.media.media),
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max = 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image"
                )
            }
            Spacer(modifier = Modifier.width(15.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextCompose(
                    text = item.username,
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The fixed 100dp width reserves the same trailing space in every row, so names line up
        // across the list.
        Row(
            modifier = Modifier.width(100.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The checkbox handles its own taps, so toggling it changes only mChecked and does not
            // call onSelected, while tapping elsewhere on the row does not toggle it.
            Checkbox(
                checked = mChecked.value,
                onCheckedChange = { mChecked.value = it },
                modifier = Modifier
                    .height(SizeUtil().getHeight(15.dp))
                    .width(SizeUtil().getWidth(15.dp))
                    .clip(RoundedCornerShape(5.dp)),
                colors = CheckboxDefaults.colors(
                    checkedColor = Color.Blue
                )
            )
        }
    }
}
