/*
 * Renders a password-change form with old, new and confirm fields, each with its own show/hide
 * toggle, plus a back arrow and a Save button. All typed text, visibility flags and error flags
 * are Compose state held inside Reset, so typing or toggling recomposes the screen. Pressing Save
 * runs canProceed, which reports whether the three trimmed values are all non-blank and the new and
 * confirm values match and, as a side
 * effect, sets the error flags that decide which red messages appear. Only when that check passes
 * does the screen turn on its spinner and call authViewModel.changePassword with the trimmed
 * values, handing success to changedPassword and failure to failedToLogin.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.LightBlue

/**
 * Builds the whole screen; authViewModel comes from Hilt by default, and onBack defaults to an
 * empty lambda, so a caller that omits it gets a back arrow that does nothing. The same onBack is
 * also passed to changedPassword after a successful request.
 */
@Composable
fun Reset(
    authViewModel: AuthViewModel = hiltViewModel(),
    onBack: ()->Unit={}
)
{
    // context
    val context = LocalContext.current
    // coroutine scope
    val scope = rememberCoroutineScope()

    // state of the password; show or hide
    val passwordVisibility = rememberSaveable { mutableStateOf(false) }
    // Visibility flags use rememberSaveable, so a show/hide choice survives configuration changes
    // such as rotation, while the error flags and typed text below use plain remember and start
    // over when the activity is recreated.
    val confirmPasswordVisibility = rememberSaveable { mutableStateOf(false) }
    // Each field has its own visibility flag, so revealing one field never reveals the others; all
    // start false, meaning every field starts masked.
    val oldPasswordVisibility = rememberSaveable { mutableStateOf(false) }
    // password error
    val passwordError = remember { mutableStateOf(false) }
    // Error flags start false, so no red message appears until Save is first pressed; only
    // canProceed changes them.
    val oldPasswordError = remember { mutableStateOf(false) }
    // password mismatch error
    val passwordMatch = remember { mutableStateOf(false) }
    //old password
    val oldPassword = remember { mutableStateOf(TextFieldValue("")) }
    //state of the password
    val password = remember { mutableStateOf(TextFieldValue("")) }
    //state of the confirm password
    val confirmPassword = remember { mutableStateOf(TextFieldValue("")) }


    // Outer container fills the screen with a white backdrop, and verticalScroll lets the form
    // scroll when it is taller than the available height.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ) {
        // Column stacks header, fields, messages and button top to bottom with 15dp of padding
        // around them.
        Column(modifier = Modifier
            .wrapContentSize()
            .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Header box puts the back arrow and the title in the same box, so the title is
            // centred across the full width rather than in the space left after the arrow.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                contentAlignment = Alignment.TopStart
            )
            {
                // The arrow is aligned to the start edge and only forwards the tap to onBack.
                IconButton(modifier = Modifier.align(Alignment.CenterStart), onClick = {
                    onBack()
                }) {
                    // A null contentDescription gives the arrow no spoken label for accessibility
                    // services.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                // Title aligned to the centre of the header box, overlapping the arrow's row but
                // not its position.
                TextCompose(text = "Reset Password",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20
                )
            }

            // Gap between the header and the first field.
            Spacer(modifier = Modifier.height(35.dp))

            //Old Password
            // text field to enter password
            TextField(
                value = oldPassword.value,
                onValueChange = {
                    oldPassword.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = { Text(text = "Old Password") },
                isError = oldPasswordError.value, // Mark as error if password field is empty
                visualTransformation = if (oldPasswordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Next,
                ),
                singleLine = false,
            maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = LightBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray
                ),

                trailingIcon = {
                    // password icon
                    val imageVector = if (oldPasswordVisibility.value)Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    val description = if (oldPasswordVisibility.value) "Hide password" else "Show password"

                    IconButton(
                        onClick = { oldPasswordVisibility.value = !oldPasswordVisibility.value })
                    {
                        Icon(imageVector = imageVector, contentDescription = description)
                    }
                },
            )

            //if the old password is empty
            if (oldPasswordError.value) {
                // Shown only while oldPasswordError is true, which canProceed sets when the old
                // password text is empty.
                TextCompose(text = "old Password is required",
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .wrapContentHeight(),
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14
                )
            }

            // Gap separating the old-password block from the new-password field.
            Spacer(modifier = Modifier.height(20.dp))

            //Password
            // text field to enter password
            TextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = { Text(text = "New Password") },
                isError = passwordError.value, // Mark as error if password field is empty
                visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Next,
                ),
                singleLine = false,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = LightBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray
                ),


                trailingIcon = {
                    // password icon
                    val imageVector = if (passwordVisibility.value)Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    val description = if (passwordVisibility.value) "Hide password" else "Show password"

                    IconButton(
                        onClick = { passwordVisibility.value = !passwordVisibility.value })
                    {
                        Icon(imageVector = imageVector, contentDescription = description)
                    }
                },
            )

            //if the password is empty
            if (passwordError.value) {
                // Shown only while passwordError is true, which canProceed sets when the new
                // password text is empty.
                TextCompose(text = "Password is required",
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .wrapContentHeight(),
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14
                )
            }

            // Gap before the confirm field, which uses ImeAction.Done because it is the last
            // input.
            Spacer(modifier = Modifier.height(20.dp))
            // text field to enter confirmPassword
            TextField(
                value = confirmPassword.value,
                onValueChange = {
                    confirmPassword.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = { Text(text = "Confirm Password") },
                isError = passwordMatch.value, // Mark as error if the passwords do not match
                visualTransformation = if (confirmPasswordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Done,
                ),
                singleLine = false,
            maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = LightBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray
                ),

                trailingIcon = {
                    // password icon
                    val imageVector = if (confirmPasswordVisibility.value)Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    val description = if (confirmPasswordVisibility.value) "Hide password" else "Show password"

                    IconButton(
                        onClick = { confirmPasswordVisibility.value = !confirmPasswordVisibility.value })
                    {
                        Icon(imageVector = imageVector, contentDescription = description)
                    }
                },

            )

            // if the password does not match

            if (passwordMatch.value) {
                TextCompose(text = if (passwordMatch.value) "password does not match" else "Password is required",
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .wrapContentHeight(),
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14
                )
            }

            // Large gap that visually separates the button from the form fields.
            Spacer(modifier = Modifier.height(65.dp))

            // loading state
            val loadingState = remember { mutableStateOf(false) }

            // The button's content is a Row; the label takes weight 1 and the spinner slot weight
            // 0.1, so the label gets about 91% of the width (1 / 1.1) and the spinner about 9% at
            // the end.
            Button(
                colors =
                ButtonDefaults.outlinedButtonColors(
                    backgroundColor = DeepBlue,
                    contentColor = Color.White,
                ),

                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(10.dp)),
                onClick = {
                    // getting data from the input fields and trimming it
                    val oldPass = oldPassword.value.text.trim()
                    val newPass = password.value.text.trim()
                    val confirmPass = confirmPassword.value.text.trim()
                    if (canProceed(passwordError,oldPasswordError,passwordMatch,oldPassword,password,confirmPassword)){
                        // Set before the request starts so the spinner appears straight away; the
                        // same state object is passed to both result handlers.
                        loadingState.value = true
                        // Sends the trimmed values, so "  abc " typed in a field is sent as "abc";
                        // the success and failure listeners are registered on the object the view
                        // model returns.
                        authViewModel.changePassword(oldPass,newPass,confirmPass).addOnSuccessListener {
                            // Receives the loading state, context, onBack and the success result,
                            // so any change to the spinner or navigation after success happens
                            // there.
                            changedPassword(loadingState,context,onBack,it)
                        }.addOnFailureListener {
                            // Receives the loading state, coroutine scope, context and the
                            // failure, so the failure path can update the spinner and run work in
                            // the screen's scope.
                            failedToLogin(loadingState,scope,context,it)
                        }
                    }

                }) {

                // text
                Text(
                    text = "Save",
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )

                // progress
                Row(
                    modifier = Modifier.weight(0.1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spinner is drawn only while loadingState is true; the top padding shifts
                    // it down inside the 50dp-high button.
                    if (loadingState.value) CircularProgressIndicator(
                        modifier = Modifier.padding(
                            top = 8.dp
                        ), color = Color.White
                    )
                }
            }
        }
    }
}

