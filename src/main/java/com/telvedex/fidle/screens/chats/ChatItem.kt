/*
 * Draws one chat message bubble in Jetpack Compose, choosing the layout by comparing the message
 * sender's username with the given friend's username. Messages not sent by that friend are
 * right-aligned deepBlue bubbles with a delivery and read tick. Messages from the friend are
 * left-aligned white bubbles, preceded by a clickable avatar. When the story passed in differs
 * from a default Stories(), a quoted preview card (author, text and thumbnail) sits above the
 * message text. reply draws that same preview card on its own, and ChatItem repeats its layout
 * inline rather than calling it.
 */
package com.telvedex.fidle.screens.chats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.iconBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.glide.GlideImage

/**
 * The opt-in is needed for the clickable Card overload used on the avatar, which Material marks
 * experimental. The bubble is drawn from chat, the story preview from story, and onProfileClick
 * defaults to doing nothing, so callers that don't need avatar taps can omit it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatItem(chat: Message, person: FriendProfile, story: Stories, onProfileClick: () -> Unit = {}) {
    // The sender-versus-person username test decides alignment here and decides the bubble content
    // again below, so both checks must change together or a bubble will sit on the wrong side.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (chat.sender.username != person.username) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This branch handles messages whose sender username differs from person's, which are the
        // outgoing bubbles that carry status ticks.
        if (chat.sender.username != person.username) {
            // The minimum of 80.dp keeps very short texts from shrinking the bubble below the
            // tick's space. The maximum is 240.dp passed through SizeUtil().getWidth, so long
            // texts wrap instead of spanning the row.
            Card(
                modifier = Modifier
                    .widthIn(min = 80.dp, max = SizeUtil().getWidth(240.dp))
                    .padding(5.dp),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = deepBlue,
            ) {

                // Only end and bottom padding is set, which keeps the right-aligned tick inset
                // from the bubble's rounded corner.
                Column(
                    modifier = Modifier
                        .padding(end = 10.dp, bottom = 10.dp)
                ) {
                    // The preview shows only when story is not equal to a freshly built Stories().
                    // Callers therefore pass Stories() to mean the message quotes no story.
                    if (story != Stories()) {
                        // The top-end corner is left square, giving the quote card a tab shape
                        // against the bubble.
                        Card(
                            modifier = Modifier
                                .wrapContentSize(),
                            shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp, bottomEnd = 6.dp),
                            backgroundColor = blue2
                        ) {
                            // SpaceBetween keeps the author and text on the left and pushes the
                            // thumbnail to the right edge.
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ){
                                Column() {
                                    TextCompose(
                                        text = story.user.username,
                                        FontWeight = FontWeight.SemiBold,
                                        textSize = 15,
                                        textAlign = TextAlign.Start
                                    )
                                    TextCompose(
                                        text = story.content,
                                        FontWeight = FontWeight.Medium,
                                        textSize = 16,
                                        textAlign = TextAlign.Start
                                    )
                                }
                                // The thumbnail box is 38.78.dp by 40.dp before SizeUtil scaling,
                                // with width and height scaled separately.
                                Card(
                                    modifier = Modifier
                                        .width(SizeUtil().getWidth(38.78f.dp))
                                        .height(SizeUtil().getHeight(40.dp))
                                ) {
                                    // The image is clipped to 8.dp corners and fills the box, and
                                    // Glide loads it from story.media.media.
                                    GlideImage(
                                        imageModel = story.media.media,
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .fillMaxSize(),
                                        contentDescription = "post Image"
                                    )
                                }
                            }
                        }
                    }
                    // The text gets 10.dp on every side except bottom, which is 5.dp, so the tick
                    // below sits close to the last line.
                    TextCompose(
                        text = chat.chat,
                        FontWeight = FontWeight.Normal,
                        textSize = 18,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 10.dp, top = 10.dp, bottom = 5.dp, end = 10.dp),
                        textAlign = TextAlign.Left,
                        textColor = Color.White
                    )
                    // The icon shape follows isDelivered and its tint follows isRead,
                    // independently. For example, isDelivered true and isRead false shows done_all
                    // in iconBlue. isDelivered false shows check_tick in either colour. Aligning
                    // End inside the Column pins the icon to the bubble's right side.
                    Icon(
                        painter = painterResource(id = if(chat.isDelivered) R.drawable.done_all else R.drawable.check_tick),
                        contentDescription = "tick",
                        modifier = Modifier
                            .size(16.dp)
                            .align(
                                Alignment.End
                            ),
                        tint = if(chat.isRead) white else iconBlue
                    )
                }
            }
        } else {
            // Messages from person take this branch: avatar first, then the bubble, centred
            // vertically against each other.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20.dp corner radius is larger than half the 30.dp avatar, so the card
                // renders it as a circle.
                Card(onClick = { onProfileClick() },
                    shape = RoundedCornerShape(20.dp)) {
                    // An empty profile media string falls back to the bundled pro_pic drawable.
                    // Otherwise the string is parsed with toUri and handed to Glide. For example,
                    // media "" gives R.drawable.pro_pic. The image is capped at 30.dp on both axes
                    // and cropped to fill it.
                    GlideImage(
                        imageModel = chat.sender.current_profile_image.media.media.isEmpty()
                            .let { bool ->
                                if (bool) {
                                    R.drawable.pro_pic
                                } else {
                                    chat.sender.current_profile_image.media.media.toUri()
                                }
                            },
                        modifier = Modifier
                            .heightIn(max = 30.dp)
                            .widthIn(max = 30.dp),
                        contentScale = ContentScale.Crop,
                        contentDescription = "post Image",
                    )
                }

                // Incoming bubbles have a 200.dp maximum before scaling and no minimum width.
                // Unlike the outgoing branch, they draw no tick.
                Card(
                    modifier = Modifier
                        .padding(5.dp)
                        .widthIn(max = SizeUtil().getWidth(200.dp)),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = white
                ) {
                    Column {
                    // This is the same story preview as in the outgoing branch. Its
                    // half-transparent white background is what separates it from the white
                    // bubble.
                    if (story != Stories()) {
                        Card(
                            modifier = Modifier
                                .wrapContentSize(),
                            shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp, bottomEnd = 6.dp),
                            backgroundColor = white.copy(alpha = 0.5f)
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ){
                                Column() {
                                    TextCompose(
                                        text = story.user.username,
                                        FontWeight = FontWeight.SemiBold,
                                        textSize = 15,
                                        textAlign = TextAlign.Start
                                    )
                                    TextCompose(
                                        text = story.content,
                                        FontWeight = FontWeight.Medium,
                                        textSize = 16,
                                        textAlign = TextAlign.Start
                                    )
                                }
                                Card(
                                    modifier = Modifier
                                        .width(SizeUtil().getWidth(38.78f.dp))
                                        .height(SizeUtil().getHeight(40.dp))
                                ) {
                                    GlideImage(
                                        imageModel = story.media.media,
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .fillMaxSize(),
                                        contentDescription = "post Image"
                                    )
                                }
                            }
                        }
                    }
                    // The text uses the theme textColor, since white text would vanish on the
                    // white bubble, and uniform 10.dp padding.
                    TextCompose(
                        text = chat.chat,
                        FontWeight = FontWeight.Normal,
                        textSize = 18,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(10.dp),
                        textAlign = TextAlign.Left,
                        textColor = textColor
                    )
                    }
                }
            }
        }
    }
}


/**
 * Renders a story quote card by itself: author and text on the left, a 38.78 by 40 dp thumbnail on
 * the right, and a blue2 background matching the outgoing-bubble preview.
 */
@Composable
fun reply(story: Stories) {
    Card(
        modifier = Modifier
            .wrapContentSize(),
        shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp, bottomEnd = 6.dp),
        backgroundColor = blue2
    ) {
        // SpaceBetween only separates the two children when the card is wider than its content.
        // Because wrapContentSize sizes the card to its content, the text and thumbnail normally
        // sit side by side.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            Column() {
                TextCompose(
                    text = story.user.username,
                    FontWeight = FontWeight.SemiBold,
                    textSize = 15,
                    textAlign = TextAlign.Start
                )
                TextCompose(
                    text = story.content,
                    FontWeight = FontWeight.Medium,
                    textSize = 16,
                    textAlign = TextAlign.Start
                )
            }
            // The card size goes through SizeUtil just as in ChatItem, so this card and the inline
            // previews stay the same size.
            Card(
                modifier = Modifier
                    .width(SizeUtil().getWidth(38.78f.dp))
                    .height(SizeUtil().getHeight(40.dp))
            ) {
                // The thumbnail is loaded from story.media.media with no empty-string fallback,
                // unlike the avatar image.
                GlideImage(
                    imageModel = story.media.media,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxSize(),
                    contentDescription = "post Image"
                )
            }
        }
    }
}
