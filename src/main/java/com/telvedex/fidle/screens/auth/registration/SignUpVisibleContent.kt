/*
 * Renders the sign-up form as an extension on AnimatedVisibilityScope: a heading, six labelled
 * text fields, a terms line, a submit button and a login link, all in one vertically scrolling
 * column. The form keeps no state of its own; every field value, visibility toggle and error flag
 * is a MutableState owned by the caller, so reading them here makes the form recompose whenever
 * they change, from inside or outside. Field edits go through FieldValueChange, the submit tap
 * through SignUpButtonClick, and link taps through LinkClickHandler and LoginLinkClick. The
 * remembered edit handlers are rebuilt whenever a different state object is passed in.
 */
package com.telvedex.fidle.screens.auth.registration

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun AnimatedVisibilityScope.SignUpVisibleContent(
    context: Context,
    onLogin: () -> Unit,
    processingState: MutableState<Boolean>,
    viewModel: AuthViewModel,
    countryError: MutableState<Boolean>,
    stateError: MutableState<Boolean>,
    cityError: MutableState<Boolean>,
    interestError: MutableState<Boolean>,
    tooYoung: MutableState<Boolean>,
    dobError: MutableState<Boolean>,
    firstNameError: MutableState<Boolean>,
    lastNameError: MutableState<Boolean>,
    emailError: MutableState<Boolean>,
    userNameError: MutableState<Boolean>,
    passwordError: MutableState<Boolean>,
    passwordMatch: MutableState<Boolean>,
    firstNameState: MutableState<TextFieldValue>,
    lastNameState: MutableState<TextFieldValue>,
    emailState: MutableState<TextFieldValue>,
    userNameState: MutableState<TextFieldValue>,
    passwordState: MutableState<TextFieldValue>,
    confirmPasswordState: MutableState<TextFieldValue>,
    passwordVisibleState: MutableState<Boolean>,
    confirmPasswordVisibleState: MutableState<Boolean>,
    uriHandler: UriHandler,
    scope: CoroutineScope,
    stepState: MutableState<Int>
) {
    // Width is whatever SizeUtil().getWidth returns for 312.dp, and the column scrolls vertically
    // so the form can be taller than the screen; rememberScrollState keeps the scroll position
    // across recompositions.
    Column(
        modifier = Modifier
            .width(SizeUtil().getWidth(312.dp))
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        TextCompose(
            text = stringResource(R.string.create_your_account),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = textColor, fontWeight = FontWeight.Bold,
            fontSize = 20,
            textAlign = TextAlign.Center)

        // 1 first name, 2 last name, 3 email, 4 user name, 5 password, 6 confirm password
        for (i in listOf(1,2,3,4,5,6)) {
            // Each field reads its own error flag, and field 6 reads passwordMatch. A true
            // passwordMatch therefore puts the confirm field in its error state and selects the
            // mismatch message below. The else branch is never reached because the list holds only
            // 1 to 6.
            val error = when(i) {
                1 -> firstNameError.value
                2 -> lastNameError.value
                3 -> emailError.value
                4 -> userNameError.value
                5 -> passwordError.value
                6 -> passwordMatch.value
                else -> false
            }
            // Any index past 5 falls to the confirm-password label.
            val text = when(i) {
                1 -> stringResource(id = R.string.first_name)
                2 -> stringResource(id = R.string.last_name)
                3 -> stringResource(id = R.string.email)
                4 -> stringResource(id = R.string.user_name)
                5 -> stringResource(id = R.string.password)
                else -> stringResource(id = R.string.confirm_password)
            }

            // The label sits above its field with 5dp start and 17dp top padding, and that top
            // padding also separates it from the previous field's block.
            TextCompose(
                text = text,
                modifier = Modifier
                    .padding(5.dp, 17.dp, 0.dp, 0.dp)
                    .fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Start,
                fontSize = 16
            )

            // Value, visual transformation, placeholder, trailing icon and keyboard options are
            // each picked by the same index. Adding a field means adding a branch to every one of
            // these when expressions and to the error-message block.
            OutlinedTextField(
                value = when (i) {
                    // The field shows whatever was last stored in that index's own state, whether
                    // by the caller or by the change handler.
                    1 -> firstNameState.value
                    2 -> lastNameState.value
                    3 -> emailState.value
                    4 -> userNameState.value
                    5 -> passwordState.value
                    else -> confirmPasswordState.value
                },
                onValueChange = remember(
                    i, firstNameState, lastNameState, emailState,
                    userNameState, passwordState, confirmPasswordState
                ) {
                    // remember, keyed on the index and all six states, builds the handler once per
                    // field and reuses it across recompositions. It is rebuilt only when the index
                    // or one of the state objects changes. FieldValueChange receives all six
                    // states plus the index, so which state an edit is written to is decided
                    // there.
                    FieldValueChange(
                        i, firstNameState,lastNameState, emailState,
                        userNameState, passwordState, confirmPasswordState
                    )
                },
                textStyle = TextStyle(fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Color.Unspecified),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor, disabledTextColor = Color.Transparent,
                    backgroundColor = lightBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = blue2
                        .copy(alpha = 0.5f)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 8.dp)
                    .clip(RoundedCornerShape(12.dp)),
                visualTransformation = when(i) {
                    // Fields 5 and 6 mask their text unless their own visibility flag is true, and
                    // a new PasswordVisualTransformation is created on each recomposition while
                    // masked.
                    5 -> {
                        if (passwordVisibleState.value) {
                            VisualTransformation.None
                        }else{
                            PasswordVisualTransformation()
                        }
                    }
                    6 -> {
                        if (confirmPasswordVisibleState.value) {
                            VisualTransformation.None
                        }else{
                            PasswordVisualTransformation()
                        }
                    }
                    else -> VisualTransformation.None
                },
                isError = error,
                maxLines = 1,
                singleLine = true,
                placeholder = {
                    when(i) {
                        // The placeholder repeats the label text; this when has no else, so an
                        // index outside 1 to 6 would get no placeholder.
                        1 -> Text(text = stringResource(id = R.string.first_name), fontSize = 16.sp)
                        2 -> Text(text = stringResource(id = R.string.last_name), fontSize = 16.sp)
                        3 -> Text(text = stringResource(id = R.string.email), fontSize = 16.sp)
                        4 -> Text(text = stringResource(id = R.string.user_name), fontSize = 16.sp)
                        5 -> Text(text = stringResource(id = R.string.password), fontSize = 16.sp)
                        6 -> Text(text = stringResource(id = R.string.confirm_password), fontSize = 16.sp)
                    }
                },
                trailingIcon = {
                    when(i) {
                        // Only the two password fields get a trailing icon. Both branches show a
                        // button that flips the same flag and differ only in the drawable: the
                        // visibility icon while the text is shown, the visibility-off icon while
                        // it is masked. Flipping the flag recomposes the field, which also
                        // switches the visual transformation above.
                        5 -> {
                            if (passwordVisibleState.value) {
                                IconButton(
                                    onClick = {
                                        passwordVisibleState.value = !passwordVisibleState.value
                                    }
                                ) {
                                    Icon(painter =
                                    painterResource(id = R.drawable.ic_action_visibility),
                                        contentDescription = null
                                    )
                                }
                            }else{
                                IconButton(
                                    onClick = {
                                        passwordVisibleState.value = !passwordVisibleState.value
                                    }
                                ) {
                                    Icon(painter =
                                    painterResource(id = R.drawable.ic_action_visibility_off),
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                        // The same toggle for the confirm field, driven by
                        // confirmPasswordVisibleState, so each password field is shown or masked
                        // independently.
                        6 -> {
                            if (confirmPasswordVisibleState.value) {
                                IconButton(
                                    onClick = {
                                        confirmPasswordVisibleState.value = !confirmPasswordVisibleState.value
                                    }
                                ) {
                                    Icon(painter = painterResource(id = R.drawable.ic_action_visibility),
                                        contentDescription = null)
                                }
                            }else{
                                IconButton(onClick = {
                                    confirmPasswordVisibleState.value = !confirmPasswordVisibleState.value
                                }
                                ) {
                                    Icon(painter = painterResource(id = R.drawable.ic_action_visibility_off),
                                        contentDescription = null)
                                }
                            }
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = when(i) {
                        // Both password fields request a password keyboard; the rest use plain
                        // text.
                        5 -> KeyboardType.Password
                        6 -> KeyboardType.Password
                        else -> KeyboardType.Text
                    },
                    imeAction = when(i) {
                        // Only the last field shows Done on the keyboard; all earlier fields show
                        // Next.
                        6 -> ImeAction.Done
                        else -> ImeAction.Next
                    }
                )
            )

            // The message under a field appears only while its error flag is true, so it
            // disappears on the next recomposition once whoever set the flag clears it.
            if (error) {
                TextCompose(
                    text = when (i) {
                        1 -> stringResource(id = R.string.field_required)
                        2 -> stringResource(id = R.string.field_required)
                        3 -> stringResource(id = R.string.invalid_email)
                        // The username message depends on the current text length. For "ab"
                        // (length 2) the at-least-3-characters message shows. For "abc" or longer,
                        // a set flag yields the invalid-username message instead.
                        4 -> {
                            if (userNameState.value.text.length < 3) {
                                stringResource(id = R.string.username_must_be_at_least_3_characters)
                            }else{
                                stringResource(id = R.string.invalid_username_)
                            }
                        }
                        5 -> stringResource(id = R.string.field_required)
                        6 -> stringResource(id = R.string.passwords_do_not_match)
                        else -> ""
                    },
                    modifier = Modifier
                        .padding(10.dp, 0.dp)
                        .wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    fontSize = 14,
                    color = Color.Red,
                    fontWeight = FontWeight.Normal
                )
            }

        }

        // Neither annotation is popped, so both stay open to the end of the builder. The "terms"
        // range covers "Terms  ", "and" and " Policy", and the "policy" range covers " Policy". A
        // tap on " Policy" therefore lies inside both ranges, and which item is used depends on
        // how LinkClickHandler reads them.
        val annotatedString = buildAnnotatedString {
            append("By signing up you agree to our ")
            pushStringAnnotation("terms", "https://google.com/policy")
            withStyle(SpanStyle(color = deepBlue)) {
                append("Terms  ")
            }
            append("and")
            pushStringAnnotation("policy", "https://google.com/policy")
            withStyle(SpanStyle(color = deepBlue)){
                append(" Policy")
            }
        }

        // LinkClickHandler is built from the same annotatedString and the uriHandler, so the
        // annotations it can look up are exactly those pushed above. It is not remembered, so it
        // is created again on every recomposition.
        ClickableText(text = annotatedString, modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 8.dp), style = TextStyle(
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            textAlign = TextAlign.Start, fontSize = 16.sp),
            onClick = LinkClickHandler(annotatedString, uriHandler))

        // The button is disabled while processingState is true, so taps cannot reach the handler
        // again until that flag returns to false. SignUpButtonClick receives every error flag,
        // including the country, state, city, interest, age and date-of-birth flags this form
        // never displays. It also receives all text states, stepState, onLogin, scope,
        // processingState and context.
        OutlinedButton(
            onClick = SignUpButtonClick(
                viewModel, passwordError, passwordMatch, lastNameError,
                emailError, userNameError, firstNameError, countryError,
                stateError, cityError, interestError, tooYoung, dobError,
                firstNameState, lastNameState, userNameState, passwordState,
                confirmPasswordState, emailState, stepState, onLogin, scope,
                processingState, context
            ),
            modifier = Modifier
                .padding(0.dp, SizeUtil().getHeight(30.dp), 0.dp, 0.dp)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(44.dp),
            enabled = !processingState.value,
            colors = ButtonDefaults.outlinedButtonColors(deepBlue, Color.White),
            shape = RoundedCornerShape(10.dp),
            elevation = null,
            border = BorderStroke(0.dp, Color.Transparent)
        ) {
            // The button content is delegated to SignUpButtonContent, which receives the same
            // processingState that sets the button's enabled state.
            SignUpButtonContent(processingState)
        }

        // The "login" annotation is pushed just before the styled span and is never popped, so it
        // runs to the end of the text and covers only the underlined "Login".
        val hasAccount = buildAnnotatedString {
            append("Already have an account? ")
            pushStringAnnotation("login", "")
            withStyle(SpanStyle(color = deepBlue, textDecoration = TextDecoration.Underline, fontWeight = FontWeight.Bold)) {
                append("Login")
            }
        }

        // The click lambda is remembered with hasAccount and onLogin as keys. AnnotatedString
        // compares by content, so the text rebuilt on each pass still matches the key, and the
        // same lambda is reused until the text or onLogin changes.
        ClickableText(text = hasAccount, modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 10.dp, 0.dp, 30.dp), style = TextStyle(
            fontFamily = FontFamily(Font(R.font.nunito_regular)),
            textAlign = TextAlign.Center, fontSize = 16.sp),
            onClick = remember(hasAccount, onLogin) { LoginLinkClick(hasAccount, onLogin) })

    }
}
