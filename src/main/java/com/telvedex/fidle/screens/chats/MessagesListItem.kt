/*
 * One conversation row of the chat list (the per-row overload of MessagesListScreen): the other
 * participant's avatar, username and the last message, with the unread count on the right. A tap
 * on the avatar runs userHandler (the list's image dialog); a tap anywhere else stores the other
 * participant as a FriendProfile in Transformer under "person", which the chat screen reads, and
 * then runs openChat. me is the signed-in participant: a last message of theirs reads "You: ...".
 */
package com.telvedex.fidle.screens.chats

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient2
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.Transformer
import com.skydoves.landscapist.glide.GlideImage

/**
 * The opt-in is needed for the Card overload that takes onClick. A tap on the avatar goes to the
 * Card's own click handler and not to the Row's clickable, so it opens the image dialog without
 * opening the chat.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessagesListScreen(
    message: MessageList,
    other: User,
    userHandler: () -> Unit,
    openChat: () -> Unit,
    me: User,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Each field of User is copied by hand into the snake_case names of FriendProfile,
                // for example firstName to first_name, isActive to is_active and totalLikes to
                // total_likes. A new field on either type must be added here too.
                Transformer.put(
                    "person",
                    FriendProfile(
                        city = other.city, country = other.country,
                        current_profile_image = other.current_profile_image,
                        date_joined = other.date_joined, date_of_birth = other.date_of_birth,
                        email = other.email, first_name = other.firstName, follower = other.follower,
                        followers_count = other.followers_count, following = other.following,
                        following_count = other.following_count, gender = other.gender, id = other.id,
                        is_active = other.isActive, last_name = other.lastName, name = other.name,
                        state = other.state, total_likes = other.totalLikes, username = other.username,
                        level = other.level
                    )
                )
                // The put must come before openChat, so the person is already stored under
                // "person" when the chat screen looks it up.
                openChat()
            }
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the avatar and text group all the width the badge leaves, so
        // SpaceBetween keeps the 24dp badge at the right edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Card(shape = RoundedCornerShape(20.dp), onClick = userHandler) {
                // An empty media string falls back to the bundled pro_pic drawable, and anything
                // else is parsed as a Uri. heightIn and widthIn only cap the image at 40dp, and
                // Crop fills that box.
                GlideImage(
                    imageModel = if (other.current_profile_image.media.media.isEmpty()) R.drawable.pro_pic
                    else Uri.parse(other.current_profile_image.media.media),
                    modifier = Modifier
                        .heightIn(max = 40.dp)
                        .widthIn(max = 40.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image",
                )
            }
            Spacer(modifier = Modifier.width(15.dp))
            Column {
                TextCompose(
                    text = other.username,
                    modifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17,
                    textAlign = TextAlign.Start
                )
                // When the last message's sender id equals me.id and its text is "hi", the row
                // reads "You: hi". A message from the other participant reads just "hi". The
                // preview turns bold whenever unread_count is above 0.
                TextCompose(
                    text = (if (message.last_message.sender.id == me.id) "You: " else "") +
                            message.last_message.chat,
                    modifier = Modifier.wrapContentSize(),
                    color = textColor,
                    fontWeight = if (message.unread_count > 0) FontWeight.Bold else FontWeight.Normal,
                    fontSize = 14,
                    textAlign = TextAlign.Start
                )
            }
        }
        // The badge shows only for a count above zero, so 0 or a negative count hides it. The
        // count is printed as it is, with no cap, so 120 shows as "120" inside the 24dp circle.
        if (message.unread_count > 0) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(blueGradient2, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                TextCompose(
                    text = message.unread_count.toString(),
                    modifier = Modifier.wrapContentSize(),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
