/*
 * Renders a centred referral screen for the signed-in user, who is read from the navigation view
 * model's me LiveData through observeAsState so the screen recomposes when that user arrives or
 * changes. The user's referral code is shown and can be copied to the clipboard, and a share
 * button hands a text message containing it to the system share chooser. Moving to other screens
 * is left to the two callbacks passed in. Both default to doing nothing, so the how-it-works row
 * and the history text stay inert unless a caller supplies them. Until a user is loaded, the shown
 * code, the clipboard text and the share text all fall back to an empty code.
 */
package com.telvedex.fidle.screens.referral

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.SizeUtil
import timber.log.Timber

@Composable
fun ReferFriendScreen(
    toReferralHistory: () -> Unit = {},
    showHowItWorks : () -> Unit = {},
    navViewModel: NavViewModel = hiltViewModel()
){
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // me stays null until the LiveData emits. Every read below uses ?. with an empty-string
    // fallback, so nothing here throws while the user is loading.
    val me : User? by navViewModel.me.observeAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.refer_friends), modifier = Modifier
                .size(70.dp)
                .padding(vertical = 5.dp), contentDescription = "")
            TextCompose(
                stringResource(id = R.string.refer_friends_and_get_reward),
                modifier = Modifier.padding(20.dp),
                size = 20,
                align = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            TextCompose(
                stringResource(id = R.string.refer_introduction),
                modifier = Modifier.width(SizeUtil().getWidth(256.dp)),
                align = TextAlign.Center,
                size = 15
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(vertical = 30.dp)
                    .clickable(onClick = showHowItWorks),
            ) {
                Icon(
                    painterResource(R.drawable.ic_info_circle_filled),
                    contentDescription = "info",
                    tint = Color.Unspecified
                )
                TextCompose(
                    text = stringResource(R.string.how_does_it_work),
                    modifier = Modifier,
                    color = deepBlue,
                    align = TextAlign.Start,
                    size = 15
                )
            }
            // A tap anywhere on the row copies the code as it stands at tap time. When me is still
            // null, the clipboard gets an empty string and the toast still says Copied!.
            Row(modifier = Modifier.clickable {
                val clip = me?.referralCode ?: ""
                clipboardManager.setText(AnnotatedString(clip))
                Timber.d("copied")
                Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                 TextCompose(text = me?.referralCode ?: "", modifier = Modifier, fontWeight = FontWeight.Bold, size = 15, align = TextAlign.Start)
                Icon(
                    painterResource(R.drawable.ic_copy),
                    contentDescription = "copy",
                    tint = Color.Gray,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable {
                            val clip = me?.referralCode ?: ""
                            clipboardManager.setText(AnnotatedString(clip))
                            Timber.d("copied")
                            Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
                        }
                        .size(20.dp)
                )

            }

            OutlineButton(
                text = stringResource(R.string.share_referal_link),
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .width(SizeUtil().getWidth(312.dp)),
                borderColor = deepBlue,
                backgroundColor = Color.White,
                onClick = {
                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The code is read when the button is pressed, not at composition, so the
                        // shared text carries whatever user is loaded at that moment. With no user
                        // loaded, the query value is empty.
                        putExtra(Intent.EXTRA_TEXT, "https://share.example/r?referral_code=${me?.referralCode ?: ""}")
                        type = "text/plain"
                    }

                    val shareIntentChooser = Intent.createChooser(shareIntent, null)
                    context.startActivity(shareIntentChooser)
                })

            // Only the text itself is clickable, so toReferralHistory fires just for taps within
            // the text's bounds.
            TextCompose(
                stringResource(id = R.string.see_refferal_history),
                modifier = Modifier.clickable(onClick = toReferralHistory),
                align = TextAlign.Start,
                size = 15,
                color = deepBlue,
            )
        }
    }
}
