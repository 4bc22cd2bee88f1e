/*
 * Renders a scrollable options panel for a chat with one friend: a tappable header with the
 * friend's avatar, name and handle, then rows labelled Report, Mute Notification, Delete message
 * and Block. Everything shown is read from the FriendProfile passed in. The only value handed back
 * to the caller is the friend's id, through profileOnClick when the header is tapped. The mute
 * switch keeps its own remembered state, and two previews render the panel with a default profile
 * in light and dark mode.
 */
package com.telvedex.fidle.screens.chats

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.Purple
import com.telvedex.fidle.ui.theme.TextStroke
import com.skydoves.landscapist.glide.GlideImage

/**
 * Reads id, name, username and current_profile_image.media.media from person; profileOnClick
 * defaults to a no-op, so callers that need no header action can omit it.
 */
@Composable
fun ChatMore(
    person: FriendProfile, profileOnClick: (String) -> Unit = {}
) {
    // rememberScrollState keeps the scroll offset across recompositions, so the rows can scroll on
    // short screens without jumping back to the top.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The whole header row is the click target, so tapping the avatar, the text or the arrow
        // all call profileOnClick with person.id; SpaceBetween pushes the avatar and name group to
        // the start and the arrow to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .clickable { profileOnClick(person.id) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Card gives the avatar rounded corners, while the image inside is separately
                // clipped to a 40dp circle.
                Card(
                    shape = RoundedCornerShape(20.dp)
                ) {
                    // Fall back to the bundled picture when the profile has no image
                    val media = person.current_profile_image.media.media
                    // GlideImage takes either a drawable resource id or a Uri here, so one call
                    // covers both the bundled picture and a parsed remote or local path.
                    GlideImage(
                        imageModel = if (media.isNullOrEmpty()) R.drawable.pro_pic else Uri.parse(media),
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp),
                        contentDescription = "post Image",
                    )
                }
                Spacer(Modifier.width(15.dp))
                Column(

                ) {
                    TextCompose(
                        text = person.name,
                        modifier = Modifier.wrapContentSize(),
                        fontWeight = FontWeight.Normal,
                        fontSize = 20,
                        textAlign = TextAlign.Center,
                    )
                    // The handle gets an "@" prefix, so a username of jdoe shows as @jdoe, drawn
                    // smaller at size 16 in TextStroke colour under the name.
                    TextCompose(
                        text = "@" + person.username,
                        modifier = Modifier.wrapContentSize(),
                        color = TextStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // The trailing arrow is decorative, so its contentDescription is empty and screen
            // readers skip it.
            Image(
                painterResource(id = R.drawable.ic_forword),
                contentDescription = "",
            )
        }
        TextCompose(
            text = "Report",
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .clickable { },
            fontWeight = FontWeight.Normal,
            fontSize = 20,
            textAlign = TextAlign.Start,
        )
        Row(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clickable { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextCompose(
                text = "Mute Notification",
                modifier = Modifier,
                fontWeight = FontWeight.Normal,
                fontSize = 20,
                textAlign = TextAlign.Start,
            )
            // remember keeps the switch value only while ChatMore stays in composition; it starts
            // as false each time the panel is composed again, and it is not saved across
            // configuration changes.
            var mSwitchState = remember { mutableStateOf(false) }
            // onCheckedChange flips the stored value instead of using the callback argument; since
            // Switch reports the opposite of checked, both give the same result.
            Switch(
                checked = mSwitchState.value,
                onCheckedChange = { mSwitchState.value = !mSwitchState.value },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = DeepBlue,
                    checkedTrackColor = Purple
                )
            )
        }
        Row(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clickable { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextCompose(
                text = "Delete message",
                modifier = Modifier,
                fontWeight = FontWeight.Normal,
                fontSize = 20,
                textAlign = TextAlign.Start,
            )
            // Same decorative arrow as in the header, marking the row as leading somewhere
            // further.
            Image(
                painterResource(id = R.drawable.ic_forword),
                contentDescription = "",
            )
        }
        Row(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clickable { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextCompose(
                text = "Block",
                modifier = Modifier,
                fontWeight = FontWeight.Normal,
                fontSize = 20,
                textAlign = TextAlign.Start,
            )
            Image(
                painterResource(id = R.drawable.ic_forword),
                contentDescription = "",
            )
        }
    }
}

@Preview("light mode")
@Preview(
    "dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES

)
@Composable
fun Show() {
    rememberNavController()
    // FriendProfile() builds the profile from its constructor defaults, so the preview shows
    // whatever name, username and image those defaults hold.
    ChatMore(person = FriendProfile())
}
