/*
 * Renders the pin lock settings screen: a header with a back button and a title, a row whose
 * switch mirrors the view model's pin lock flag, and a success dialog. Flipping the switch does
 * not change it directly; it starts SecurityActivity with the requested state, and the activity
 * result sets a local success flag. While that flag is true, a modal dialog is composed over the
 * screen until its button clears the flag. The switch moves only when the view model's LiveData
 * emits a new value.
 */
package com.telvedex.fidle.screens.settings

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightGray
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil
import timber.log.Timber

@Composable
fun Pin_Setting(onBack: () -> Unit = {}, settingsViewModel: SettingsViewModel = hiltViewModel()) {
    val searchText = rememberSaveable { mutableStateOf("") }
    val context = LocalContext.current
    // Held with remember rather than rememberSaveable, so the dialog flag does not survive
    // activity recreation and resets to false.
    val success = remember {
        mutableStateOf(false)
    }
    // Until the LiveData holds a value, the switch shows the off position because of the false
    // initial value.
    val pinLockEnable by settingsViewModel.pinLockEnable.observeAsState(false)
    // The launcher stays registered across recompositions; RESULT_OK from SecurityActivity sets
    // the flag, while any other code, including RESULT_CANCELED when the user backs out, clears
    // it.
    val launchSecurity =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { it: ActivityResult ->
            if (it.resultCode == Activity.RESULT_OK) {
                Timber.d("pin success")
                success.value = true
            } else {
                success.value = false
            }
        }
    // The dialog below is declared outside this Box, so it opens in its own window rather than
    // inside the screen layout.
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp), Arrangement.Top, Alignment.Start
        ) {
            // The back button and the title share one Box, so the title stays centred across the
            // full width regardless of the button's size.
            Box(Modifier.fillMaxWidth().padding(top = 10.dp), Alignment.TopStart) {
                IconButton(
                    onClick = { onBack.invoke() }, modifier = Modifier
                        .align(Alignment.CenterStart)
                ) {

                    Icon(
                        painter = rememberVectorPainter(image = Icons.Rounded.ArrowBack),
                        contentDescription = ""
                    )
                }
                TextCompose(
                    text = "Pin setting",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    fontStyle = FontWeight.SemiBold, textSize = 20, textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(SizeUtil().getHeight(30.dp)))
            Row(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .background(textColor.copy(alpha = 0.01f))
                    .clickable {}
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                TextCompose(
                    text = "Activate Pin lock for App",
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 10.dp)
                        .wrapContentSize(),
                    fontStyle = FontWeight.SemiBold, textSize = 16, textAlign = TextAlign.Start
                    )

                // checked is bound to the view model and never to the tap, so a toggle leaves the
                // switch unchanged until the view model updates; for example, tapping while
                // pinLockEnable is false launches the activity with pinLock set to true, and the
                // switch stays off.
                Switch(checked = pinLockEnable,
                    onCheckedChange = {
                        val i = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(context.packageName)
                        i.putExtra("action", "phoneLock")
                        i.putExtra("pinLock", it)
                        launchSecurity.launch(i)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = lightGray,
                        checkedTrackColor = deepBlue,
                        uncheckedThumbColor = lightGray,
                        uncheckedTrackColor = Color.Gray
                    ))
            }
        }
    }
    // The dialog exists only while success is true, and it is removed as soon as the flag clears.
    if (success.value)
        // The empty dismiss handler means a back press or a tap outside does nothing, so only the
        // button below can close the dialog.
        Dialog(onDismissRequest = {}) {
            Card(shape = RoundedCornerShape(10)) {
                Column(
                    Modifier
                        .padding(30.dp),
                    Arrangement.Top,
                    Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.confirm_icon),
                        contentDescription = ""
                    )
                    TextCompose(
                        text = "Successful",
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 20.dp)
                            .wrapContentSize(),
                        textColor = deepBlue, fontStyle = FontWeight.Bold, textSize = 17,
                        textAlign = TextAlign.Center
                    )
                    TextCompose(
                        text = "Done successfully",
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 20.dp)
                            .wrapContentSize(),
                        textSize = 15, fontStyle = FontWeight.Normal, textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                    // The dialog is composed only while success is true, so this label always
                    // evaluates to "OK" here.
                    OutlineButton(
                        buttonName = if (!success.value) "Continue" else "OK",
                        modifier = Modifier
                            .width(204.dp)
                            .height(45.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        color = deepBlue,
                        textColor = Color.White
                    ) {
                        // Flipping true to false removes the dialog on the next recomposition;
                        // this touches only local state and never the view model.
                        success.value = !success.value
                    }
                }
            }
        }
}
