/*
 * Shows the signed-in user's stored profile in a scrolling Compose screen, with a tappable avatar
 * that opens the system content picker and uploads the chosen image at once. Profile fields come
 * from ProfileViewModel's me LiveData, observed as state. The auth token comes from the Settings
 * token flow and goes, with the picked Uri, to AuthViewModel.updateProfilePic. Every text field is
 * read-only; the password row and its edit icon only invoke toResetPassword. The Save button and
 * the back arrow both just call onBack. A white header box is drawn after the scrolling column
 * inside the same Box, so it stays pinned above the content as it scrolls.
 */
package com.telvedex.fidle.screens.profile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.Settings
import com.skydoves.landscapist.glide.GlideImage
import timber.log.Timber

/**
 * Both view models default to Hilt-provided instances, so callers normally pass only dataStore and
 * the two navigation callbacks. The callbacks default to no-ops, so without them the
 * reset-password row, Save and back do nothing.
 */
@Composable
fun EditProfile(
    authViewModel: AuthViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel(),
    dataStore: Settings,
    toResetPassword: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Starting from a default-constructed User means every field read below, including the nested
    // current_profile_image.media.media path, comes from that default until me emits. The screen
    // recomposes with real data on each emission.
    val user = profileViewModel.me.observeAsState(
        initial = User()
    )
    // token.value is null until the flow emits its first value. It is read later inside the picker
    // callback, not during composition.
    val token = dataStore.tokenFlow.collectAsState(initial = null)
    // The context is captured during composition because the activity-result callback below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    // The picked image is held with remember rather than rememberSaveable, so it lives only as
    // long as this composition. It serves as the avatar fallback until the stored image URL is
    // non-empty.
    var newProfileImage by remember { mutableStateOf<Uri?>(null) }
    // GetContent hands the callback the selected content Uri, or null when the user backs out of
    // the picker without choosing.
    val getImageLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
            // A null result leaves the avatar unchanged and starts no upload.
            if (it != null) {
                newProfileImage = it
                Timber.d(it.toString())
                // The upload starts as soon as an image is picked, with no confirmation step and
                // independent of the Save button. The token is passed as its string form, with an
                // empty string as the third argument and the new Uri.
                authViewModel.updateProfilePic(
                    context,
                    token.value.toString(),
                    "",
                    newProfileImage
                )
            }
        }
    // rememberSaveable keeps this value across activity recreation. Because the field below is
    // disabled, typing never reaches onValueChange, so it stays empty and the placeholder shows.
    val password = rememberSaveable {
        mutableStateOf("")
    }


    // The outer Box lets the header declared last overlap the top of the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // verticalScroll comes before padding, so the 60dp top gap is part of the scrolled content
        // and moves with it, leaving room under the header at rest. background comes after
        // padding, so it paints only the area inside that gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 60.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .clickable {
                            getImageLauncher.launch("image/*")
                        },
                ) {
                    // Stored profile image if present, otherwise the picked one or the placeholder
                    val imageModel =
                        if (user.value.current_profile_image.media.media.isEmpty())
                            // Worked cases: with an empty stored URL and nothing picked, the
                            // placeholder drawable shows. After a pick, the picked Uri shows. Once
                            // me carries a non-empty URL, that URL wins even over a newer local
                            // pick.
                            newProfileImage ?: R.drawable.pro_pic
                        else Uri.parse(user.value.current_profile_image.media.media)

                    // imageModel may be either a Uri or a drawable resource id here, depending on
                    // the branch above. Clipping to CircleShape with ContentScale.Crop fills the
                    // 65dp square and crops it to a circle.
                    GlideImage(
                        imageModel = imageModel,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(65.dp)
                            .align(Alignment.Center),

                        contentScale = ContentScale.Crop,

                        contentDescription = "post Image",
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // This label is plain text with no click handler; tapping it does not open the picker.
            TextCompose(
                text = "Upload Photo",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                color = Color.Blue,
                fontWeight = FontWeight.SemiBold,
                textSize = 15,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(30.dp))
            // A full-width 1dp line separates the avatar block from the field list.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = gray_al,
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The inner Column's 16dp padding insets all labels, fields and the Save button from
            // the screen edges.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextCompose(
                    text = "Username",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontWeight = FontWeight.Normal,
                    textSize = 13,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(7.dp))
                // readOnly with a no-op onValueChange keeps the field focusable and selectable
                // while it always shows user.value.username. Edits cannot change what is
                // displayed.
                TextField(
                    value = user.value.username,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    placeholder = { Text(stringResource(id = R.string.enter_username)) },

                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                TextCompose(
                    text = "Email",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontWeight = FontWeight.Normal,
                    textSize = 13,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(7.dp))
                // The email field sets no textStyle, so it uses TextField's default style rather
                // than the 16sp medium style of the other fields.
                TextField(
                    value = user.value.email,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    readOnly = true,
                    placeholder = { Text(stringResource(id = R.string.enter_email)) },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                TextCompose(
                    text = "Country",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontWeight = FontWeight.Normal,
                    textSize = 13,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(7.dp))
                // Country, state and city all follow the same read-only pattern, each bound to one
                // User property.
                TextField(
                    value = user.value.country,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    placeholder = { Text("Enter Country") },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                TextCompose(
                    text = "state",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontWeight = FontWeight.Normal,
                    textSize = 13,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(7.dp))
                // The country, state and city placeholders are literal strings, while the username
                // and email placeholders come from string resources.
                TextField(
                    value = user.value.state,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    placeholder = { Text("Enter State") },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                TextCompose(
                    text = "city",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontWeight = FontWeight.Normal,
                    textSize = 13,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(7.dp))
                // Like the fields above, this shows user.value.city and cannot be edited here.
                TextField(
                    value = user.value.city,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    placeholder = { Text("Enter city") },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray
                    ),
                )

                Spacer(modifier = Modifier.height(20.dp))
                TextCompose(
                    text = "Password",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.DarkGray,
                    fontWeight = FontWeight.Normal,
                    textSize = 13,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(7.dp))
                // Being disabled, this field takes no focus and opens no keyboard, so a tap on its
                // body goes to the clickable modifier and opens reset-password. With
                // disabledTextColor transparent, any text in a disabled field would be invisible.
                TextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { toResetPassword() }
                        .clip(RoundedCornerShape(10.dp)),
                    enabled = false,
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                    placeholder = { Text("Password") },
                    readOnly = true,
                    trailingIcon = {
                        IconButton(onClick = {
                            toResetPassword()
                        }) {
                            // The edit icon's contentDescription is what accessibility services
                            // announce for this button.
                            Icon(Icons.Rounded.Edit, contentDescription = "edit password")

                        }
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColor,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = lightBlue,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.Gray
                    ),
                )
                Spacer(modifier = Modifier.height(40.dp))
                // Save performs no update of its own; it only calls onBack, exactly like the
                // header's back arrow.
                OutlineButton(
                    text = "Save",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    buttonColorBackground = deepBlue,
                    textColor = Color.White
                ) {
                    onBack()
                }


            }
        }

        // This header is declared after the column in the same Box, so it is drawn on top. Its
        // white background hides content scrolled beneath it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(color = Color.White)
        ) {
            // The back arrow is aligned to the start edge inside the header box, independent of
            // the centred title.
            IconButton(onClick = {
                onBack()
            }, Modifier.align(Alignment.CenterStart)) {
                Icon(
                    Icons.Rounded.ArrowBack,
                    contentDescription = "back",
                )
            }
            // The title is centred across the full header width, not in the space left beside the
            // back button, because both children align within the same Box.
            TextCompose(
                text = "Edit Profile",
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                fontWeight = FontWeight.Bold,
                textSize = 20,
                textAlign = TextAlign.Center
            )
        }
    }
}
