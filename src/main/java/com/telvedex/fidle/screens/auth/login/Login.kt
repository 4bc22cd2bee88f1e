/*
 * Renders a login form and submits it through AuthViewModel. Screen-local state holds the two
 * field values, their empty-field error flags, a processing flag and the password visibility
 * choice. The Login button first runs canProceed, which sets the error flags and checks the
 * username pattern, and only then calls model.signIn. On success the auth_token from the JSON
 * response goes to model.setToken before onLogin fires. On failure the error body is turned into a
 * message on Dispatchers.IO and shown as a Toast back on the main thread, while the processing
 * flag disables the button and shows a spinner during the request.
 */
package com.telvedex.fidle.screens.auth.login

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.ClickText
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The defaults build the screen with a Hilt-provided view model and do-nothing navigation
 * callbacks. onLogin runs only after a successful sign-in, and onSignUp only from the link at the
 * bottom.
 */
@Composable
fun LoginScreen(
    model: AuthViewModel = hiltViewModel(),
    onLogin: () -> Unit = {},
    onSignUp: () -> Unit = {}
) {
    // Field values, error flags and processing use remember, so they survive recomposition but
    // reset when the screen leaves composition or the activity is recreated.
    val userName = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val password = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Only canProceed writes the error flags, so the red hints appear after a Login tap and not
    // while the user is typing.
    val nameError = remember {
        mutableStateOf(false)
    }
    val passwordError = remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current

    // This flag turns true when a request is submitted and turns false again only on failure. It
    // drives both the button's enabled state and the spinner.
    val processing = remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()
    // Unlike the other state, rememberSaveable keeps the show/hide choice across configuration
    // changes such as rotation.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // A new SizeUtil is made on every recomposition. Its getWidth and getHeight results size the
    // column and some vertical paddings.
    val util = SizeUtil()
    Box(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier
                .width(util.getWidth(312.dp))
                .padding(vertical = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = util.getHeight(20.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the content colour.
                Icon(
                    painter = painterResource(id = R.drawable.logo2),
                    contentDescription = null,
                    modifier = Modifier
                        .height(50.dp)
                        .width(50.dp),
                    tint = Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(25.dp))
            TextCompose(
                "Login to keep Earning",
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                textColor,
                FontWeight.Bold,
                20,
                TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
            TextCompose(
                stringResource(R.string.user_name),
                Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                textColor,
                null,
                15,
                TextAlign.Start
            )
            // Edits only replace the stored value and do not clear nameError, so a shown hint
            // stays until the next Login tap checks the fields again.
            OutlinedTextField(
                value = userName.value,
                onValueChange = {
                    userName.value = it
                },
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.nunito_regular))
                ),
                placeholder = {
                    Text(stringResource(R.string.user_name))
                },
                isError = nameError.value,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = lightBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = blue2.copy(alpha = 0.5f)
                )
            )
            // This hint shows when the username was empty at the last Login tap.
            if(nameError.value) {
                TextCompose(
                    "Field required",
                    Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .align(Alignment.Start)
                        .wrapContentHeight(),
                    Color.Red,
                    FontWeight.Normal,
                    14,
                    TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
            TextCompose(
                stringResource(R.string.password),
                Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                textColor,
                null,
                15,
                TextAlign.Start
            )
            OutlinedTextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                },
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.nunito_regular))
                ),
                placeholder = {
                    Text(stringResource(R.string.password))
                },
                isError = false,
                visualTransformation = if (passwordVisible) {
                    // The trailing icon flips passwordVisible, which switches between plain text
                    // and masked characters.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                trailingIcon = {
                    val image = if (passwordVisible)
                        Icons.Filled.Visibility
                    else Icons.Filled.VisibilityOff

                    // Please provide localized description for accessibility services
                    val description =
                        if (passwordVisible) stringResource(R.string.hide_password) else stringResource(
                            R.string.show_password
                        )

                    IconButton(
                        onClick = { passwordVisible = !passwordVisible },
                        modifier = Modifier.padding(end = 10.dp)
                    ) {
                        Icon(
                            imageVector = image,
                            description,
                            tint = blue2.copy(alpha = 0.5f)
                        )
                    }
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = lightBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = blue2.copy(alpha = 0.5f)
                )
            )

            // This is driven by passwordError from canProceed. The password field itself passes
            // isError = false, so this text is the only error cue for it.
            if(passwordError.value) {
                TextCompose(
                    stringResource(R.string.field_required),
                    Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .align(Alignment.Start)
                        .wrapContentHeight(),
                    Color.Red,
                    FontWeight.Normal,
                    14,
                    TextAlign.Center
                )
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                ClickText(
                    stringResource(R.string.forgot_password),
                    Modifier.clickable { },
                    deepBlue,
                    FontWeight.Normal,
                    15
                )
            }
            val btnShape = RoundedCornerShape(10.dp)
            OutlinedButton(
                onClick = {

                    if(canProceed(
                            nameError,
                            passwordError,
                            userName,
                            password)
                    ) {
                        // The flag is set before the request, so the button disables at once and
                        // cannot start a second submission while this one is pending.
                        processing.value = true
                        // The request sends the field text as typed, untrimmed. The trimming in
                        // canProceed affects only the checks.
                        model.signIn(userName.value.text, password.value.text)
                            .addOnSuccessListener { response: String ->
                                val token = response.toJson()["auth_token"] as String
                                // The token is read from the response's auth_token key and stored
                                // through the view model before navigating. processing is not
                                // reset on this path, so the button stays disabled through
                                // navigation.
                                model.setToken(token)
                                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()
                                onLogin()
                            }
                            .addOnFailureListener { error: FuelError ->
                                processing.value = false
                                // The error body is parsed on Dispatchers.IO. processing was
                                // already reset just above, so the button is usable again before
                                // the message appears.
                                coroutineScope.launch(Dispatchers.IO) {
                                    // errorStr starts as an empty string and becomes null only if
                                    // the fallback below assigns a null error.message.
                                    var errorStr: String? = ""
                                    try {
                                        val responseData =
                                            error.response.data.decodeToString().toJson()
                                        errorStr = ""
                                        // Each top-level value of the error body's JSON object
                                        // becomes one line. For example, a body with one username
                                        // message and one password message yields both messages,
                                        // each ending in a newline.
                                        for (entry in responseData.entries) {
                                            errorStr += entry.value.toString() + "\n"
                                        }

                                    } catch (exception: Exception) {
                                        // If the body cannot be decoded or parsed, for example
                                        // when it is not JSON, the FuelError message is used
                                        // instead, and that message may be null.
                                        errorStr = error.message
                                    }
                                    Timber.d("login failed $errorStr")
                                    // Toasts are shown on the main thread, so the coroutine
                                    // switches back from IO before showing one.
                                    withContext(Dispatchers.Main) {
                                        if (errorStr != null && error.response.statusCode != -1) {
                                            // A status in 500..600 shows a generic apology instead
                                            // of the server text. For example, 422 shows the
                                            // joined field messages and 503 shows the apology. A
                                            // null message or a status of -1 goes to the else
                                            // branch and its connectivity Toast.
                                            Toast.makeText(
                                                context,
                                                if (error.response.statusCode in 500..600)
                                                    "Sorry something went wrong"
                                                else
                                                    errorStr,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            Timber.e(errorStr)
                                        } else {
                                            Toast.makeText(
                                                context,
                                                "Sorry something went wrong, check your internet",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }

                    }

                },
                Modifier
                    .padding(top = util.getHeight(100.dp), bottom = 20.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                enabled = !processing.value,
                shape = btnShape,
                border = BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = deepBlue,
                    contentColor = Color.White
                )
            ) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = stringResource(R.string.login),
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.nunito_regular)),
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center
                    )
                    // The spinner sits at the end of the button while the label stays centred.
                    if(processing.value) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(25.dp)
                                .align(Alignment.CenterEnd),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    }
                }
            }

            // This link is the only path to onSignUp.
            ClickText(
                stringResource(R.string.dont_have_account),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onSignUp() },
                deepBlue,
                FontWeight.Normal,
                15
            )

        }
    }
}