/**
 * True when no argument is blank, meaning empty or whitespace only; ("a", " ") gives false, and a
 * call with no arguments gives true because none holds on an empty array.
 */
private fun inputIsValid(vararg fields: String): Boolean {
    // none stops at the first blank value, so later fields are not examined once one fails.
    return fields.none {
        it.isBlank()
    }
}

/**
 * Takes the state holders rather than plain values so it can both read the fields and write the
 * three error flags that Reset's UI observes.
 */
private fun canProceed(
    passwordError: MutableState<Boolean>,
    oldPasswordError: MutableState<Boolean>,
    passwordMatch: MutableState<Boolean>,
    oldPassword : MutableState<TextFieldValue>,
    password : MutableState<TextFieldValue>,
    confirmPassword : MutableState<TextFieldValue>
): Boolean {
    // getting data from the input fields and trimming it
    val oldPass = oldPassword.value.text.trim()
    // Trimming here matches the values the Save handler sends, so the check looks at the same
    // strings the request uses.
    val newPass = password.value.text.trim()
    // Trimmed confirm value, checked for blankness alongside the other two.
    val confirmPass = confirmPassword.value.text.trim()

    // Result is true only if all three trimmed values have some non-whitespace character; this
    // alone becomes the return value.
    val credentialCheck = inputIsValid(
        oldPass, newPass, confirmPass
    )
    // Error flags are recomputed on every press, so once a field is filled the next press clears
    // its message.
    passwordError.value = password.value.text.isEmpty()
    // Like the line above, this uses the untrimmed text with isEmpty, so a field holding only
    // spaces counts as not empty here.
    oldPasswordError.value = oldPassword.value.text.isEmpty()
    // Compares the raw texts, so "abc" and "abc " set the mismatch flag even though both trim to
    // "abc".
    passwordMatch.value = password.value.text != confirmPassword.value.text
    // Returns the blank check computed before the flags were set, combined with the mismatch flag;
    // the flags also drive the red messages and field error states.
    return credentialCheck && !passwordMatch.value
}
