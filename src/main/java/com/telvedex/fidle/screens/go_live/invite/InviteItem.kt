/*
 * Draws one row of an invite list for a suggested user: a tappable avatar, the username over a
 * "followed by" caption with a small image, and an Invite button at the far end. The row, the
 * avatar card and the button each pass taps to their own optional callback, so a caller that
 * leaves one null gets no reaction from that target. No state is kept beyond a remembered painter,
 * and everything shown comes from the Suggestion passed in.
 */
package com.telvedex.fidle.screens.go_live.invite

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textStroke
import com.skydoves.landscapist.glide.GlideImage

/**
 * All three callbacks default to null and are called with safe calls, so nothing breaks when a
 * caller wires up only some of them; the opt-in is required for the Material Card overload that
 * takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InviteItem(
    item: Suggestion,
  inviteOnClick:(()->Unit )? = null,
	profileImageOnclick:(()->Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The small "followed by" image always shows the bundled pro_pic drawable, whatever the item
    // holds, and remember keeps the same Coil painter across recompositions.
    val painter = rememberAsyncImagePainter(R.drawable.pro_pic)
    // SpaceBetween pushes the avatar and name group to the start and the button group to the end;
    // because clickable comes before padding, the tap area also covers the 5dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick?.invoke()
            }
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This Card handles its own presses, so a tap on the avatar goes to
            // profileImageOnclick and not to the row's onClick.
            Card(
                onClick = { profileImageOnclick?.invoke()},
                shape = RoundedCornerShape(20.dp),
            ) {
                GlideImage(
                    imageModel = if (item.current_profile_image.media.media.isEmpty()){
                        R.drawable.pro_pic
                    }else{
                        Uri.parse(item.current_profile_image.media.media)
                    },
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max =30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image"
                )
            }
            Spacer(modifier = Modifier.width(15.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextCompose(
                    item.username,
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    textsize = 18,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The trailing space in the literal keeps the caption from touching the image
                    // that follows it.
                    TextCompose(
                        "followed by ",
                        modifier = Modifier.wrapContentSize(),
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        textsize = 14,
                        textAlign = TextAlign.Center
                    )
                    Card(
                        shape = RoundedCornerShape(20.dp),
                    ) {
                        // The image is clipped to a circle and sized to 16dp, so it appears as a
                        // small round badge.
                        Image(
                            painter = painter,
                            contentDescription = "profile image",
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(16.dp)
                        )
                    }

                }
            }
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 110dp width keeps the button the same size in every row, and its tap goes
            // only to inviteOnClick, not to the row's onClick.
            OutlinedButton(
                onClick = { 
										inviteOnClick?.invoke()
									},
                modifier = Modifier.width(110.dp),
                shape = RoundedCornerShape(11.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    deepBlue,
                )
            ) {
                TextCompose(
                    "Invite",
                    modifier = Modifier.wrapContentSize(),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    textsize = 18,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}
