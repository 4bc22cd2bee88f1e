/*
 * Renders one notification as a clickable list row: a small rounded avatar, a title and body
 * stacked beside it, and a relative date at the far right. The avatar source, text truncation,
 * bold weight for unread items and date text all come from the Notification passed in, so the row
 * keeps no state beyond the remembered click handler.
 */
package com.telvedex.fidle.screens.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Notification
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.humanizedDate
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

@Composable
fun NotificationItem(
    notification: Notification,
    itemOnclick: (() -> Unit)? = null
) {
    // Runs on every composition, so the notification is logged again each time the row recomposes.
    Timber.d(notification.toString())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(itemOnclick) {
                    {
                        itemOnclick?.invoke()
                    }
                }
            )
            .padding(horizontal = 5.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 20dp corner radius on a 32dp image is more than half its size (16dp), so the
            // picture is clipped to a circle.
            Card(
                shape = RoundedCornerShape(20.dp),
            ) {
                GlideImage(
                    // Empty image falls back to the default picture; relative paths get the media base URL
                    imageModel = if (notification.image.isEmpty())
                        R.drawable.pro_pic
                    else if (notification.image.contains("https://cdn.example/media/"))
                        notification.image
                    else
                        "https://cdn.example/media/" + notification.image,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image"
                )
            }
            Spacer(Modifier.width(15.dp))
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                TextCompose(
                    text = notification.title.let { if (it.length > 37) it.substring(0, 37) + "..." else it },
                    modifier = Modifier.wrapContentSize(),
                    weight = if (notification.read) FontWeight.Normal else FontWeight.Bold,
                    size = 18,
                    align = TextAlign.Center,
                )
                TextCompose(
                    text = notification.body.let { if (it.length > 37) it.substring(0, 37) + "..." else it },
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 4.dp),
                    weight = if (notification.read) FontWeight.Normal else FontWeight.Bold,
                    size = 14,
                    align = TextAlign.Center,
                    color = textStroke
                )

            }
        }
        TextCompose(
            text = notification.date_created.let {
                // A null or empty date_created gives blank text; otherwise the string must parse
                // as a Long, since toLong runs before humanizedDate.
                if (it.isNullOrEmpty())
                    ""
                else humanizedDate(it.toLong())
            },
            modifier = Modifier.wrapContentSize(),
            weight = FontWeight.Normal,
            size = 14,
            align = TextAlign.Center,
            color = textStroke
        )

    }
}
