/*
 * Renders one comment in a feed: the author's avatar, name and text, its age, reply actions and a
 * like toggle, plus a collapsible list of its child comments. ReplyItem owns the expand state.
 * Tapping the "Reply(n)" label flips showReply, which rotates the arrow icon and drives
 * AnimatedVisibility over the children. Each child is drawn by CommentReplyItem, a reduced copy of
 * the same header without reply controls or further nesting. Like state is held locally per row
 * and seeded from has_liked, and the caller only learns of taps through the optional callbacks.
 */
package com.telvedex.fidle.screens.feeds

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.humanizedDate
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

@Composable

fun ReplyItem( item: Comment,
               likeOnclick:(()->Unit)?=null,
               profileOnclick: (()->Unit)?=null,
               replyOnclick: (()->Unit)?=null) {
    // This runs on every recomposition, so the comment is logged each time the row redraws, not
    // once per item.
    Timber.d(item.toString())
    // Whether the children list is expanded. It starts collapsed and is kept across recompositions
    // by remember, but resets if this row leaves the composition.
    val showReply = remember { mutableStateOf(false) }
    val replyCount = remember { mutableStateOf(false) }


    // Seeded from item.has_liked only on first composition. Because remember has no key, a
    // different item shown in the same slot keeps the earlier value until this composable leaves
    // the composition.
    val isPressed = remember { mutableStateOf(item.has_liked) }

    Column {
        Box(modifier= Modifier
            .fillMaxWidth()
            .padding(15.dp)) {
            // An empty media string falls back to the bundled pro_pic drawable, and any other
            // string is parsed as a Uri, so GlideImage receives either an Int resource id or a
            // Uri.
            val image=if(item.user.current_profile_image.media.media.isEmpty()){
                R.drawable.pro_pic
            }else{
                Uri.parse(item.user.current_profile_image.media.media)
            }

            // RoundedCornerShape(50) rounds each corner by half the shorter side, so a square
            // avatar is clipped to a circle.
            androidx.compose.material.Card(
                shape = RoundedCornerShape(50)
                ) {
                // heightIn and widthIn cap the avatar at 30 dp each without forcing a size, and
                // Crop fills that area and trims the overflow. Only the image itself responds to
                // the profile tap.
                GlideImage(
                    imageModel = image,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .heightIn(0.dp, 30.dp)
                        .clickable {
                            profileOnclick?.invoke()
                        }
                        .widthIn(0.dp, 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image"
                )
            }
            // The 40 dp start padding leaves room for the avatar: 30 dp maximum width plus a 10 dp
            // gap.
            Column(modifier=Modifier
                .padding(start = 40.dp)
                    .align(Alignment.TopStart)) {
                // Name and content share one Text so they wrap as a single paragraph. The name is
                // ExtraBold, two spaces separate it from the content, and the width stays at 300
                // dp whatever the screen size.
                Text(text = buildAnnotatedString {
                    withStyle(style = SpanStyle(
                        color = textColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold
                    )) {
                        append(item.user.username)
                    }
                    withStyle(style = SpanStyle(
                        color = textColor,
                        fontSize = 18.sp)) {
                        append("  ${item.content}")
                    }
                },
                    modifier= Modifier.width(300.dp)
                )
                Row{
                    // humanizedDate receives the timestamp as a Long and supplies the relative age
                    // shown under the text.
                    TextCompose(
                        text = humanizedDate(item.timestamp.toLong()),
                        modifier = Modifier.padding(top = 5.dp),
                        color = textStroke,
                        weight = FontWeight.Normal,
                        sp =14,
                        align = TextAlign.Start,
                    )
                    // This label only calls replyOnclick. It does not expand the children list.
                    TextCompose(
                        text = "Reply",
                        modifier = Modifier
                            .padding(start = 15.dp, top = 5.dp)
                            .clickable {
                            replyOnclick?.invoke()
                        },
                        color = textStroke,
                        weight = FontWeight.Normal,
                        sp =14,
                        align = TextAlign.Start,
                    )

                    // Shows the child count, for example "Reply(3)" for three children, and
                    // toggles showReply. It can be tapped even when the count is 0, in which case
                    // the expanded area draws nothing because of the isNotEmpty check below.
                    TextCompose(
                        text = "Reply(${item.children.size})",
                        modifier = Modifier.padding(start = 25.dp, top = 5.dp)
                            .clickable {
                                showReply.value=!showReply.value
                            },
                        color = textStroke,
                        weight = FontWeight.SemiBold,
                        sp =14,
                        align = TextAlign.Start,
                    )
                    // The arrow sits at 90 degrees when collapsed and 270 degrees when expanded,
                    // flipping direction with showReply. The switch is immediate, not animated.
                    Icon(
                        painter = painterResource(id = R.drawable.icon_pass),
                        contentDescription = "",
                        modifier = Modifier.padding(top=5.dp)
                            .rotate(
                                if(showReply.value){
                                    270f
                                }else{
                                    90f
                                }
                            ))
                }
            }
            // Remembered so the like icon's clickable keeps one interaction source across
            // recompositions. With indication null, the tap draws no ripple.
            val interaction= remember { MutableInteractionSource() }
            // A 49 dp box pinned to the end of the row and centred vertically, holding the like
            // count in its top end corner and the heart button.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(49.dp)
            ){
                // Shows like_count exactly as received. Local taps change the heart but never this
                // number.
                Text(
                    text = item.like_count.toString(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .wrapContentSize(),
                    style = TextStyle(
                        color = textStroke,
                        fontSize = 14.sp
                    )
                )

                // The toggle itself happens in the inner Icon's clickable, so checked only mirrors
                // isPressed.
                IconToggleButton(
                    checked = isPressed.value,
            onCheckedChange = { }) {
                    val tint = animateColorAsState(if (isPressed.value) red else Color.LightGray)
                    // Outline heart when not liked, filled heart when liked.
                    val icon = if (!isPressed.value) {
                        painterResource(id = R.drawable.ic_love_1)
                    } else {
                        painterResource(id = R.drawable.ic_favorite_fill)
                    }
                    Icon(
                        painter = icon,
                        contentDescription = "Favorite Item",
                        modifier = Modifier
                            .clickable(
                                interactionSource = interaction,
                                indication = null
                            ) {
                                // toggles the like state and notifies the caller
                                isPressed.value = !isPressed.value
                                likeOnclick?.invoke()
                            }
                            .size(24.dp),
                        tint = if (isPressed.value) red else Color.LightGray
                    )
                }
            }
        }
        // Animates the children block in and out whenever showReply changes.
        AnimatedVisibility(visible = showReply.value) {
            if (item.children.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(start = 40.dp, end = 10.dp)
                        .fillMaxWidth()
                ) {
                    // Children are drawn in reverse list order, so the last element appears first.
                    // No callbacks are passed, so a child's like tap changes only its own local
                    // heart.
                    item.children.reversed().forEach {
                        key(it) {
                            CommentReplyItem(item = it)
                        }
                    }
                }
            }
        }

    }

}