/**
 * The check returns false as soon as any input is empty or whitespace-only. It returns true when
 * every input has a non-blank character, or when it gets no inputs at all.
 */
private fun inputIsValid(vararg inputs: String): Boolean {
    inputs.forEach {
        if (it.isBlank()) {
            return false
        }
    }
    return true
}

/**
 * The result is true only when both fields have non-blank text and the trimmed username fits the
 * pattern. As a side effect it always sets both error flags first.
 */
private fun canProceed(
    nameError: MutableState<Boolean>,
    passwordError: MutableState<Boolean>,
    userName: MutableState<TextFieldValue>,
    password: MutableState<TextFieldValue>
): Boolean {
    // Both values are trimmed before the blank check, so a field holding only spaces counts as
    // blank here.
    val proceed = inputIsValid(
        userName.value.text.trim(), password.value.text.trim()
    )
    // The flags test the untrimmed text with isEmpty, so they are true only for a truly empty
    // field. A whitespace-only field still fails through proceed but shows no hint.
    passwordError.value = password.value.text.isEmpty()
    nameError.value = userName.value.text.isEmpty()
    // matches requires the whole trimmed username to fit: 3 to 29 ASCII letters or digits. For
    // example, "john42" passes, "jo" is too short, and "john_doe" fails on the underscore.
    val pattern = Regex("[a-zA-Z0-9]{3,29}$")

    // A pattern mismatch returns false whatever proceed holds. The error flags were set above, so
    // they still reflect the empty-field state.
    if (!pattern.matches(userName.value.text.trim()))
        return false

    return proceed
}
