/*
 * Builds the profile menu: a scrolling column of rows for deactivation, boosted post activity,
 * blocked users and logging out. Navigation is delegated to the caller through the three lambdas,
 * so the screen owns no routing state. The log-out row is the only place that does work itself: it
 * calls AuthManager.logOut(), hands control to onLogin on both success and failure, and on failure
 * turns the error into a short Toast after parsing it off the main thread.
 */
package com.telvedex.fidle.screens.profile.menu

import android.widget.Toast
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Composable
fun Menu(
    onLogin: () -> Unit = {},
    onPostActivity: () -> Unit = {},
    toBlockedUsers: () -> Unit = {},
) {
    // observeAsState subscribes this composable to AuthManager's LiveData, so the menu recomposes
    // whenever the current user changes; the value is null until the LiveData has emitted.
    val user: User? = AuthManager.currentUser.observeAsState().value
    // This scope is tied to the composition, so coroutines launched from the log-out click are
    // cancelled when Menu leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The context is read during composition because the Toast in the log-out failure path runs
    // later, where CompositionLocals cannot be read.
    val context = LocalContext.current

    // The padding comes before verticalScroll, so the 10dp margin stays fixed around the scrolling
    // viewport instead of scrolling with the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .verticalScroll(
                rememberScrollState(),
            ), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Each Spacer of this height separates one row from the next and repeats before every
            // row for even vertical spacing.
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.deactivate_act),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(15.dp))
                // weight makes the label take all the width left over after the fixed-size icons,
                // which pushes the trailing arrow to the right edge; because it is the only
                // weighted child, the 0.8 value alone does not change how much space it gets.
                TextCompose(
                    text = "Deactivate Account (coming soon)",
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .weight(0.8f), color = textColor,
                    fontWeight = FontWeight.Normal,
                    fontSize = 17,
                    textAlign = TextAlign.Justify
                )
                // Color.Unspecified turns off tinting, so the arrow keeps the drawable's own
                // colors, unlike the leading icons tinted with textColor.
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Here padding comes before clickable, so the 10dp ring around the row is outside the
            // touch target and its ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .clickable {
                        onPostActivity()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.post_act),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(15.dp))
                TextCompose(
                    text = "See Boosted Post Activity",
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .weight(0.8f), color = textColor,
                    fontWeight = FontWeight.Normal,
                    fontSize = 17,
                    textAlign = TextAlign.Justify
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // In this row clickable comes before padding, so the touch area and ripple cover the
            // padding too, giving a larger target than the row above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        toBlockedUsers()
                    }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_block_24),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(15.dp))
                TextCompose(
                    text = stringResource(R.string.blocked_users),
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .weight(0.8f), color = textColor,
                    fontWeight = FontWeight.Normal,
                    fontSize = 17,
                    textAlign = TextAlign.Justify
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_forword),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The divider splits the navigation rows from the destructive log-out action below it.
            Divider(
                modifier = Modifier.fillMaxWidth(), color = Color.LightGray,
                thickness = (1).dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .clickable {
                        // The logout call runs in a coroutine from the composition scope, and its
                        // result arrives through the success and failure listeners chained on what
                        // logOut() returns.
                        coroutineScope.launch {
                            AuthManager
                                .logOut()
                                .addOnSuccessListener {
                                    // A successful logout hands control to the caller, which is
                                    // expected to show the login flow.
                                    onLogin()
                                }
                                .addOnFailureListener {
                                    // onLogin runs before any error handling, so the user leaves
                                    // the menu whether or not logout succeeded; the failure is
                                    // only reported afterwards.
                                    onLogin()
                                    // Decoding and parsing the error body run on the IO dispatcher
                                    // to keep that work off the main thread.
                                    coroutineScope.launch(Dispatchers.IO) {

                                        // The message comes from the failure's response body when
                                        // it parses, and from the exception's own message
                                        // otherwise.
                                        val errorMessage = try {
                                            // The raw response bytes are decoded as text, then
                                            // converted by toJson into key and value entries.
                                            it.response.data.decodeToString().let {
                                                var errorMessage = ""
                                                // Each entry becomes one "key: value" line; for
                                                // entries code to 401 and error to expired, the
                                                // result is "code: 401\nerror: expired\n". A body
                                                // with no entries yields an empty string.
                                                it.toJson().forEach {
                                                    errorMessage += "${it.key}: ${it.value}\n"
                                                }
                                                errorMessage
                                            }
                                        } catch (e: Exception) {
                                            // Any exception while reading, decoding or converting
                                            // the body falls back to the exception's message,
                                            // which may be null.
                                            it.message
                                        }
                                        Timber.d("log out failed $errorMessage")
                                        // The Toast is shown after switching back to the main
                                        // dispatcher, because Android UI calls must run on the
                                        // main thread.
                                        withContext(Dispatchers.Main) {
                                            // A null message shows no Toast; an empty string from
                                            // an empty body still shows a blank one.
                                            errorMessage?.let {
                                                Toast.makeText(
                                                    context,
                                                    it,
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                            }
                                        }
                                    }
                                }
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The red icon and bold red label set log out apart from the neutral navigation
                // rows above.
                Icon(
                    painter = painterResource(id = R.drawable.logout),
                    modifier = Modifier,
                    contentDescription = "",
                    tint = red
                )
                Spacer(modifier = Modifier.width(15.dp))
                TextCompose(
                    text = "Log Out",
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .weight(0.8f), color = red,
                    fontWeight = FontWeight.Bold,
                    fontSize = 17,
                    textAlign = TextAlign.Justify
                )
            }

        }
    }
}