/**
 * Same header layout as ReplyItem but with 5 dp outer padding instead of 15, no reply labels, no
 * nested children and an avatar without a click handler.
 */
@Composable
fun CommentReplyItem( item: Comment,
                      likeOnclick:(()->Unit)?=null,
                      profileOnclick: (()->Unit)?=null,
){
    // Like ReplyItem, this logs the comment on every recomposition.
    Timber.d(item.toString())
    val showMenu = remember { mutableStateOf(false) }

    // Seeded once from has_liked with no remember key, as in ReplyItem.
    val isPressed = remember { mutableStateOf(item.has_liked) }

        Box(modifier= Modifier
            .fillMaxWidth()
            .padding(5.dp)) {
            // Empty media falls back to pro_pic; otherwise the string is parsed as a Uri.
            val image=if(item.user.current_profile_image.media.media.isEmpty()){
                R.drawable.pro_pic
            }else{
                Uri.parse(item.user.current_profile_image.media.media)
            }
            androidx.compose.material.Card(
                shape = RoundedCornerShape(50)
            ) {
                GlideImage(
                    imageModel = image,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .heightIn(0.dp, 30.dp)
                        .widthIn(0.dp, 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image"
                )
            }
            // 40 dp start padding again clears the avatar of up to 30 dp plus a 10 dp gap.
            Column(modifier=Modifier
                .padding(start = 40.dp)
                .align(Alignment.TopStart)) {
                Text(text = buildAnnotatedString {
                    withStyle(style = SpanStyle(
                        color = textColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold
                    )) {
                        append(item.user.username)
                    }
                    withStyle(style = SpanStyle(
                        color = textColor,
                        fontSize = 18.sp)) {
                        append("  ${item.content}")
                    }
                },
                    modifier= Modifier.width(300.dp)
                )
                // Only the relative age is shown here; child rows carry no reply actions.
                Row{
                    TextCompose(
                        text = humanizedDate(item.timestamp.toLong()),
                        modifier = Modifier.padding(top = 5.dp),
                        color = textStroke,
                        weight = FontWeight.Normal,
                        sp =14,
                        align = TextAlign.Start,
                    )

                }
            }
            // Remembered source with a null indication, so the heart tap shows no ripple.
            val interaction= remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(49.dp)
            ){
                // like_count is displayed as received and is not changed by local taps.
                Text(
                    text = item.like_count.toString(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .wrapContentSize(),
                    style = TextStyle(
                        color = textStroke,
                        fontSize = 14.sp
                    )
                )

                // checked mirrors isPressed; the state flips in the Icon's clickable below.
                IconToggleButton(
                    checked = isPressed.value,
                    onCheckedChange = { }) {
                    val tint = animateColorAsState(if (isPressed.value) red else Color.LightGray)
                    val icon = if (!isPressed.value) {
                        painterResource(id = R.drawable.ic_love_1)
                    } else {
                        painterResource(id = R.drawable.ic_favorite_fill)
                    }
                    Icon(
                        painter = icon,
                        contentDescription = "Favorite Item",
                        modifier = Modifier
                            .clickable(
                                interactionSource = interaction,
                                indication = null
                            ) {
                                // toggles the like state and notifies the caller
                                isPressed.value = !isPressed.value
                                likeOnclick?.invoke()
                            }
                            .size(24.dp),
                        tint = if (isPressed.value) red else Color.LightGray
                    )
                }
            }
        }

}

/**
 * Renders a ReplyItem from a Comment built in place from three strings, with no callbacks, so only
 * local state reacts to taps.
 */
@Composable
fun Com(){
    ReplyItem(item = Comment("","hello whats up",""))
}
