/*
 * Draws the list rows for the people and notification lists: PeopleFollowing takes a Following
 * item, PeopleToFollow takes a Follower, SuggestedPeople takes a Suggestion, and Notifications
 * shows a row with fixed text. Each people row is a full-width clickable Row that SpaceBetween
 * splits into two groups: the avatar, name and caption at the start, and a follow button at the
 * end. Taps on the avatar card and on the button are caught by those inner clickables, and taps
 * anywhere else in the row go to the row's onClick. The rows keep no state of their own. The
 * button's look comes only from the following flag, so the caller must change that flag and
 * recompose to update the button.
 */
package com.telvedex.fidle.screens.chats

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textStroke
import com.skydoves.landscapist.glide.GlideImage

/**
 * Builds one row for a Following item. OptIn is needed because the Material Card overload that
 * takes onClick, used here for the avatar and the follow button, is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PeopleFollowing(
    item: Following,
    following:Boolean,
    followOnClick: (() -> Unit)? = null,
    isButtonEnable: Boolean,
    removeOnclick: (() -> Unit)? = null,
    chatOnclick: (() -> Unit)? = null,
    profileImageOnclick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {

    // Coil painter remembered at this spot in the composition, so pro_pic loads once per row
    // rather than on every recomposition. It is the only image used for the 16dp badge, whatever
    // item is passed.
    var mImageUri = rememberAsyncImagePainter(R.drawable.pro_pic)

    // clickable comes before padding, so the 5dp ring is part of the tap area. fillMaxWidth plus
    // SpaceBetween pins the button to the end however long the username is.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // When onClick is null the row still shows click feedback but does nothing.
            if (onClick != null) {
                onClick()
            }
        }
        .padding(5.dp),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = CenterVertically) {

            // The avatar card has its own click handler, so it consumes the tap and the row's
            // onClick does not fire. If profileImageOnclick is null, a tap on the avatar is
            // swallowed.
            Card(
                onClick = {
                    if (profileImageOnclick != null) {
                        profileImageOnclick()
                    }
                }, shape = RoundedCornerShape(20.dp)
            ) {
                // The image source comes from the item's profile media string. An empty string
                // falls back to pro_pic, and any other value is passed through Uri.parse and
                // loaded by Glide. heightIn and widthIn only cap each side at 30dp, and Crop trims
                // whatever overflows those bounds.
                GlideImage(
                    imageModel = if (item.current_profile_image.media.media.isEmpty()) R.drawable.pro_pic else Uri.parse(
                        item.current_profile_image.media.media
                    ),
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max = 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image",
                )
            }

            Spacer(modifier = Modifier.width(15.dp))
            Column() {

                // Username on the first line at size 18. The line below pairs a fixed caption with
                // the badge image.
                TextCompose(
                    text = item.username,
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center
                )

                Row(verticalAlignment = CenterVertically) {


                    // The caption text is fixed, and its trailing space keeps it apart from the
                    // badge that follows in the same Row.
                    TextCompose(
                        text = "friends with ",
                        modifier = Modifier.wrapContentSize(),
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14,
                        textAlign = TextAlign.Center
                    )

                    // 20dp corners are more than half of the 16dp image, so the card's outline
                    // rounds to the same circle the image is clipped to.
                    Card(
                        shape = RoundedCornerShape(20.dp)
                    ) {
                        Image(

                            painter = mImageUri,
                            contentDescription = "profile image",
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(16.dp)
                        )
                    }
                }


            }


        }


        // cornerRadius is an Int, so RoundedCornerShape reads it as a percent of the shorter side.
        // On this 30dp-high button, 12 percent gives corners of about 3.6dp.
        Row(verticalAlignment = CenterVertically) {

            // Corner size in percent
            val cornerRadius = 12

            // followOnClick runs only when following is false, so taps on a Following button do
            // nothing. The background follows the same flag: blue2 when following, deepBlue
            // otherwise.
            Card(
                onClick = {
                    if (!following && isButtonEnable) {
                        if (followOnClick != null) { followOnClick() }
                    }

                },
                modifier = Modifier
                    .width(100.dp)
                    .height(30.dp),
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = if (following) blue2 else deepBlue
            ) {
                // The label is chosen by the same flag as the colour, so "Following" always
                // appears on blue2 and "Follow" on deepBlue. The Nunito font and white SemiBold
                // style are set here directly instead of through TextCompose.
                androidx.compose.material.Text(

                    text = if (following) "Following" else "Follow",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(CenterVertically),
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

            }

        }

    }
}

/**
 * Same layout and tap handling as PeopleFollowing, but it reads the avatar media and username from
 * a Follower. Its parameter order differs: isButtonEnable comes before followOnClick, so
 * positional callers must follow this order.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PeopleToFollow(
    item: Follower,
    following:Boolean,
    isButtonEnable: Boolean,
    followOnClick: (() -> Unit)? = null,
    removeOnclick: (() -> Unit)? = null,
    chatOnclick: (() -> Unit)? = null,
    profileImageOnclick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {

    // Remembered painter for the 16dp badge, fixed to pro_pic for every Follower.
    var mImageUri = rememberAsyncImagePainter(R.drawable.pro_pic)

    // Modifier order matches PeopleFollowing: the 5dp padding is inside the tap area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // A null onClick leaves the row with click feedback but no action.
            if (onClick != null) {
                onClick()
            }
        }
        .padding(5.dp),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = CenterVertically) {

            // Consumes avatar taps so they never reach the row's onClick.
            Card(
                onClick = {
                    if (profileImageOnclick != null) {
                        profileImageOnclick()
                    }
                }, shape = RoundedCornerShape(20.dp)
            ) {
                // An empty media string falls back to pro_pic, and anything else is parsed into a
                // Uri for Glide.
                GlideImage(
                    imageModel = if (item.current_profile_image.media.media.isEmpty()) R.drawable.pro_pic else Uri.parse(
                        item.current_profile_image.media.media
                    ),
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max = 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image",
                )
            }

            Spacer(modifier = Modifier.width(15.dp))
            Column() {

                // Username first, then the caption-and-badge line.
                TextCompose(
                    text = item.username,
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center
                )

                Row(verticalAlignment = CenterVertically) {


                    // Same fixed caption; the trailing space separates it from the badge.
                    TextCompose(
                        text = "friends with ",
                        modifier = Modifier.wrapContentSize(),
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14,
                        textAlign = TextAlign.Center
                    )

                    // Corners larger than half of 16dp make this card a circle.
                    Card(
                        shape = RoundedCornerShape(20.dp)
                    ) {
                        Image(

                            painter = mImageUri,
                            contentDescription = "profile image",
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(16.dp)
                        )
                    }
                }


            }


        }

        // 12 percent of the 30dp height gives corners of about 3.6dp.
        Row(verticalAlignment = CenterVertically) {

            // Corner size in percent
            val cornerRadius = 12

            // Follow fires only from the unfollowed state while the button is enabled, and a null
            // followOnClick makes even that tap do nothing.
            Card(
                onClick = {
                    if (!following && isButtonEnable) {
                        if (followOnClick != null) {
                            followOnClick()
                        }
                    }
                },
                modifier = Modifier
                    .width(100.dp)
                    .height(30.dp),
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = if (following) blue2 else deepBlue
            ) {
                // "Following" on blue2 or "Follow" on deepBlue, both picked from the following
                // flag.
                androidx.compose.material.Text(

                    text = if (following) "Following" else "Follow",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(CenterVertically),
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

            }

        }

    }
}



/**
 * Draws a notification row whose sender, message and time are fixed strings, so only the two click
 * handlers vary. The row's tap goes to itemOnclick through a safe call, so a null handler leaves
 * the row clickable but inert.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Notifications(
    profileImageOnclick: (() -> Unit)? = null,
    itemOnclick: (() -> Unit)? = null,
) {

    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            itemOnclick?.invoke()
        }
        .padding(5.dp),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Although it is created inside the Row's content lambda, the painter is still remembered
        // by its position in the composition and survives recompositions.
        var mImageUri = rememberAsyncImagePainter(R.drawable.pro_pic)

        Row(verticalAlignment = CenterVertically) {

            // Avatar taps are consumed here and do not reach itemOnclick.
            Card(
                onClick = {
                    if (profileImageOnclick != null) {
                        profileImageOnclick()
                    }
                }, shape = RoundedCornerShape(20.dp)
            ) {
                // A 30dp circular crop of pro_pic. The card's 20dp corners exceed half of 30dp, so
                // the card outline rounds to the same circle.
                Image(

                    painter = mImageUri,
                    contentDescription = "profile image",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(30.dp)
                )

            }

            Spacer(modifier = Modifier.width(15.dp))
            Column() {

                // Fixed sender name and message, stacked in a Column beside the avatar.
                TextCompose(
                    text = "Fidle Team",
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center
                )

               TextCompose(
                    text = "Launching new features...",
                    modifier = Modifier.wrapContentSize(),
                   color = textStroke,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14,
                    textAlign = TextAlign.Center
                )

            }


        }

        // Third child of the SpaceBetween row, so this time label sits at the far end.
        TextCompose(
            text = "24m",
            modifier = Modifier.wrapContentSize(),
            color = textStroke,
            fontWeight = FontWeight.Normal,
            fontSize = 14,
            textAlign = TextAlign.Center
        )


    }
}


/**
 * Same as PeopleToFollow but reads from a Suggestion, with parameters in the same order as
 * PeopleToFollow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuggestedPeople(
    item: Suggestion,
    following:Boolean,
    isButtonEnable: Boolean,
    followOnClick: (() -> Unit)? = null,
    removeOnclick: (() -> Unit)? = null,
    chatOnclick: (() -> Unit)? = null,
    profileImageOnclick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {

    // Badge painter, fixed to pro_pic as in the other people rows.
    var mImageUri = rememberAsyncImagePainter(R.drawable.pro_pic)

    // The full-width row's tap area includes the 5dp padding because clickable comes first.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // Without onClick the row shows feedback but does nothing.
            if (onClick != null) {
                onClick()
            }
        }
        .padding(5.dp),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = CenterVertically) {

            // The avatar card takes its own taps; a null profileImageOnclick swallows them.
            Card(
                onClick = {
                    if (profileImageOnclick != null) {
                        profileImageOnclick()
                    }
                }, shape = RoundedCornerShape(20.dp)
            ) {
                // Empty media means pro_pic, and otherwise the string is parsed into a Uri, capped
                // at 30dp per side and cropped.
                GlideImage(
                    imageModel = if (item.current_profile_image.media.media.isEmpty()) R.drawable.pro_pic else Uri.parse(
                        item.current_profile_image.media.media
                    ),
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max = 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image",
                )
            }

            Spacer(modifier = Modifier.width(15.dp))
            Column() {

                // Suggestion username on the first line.
                TextCompose(
                    text = item.username,
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    textAlign = TextAlign.Center
                )

                Row(verticalAlignment = CenterVertically) {


                    // Fixed caption followed by the 16dp badge.
                    TextCompose(
                        text = "friends with ",
                        modifier = Modifier.wrapContentSize(),
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14,
                        textAlign = TextAlign.Center
                    )

                    // The 20dp corners collapse to a circle around the 16dp clipped image.
                    Card(
                        shape = RoundedCornerShape(20.dp)
                    ) {
                        Image(

                            painter = mImageUri,
                            contentDescription = "profile image",
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(16.dp)
                        )
                    }
                }


            }


        }

        // Percent corners: 12 percent of 30dp is about 3.6dp.
        Row(verticalAlignment = CenterVertically) {

            // Corner size in percent
            val cornerRadius = 12

            // Only an unfollowed suggestion with an enabled button and a non-null followOnClick
            // reacts to a tap.
            Card(
                onClick = {
                    if (!following && isButtonEnable) {
                        if (followOnClick != null) {
                            followOnClick()
                        }
                    }
                },
                modifier = Modifier
                    .width(100.dp)
                    .height(30.dp),
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = if (following) blue2 else deepBlue
            ) {
                // The label text and the card colour both depend only on following.
                androidx.compose.material.Text(

                    text = if (following) "Following" else "Follow",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(CenterVertically),
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

            }

        }

    }
}
