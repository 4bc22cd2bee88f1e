/*
 * Builds the settings screen as one composable: a scrolling list of grouped option rows under a
 * title bar that stays fixed at the top. The profile data and the biometric flag come from
 * SettingsViewModel LiveData, observed as Compose state so the screen redraws whenever they emit.
 * Most rows hand navigation back to the caller through the lambda parameters. Security rows
 * instead start SecurityActivity through one shared result launcher, and document rows open
 * WebActivity or the platform URI handler. A RESULT_OK from SecurityActivity sets a local flag
 * that shows a confirmation dialog over the whole screen until that flag is cleared.
 */
package com.telvedex.fidle.screens.settings

import android.app.Activity
import android.content.Intent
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.activities.WebActivity
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightGray
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every navigation callback defaults to a no-op, so a caller passes only the ones it routes. The
 * view model defaults to the Hilt-provided instance for the current owner, so a caller can also
 * pass its own.
 */
@Composable
fun SettingScreen(
    toCurrency: () -> Unit = {},
    toLanguage: () -> Unit = {},
    toPinSetting: () -> Unit = {},
    onLogOut: () -> Unit = {},
    onBack: () -> Unit = {},
    settingsViewModel: SettingsViewModel = hiltViewModel(),
    toHelpCenter: () -> Unit = {},
) {
    // Until the view model's LiveData emits, this state holds an empty User(). The header
    // therefore first draws the fallback picture and whatever the default name and username fields
    // render as.
    val user = settingsViewModel.user.observeAsState(User())
    // This scope is tied to the composition, so work launched in it, such as the log-out call, is
    // cancelled if the screen leaves composition.
    val coroutine = rememberCoroutineScope()
    val context = LocalContext.current
    // Holds the dialog flag read at the end of this function. remember keeps it across
    // recompositions but not across configuration changes, because it is not rememberSaveable.
    val pinSuccess = remember {
        mutableStateOf(false)
    }
    // Drives only the switch's checked state. Toggling the switch never writes this value, so the
    // switch moves only when the view model's LiveData emits.
    val isBiometricPromptEnabled =
        settingsViewModel.biometricEnable.observeAsState(initial = false)

    val localUriHandler = LocalUriHandler.current
    // The biometric switch and the Change Pin row share this one launcher. Whichever started
    // SecurityActivity, RESULT_OK shows the dialog and any other code hides it; a back press out
    // of that activity returns RESULT_CANCELED by default.
    val settingsResponseHandler =
        rememberLauncherForActivityResult(
            contract =
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a debug log; the state change that follows is what makes the dialog appear.
                Timber.d("pin success")
                pinSuccess.value = true
            } else {
                pinSuccess.value = false
            }
        }
    // The title box is the second child, so it is drawn on top of the column. The column's 60dp
    // top padding keeps its content below that title band.
    Box {
        // Padding comes before background and verticalScroll. The margins therefore stay fixed and
        // untinted, and only the content inside them scrolls.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp, top = 60.dp)
                .background(Color.White)
                .verticalScroll(
                    rememberScrollState()
                )
        ) {
            // Section headings all use this style: textStroke colour, normal weight, 16sp, full
            // width, 10dp vertical padding. The rows under each heading use semibold 16sp text
            // instead.
            TextCompose(
                text = "Profile",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Start
            )
            // Here the background is applied before the padding, so the faint tint also covers the
            // 5dp vertical padding around the avatar and names.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(textColor.copy(alpha = 0.01f))
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null or empty media string falls back to the bundled pro_pic drawable;
                    // this includes the default User() shown before the first emission. Otherwise
                    // the string becomes a Uri for Glide, and the else branch is only reached with
                    // a non-empty value.
                    GlideImage(
                        imageModel = if (user.value?.current_profile_image?.media?.media.isNullOrEmpty())
                            R.drawable.pro_pic else
                            user.value?.current_profile_image?.media?.media?.let {
                                // Uri.parse does not validate its input. A malformed string
                                // therefore still reaches Glide, which decides whether it can load
                                // it.
                                Uri.parse(it)
                            },
                        contentDescription = "User Image",
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(55.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Column(
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A missing user shows an empty name.
                        TextCompose(
                            text = user.value?.name ?: "",
                            modifier = Modifier.wrapContentSize(), fontSize = 20,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        )
                        // The same applies here: a missing user is displayed as "@".
                        TextCompose(
                            text = "@" + (user.value?.username ?: ""),
                            modifier = Modifier.wrapContentSize(), fontSize = 16,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }
                // The arrow has an empty content description, so accessibility services treat it
                // as decorative.
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            TextCompose(
                text = "Account",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Start
            )
            // Option rows all use the same modifier order: 1dp top padding, then the faint
            // background, then clickable. The 1dp strip above each row stays untinted and outside
            // the touch area, which leaves a thin gap between stacked rows. SpaceBetween pushes
            // the arrow to the far end.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable { toCurrency() }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Currency",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable { toLanguage() }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Language",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            TextCompose(
                text = "Security",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke, fontWeight = FontWeight.Normal,
                fontSize = 16, textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable { }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Enable finger print authentication",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                // onCheckedChange receives the state the user is asking for, which is the opposite
                // of the current one. For example, with the flag false, a tap sends
                // biometricEnabled = true under action "enableBiometricPrompt". Nothing here flips
                // the switch; it follows the view model, and the activity's result only feeds
                // pinSuccess.
                Switch(
                    checked = isBiometricPromptEnabled.value,
                    onCheckedChange = { boolean ->
                        val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(context.packageName)
                        intent.putExtra("action", "enableBiometricPrompt")
                        intent.putExtra("biometricEnabled", boolean)
                        settingsResponseHandler.launch(intent)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = lightGray,
                        checkedTrackColor = deepBlue,
                        uncheckedThumbColor = lightGray,
                        uncheckedTrackColor = Color.Gray
                    )
                )
            }
            // Pin settings is delegated to the caller's callback. Change Pin below instead starts
            // SecurityActivity directly and waits for a result.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        toPinSetting()
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Pin settings",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        // This flow sets only the "action" extra. A RESULT_OK return shows the
                        // same confirmation dialog as the biometric toggle, because both go
                        // through settingsResponseHandler.
                        val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(context.packageName)
                        intent.putExtra("action", "changePin")
                        settingsResponseHandler.launch(intent)
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Change Pin",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            // The Notification section has a single row; it is drawn with the same layout as the
            // other option rows.
            TextCompose(
                text = "Notification",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Notification settings",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            TextCompose(
                text = "Support",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Start
            )
            // Help center navigation is left to the caller, like the Currency, Language and Pin
            // settings rows.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable { toHelpCenter() }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Help center",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        // LocalUriHandler passes the link to the platform, so it opens in
                        // whichever external app handles it rather than in WebActivity.
                        localUriHandler.openUri(
                            "https://t.me/examplechat"
                        )
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Join our community",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            TextCompose(
                text = "About Fidle",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Start
            )
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        // Document links open inside the app. WebActivity gets the address in the
                        // "url" extra, and plain startActivity is used because no result is
                        // awaited.
                        val i = Intent(context, WebActivity::class.java)
                        i.putExtra("url", "https://app.example")
                        context.startActivity(i)
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "About Fidle",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        // This row uses the same in-app pattern as the About row; only the address
                        // in the "url" extra differs.
                        val i = Intent(context, WebActivity::class.java)
                        i.putExtra("url", "https://cutt.ly/example")
                        context.startActivity(i)
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Terms and conditions",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        // This row follows the same WebActivity pattern again, with its own
                        // document address in the "url" extra.
                        val i = Intent(context, WebActivity::class.java)
                        i.putExtra(
                            "url",
                            "https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit#"
                        )
                        context.startActivity(i)
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Privacy policy",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {
                        // Like the community link, this opens outside the app through the URI
                        // handler.
                        localUriHandler.openUri(
                            "https://www.app.example"
                        )
                    }
                    .fillMaxWidth()
            ) {
                TextCompose(
                    text = "Visit our website",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .wrapContentSize(),
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    contentDescription = "",
                    tint = textColor
                )
            }
            // The text is a fixed literal, so it reads the same on every render and nothing in
            // this screen changes it.
            TextCompose(
                text = "1.9.2.2".toString(),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Start
            )
            // The divider and the 20dp spacer after it set the log-out action apart from the
            // option list above.
            Divider(
                Modifier.fillMaxWidth(),
                color = deepBlue.copy(alpha = 0.2f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Unlike the option rows, this row has no tint and is inset 10dp from the start. A
            // click launches settingsLogOut in the screen's coroutine scope and also passes that
            // scope, the context and the caller's onLogOut. Anything it launches in that scope
            // ends when this screen leaves composition.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .clickable {
                        coroutine.launch {
                            logOutFromAuth(
                                onLogOut = onLogOut,
                                scope = coroutine,
                                context = context
                            )
                        }
                    }
            ) {
                // The icon and the label are both tinted red, which sets the action apart from the
                // navigation rows.
                Icon(
                    painter = painterResource(id = R.drawable.logout),
                    contentDescription = "",
                    tint = red
                )
                Spacer(modifier = Modifier.width(15.dp))
                // As the only weighted child in the row, the text takes all the width left after
                // the icon and the 15dp spacer, whatever the 0.8 value is.
                TextCompose(
                    text = "Log Out",
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .weight(0.8f), fontSize = 17,
                    fontWeight = FontWeight.Bold,
                    color = red,
                    textAlign = TextAlign.Justify
                )
            }
        }


        // The title bar is full width, pinned to the top of the outer Box, and given a white
        // background so it draws as a solid band over the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(Color.White)
        ) {
            // Tapping it calls onBack.
            IconButton(
                onClick = { onBack() },
                modifier = Modifier
                    .align(Alignment.CenterStart)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "back")
            }
            // The title is aligned to the centre of the bar independently of the button, so it
            // stays centred regardless of the button's width.
            TextCompose(
                text = "Settings",
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                fontSize = 20,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
    // The dialog sits outside the outer Box, so it does not depend on the scroll position. It is
    // shown whenever the flag is true, whether that came from the biometric flow or the Change Pin
    // flow.
    if (pinSuccess.value) {
        // The dismiss request is ignored, so back presses and outside taps leave pinSuccess true.
        // The dialog closes only when pinSuccess becomes false: through a later non-OK result from
        // the launcher, or through a write by the dialog content.
        Dialog(onDismissRequest = { }) {
            // The Int overload of RoundedCornerShape takes a percentage, so each corner is rounded
            // by 10% of the card's shorter side.
            Card(
                shape = RoundedCornerShape(10)
            ) {
                // The content receives the MutableState itself rather than its value, so it reads
                // and writes the same flag. Any write of false there removes the dialog on the
                // next recomposition.
                SettingScreenSuccessContent(
                    pinSuccess
                )
            }
        }
    }
}
