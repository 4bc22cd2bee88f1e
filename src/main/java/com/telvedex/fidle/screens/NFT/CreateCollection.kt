/*
 * Builds a form that collects a collection name and symbol and asks the injected NFTViewModel to
 * create the collection. Field text, error flags and a processing flag live in remembered Compose
 * state, so each edit or flag change recomposes the form. Pressing the button first runs
 * canProceed, which sets the error flags, and only then calls createCollection. On success the
 * onCreateNft callback runs. On failure the server's error body is flattened into a toast message
 * on the IO dispatcher, and the toast is shown on the main thread.
 */
package com.telvedex.fidle.screens.NFT

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The view model comes from Hilt by default, and onCreateNft defaults to a no-op. Callers may pass
 * their own to drive navigation after a successful create.
 */
@Composable
fun CreateCollection(
    model: NFTViewModel = hiltViewModel(), onCreateNft: () -> Unit = {}
) {
    // The keyboard controller can be null when no software keyboard is available, so the Done
    // actions below call it with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Each field keeps a full TextFieldValue, not a plain String, so cursor and selection survive
    // recomposition. Only .text is read when validating and submitting.
    val symbol = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val logo = remember {
        mutableStateOf<Uri?>(null)
    }
    val banner = remember {
        mutableStateOf<Uri?>(null)
    }
    val description = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val name = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // While true, the button is disabled and shows a spinner. This prevents a second
    // createCollection call while one is pending.
    val processing = remember {
        mutableStateOf(false)
    }
    // These flags are written only by canProceed on a button press, so error labels appear or
    // clear only after a submit attempt, not while typing.
    val nameError = remember {
        mutableStateOf(false)
    }
    val symbolError = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // This scope is tied to this composable, so the failure-decoding coroutine launched from it is
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(10.dp),
        horizontalAlignment  = Alignment.CenterHorizontally)
    {
        TextCompose(
            text = "Collection Name", modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            weight = FontWeight.Companion.Normal,
            size = 14,
            align = TextAlign.Companion.Start
        )
        // Pressing Done hides the keyboard and clears focus instead of moving to the next field.
        // Both fields behave the same way.
        OutlinedTextField(
            value = name.value,
            onValueChange = {
                name.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .clip(shape = RoundedCornerShape(10.dp)),
            placeholder = { Text(text = "enter name") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                disabledTextColor = Color.Transparent,
                backgroundColor = blueGradient,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = blue2.copy(alpha = 0.5F)
            )
        )
        TextCompose(
            text = "Symbol", modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            weight = FontWeight.Companion.Normal,
            size = 14,
            align = TextAlign.Companion.Start
        )
        // The message shows whenever canProceed last found the name text blank.
        if (nameError.value) {
            TextCompose(
                text = stringResource(id = R.string.field_required), modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .align(
                        Alignment.Companion.Start
                    )
                    .wrapContentHeight(),
                color = Color.Red, weight = FontWeight.Companion.Normal,
                size = 14, align = TextAlign.Companion.Center
            )
        }
        OutlinedTextField(
            value = symbol.value,
            onValueChange = {
                symbol.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .clip(shape = RoundedCornerShape(10.dp)),
            placeholder = { Text(text = "enter symbol") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                disabledTextColor = Color.Transparent,
                backgroundColor = blueGradient,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = blue2.copy(alpha = 0.5F)
            ),
        )
        // The message shows whenever canProceed last found the symbol text blank.
        if (symbolError.value) {
            TextCompose(
                text = stringResource(id = R.string.field_required), modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .align(
                        Alignment.Companion.Start
                    )
                    .wrapContentHeight(),
                color = Color.Red, weight = FontWeight.Companion.Normal,
                size = 14, align = TextAlign.Companion.Center
            )
        }
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
        // canProceed is always called first, so both error flags are refreshed on every press,
        // even when validation fails and no request is sent.
        OutlinedButton(
            onClick = {
                if (canProceed(
                        symbolError = symbolError,
                        nameError = nameError,
                        name = name,
                        symbol = symbol
                    )
                ) {
                    // This is set before the request starts, so the button is already disabled by
                    // the time the listeners could fire.
                    processing.value = true
                    model.createCollection(name = name.value.text,
                        symbol = symbol.value.text,
                        description = symbol.value.text).addOnSuccessListener {
                        // On success, processing is left true and only onCreateNft runs, so the
                        // button stays disabled if this screen remains shown.
                        onCreateNft()
                    }.addOnFailureListener { error ->
                        processing.value = false
                        Timber.d("craetion failed")
                        // Decoding the error body and parsing it as JSON run off the main thread
                        // on Dispatchers.IO.
                        scope.launch(Dispatchers.IO) {
                            val reason: String? = try {
                                // The response bytes are decoded as text and parsed by toJson. The
                                // string form of every entry value is then joined in order with no
                                // separator. For example, entries name to "taken" and symbol to
                                // "bad" yield "takenbad". An empty object yields "".
                                error.response.data.decodeToString().toJson().entries
                                    .fold("") { acc, entry ->
                                        acc + entry.value
                                    }
                            } catch (e: Exception) {
                                // Any exception while reading or parsing the body falls back to
                                // the error's own message. That message may be null, and then no
                                // toast is shown.
                                error.message
                            }

                            Timber.d("create collection failed ${reason}")
                            // Toast.makeText must run on the main thread, so the coroutine
                            // switches back to Dispatchers.Main only for showing the message.
                            withContext(Dispatchers.Main) {
                                // A null reason is skipped. An empty string from an empty JSON
                                // object still produces an empty toast.
                                reason?.let {
                                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            },
            modifier = Modifier
                .width(312.dp)
                .height(45.dp)
                .clip(shape = RoundedCornerShape(15.dp)), enabled = !processing.value,
            border = BorderStroke(0.dp, Color.Transparent),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = deepBlue,
                contentColor = Color.White
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            )
            {
                Text(
                    text = "Create Collection",
                    modifier = Modifier.Companion.align(
                        alignment = Alignment.Companion.Center
                    ),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.SemiBold,
                    fontFamily = FontFamily(
                        Font(
                            R.font.nunito_regular
                        )
                    ),
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Companion.Center
                )
                // The spinner is aligned to the right end of the same Box as the centred label, so
                // the label does not shift while a request is in flight.
                if (processing.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(25.dp)
                            .align(Alignment.Companion.CenterEnd),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }
}

/**
 * Renders CreateCollection with all defaults, which means a Hilt-provided view model and a no-op
 * onCreateNft.
 */
@Composable
fun test() {
    CreateCollection()
}

/**
 * Returns true when every input has at least one non-whitespace character. With no inputs, it
 * returns true.
 */
private fun inputIsValid(vararg inputs: String): Boolean {
    // The return inside forEach exits inputIsValid itself, because the lambda is inline. The first
    // blank input therefore ends the check with false.
    inputs.forEach { input ->
        if (input.isBlank()) {
            return false
        }
    }
    return true
}

// Flags blank fields and reports whether both inputs are non-blank.
private fun canProceed(
    symbolError: MutableState<Boolean>, nameError: MutableState<Boolean>,
    name: MutableState<TextFieldValue>,
    symbol: MutableState<TextFieldValue>
): Boolean {
    // Validity is judged on trimmed text, so whitespace around a value does not count as content.
    val isValid = inputIsValid(
        name.value.text.trim(),
        symbol.value.text.trim()
    )
    // Both flags are assigned on every call, which clears an error shown earlier once its field is
    // filled. For example, with name "" and symbol "AB", the result is false, nameError becomes
    // true and symbolError becomes false.
    symbolError.value = symbol.value.text.isBlank()
    nameError.value = name.value.text.isBlank()
    return isValid
}
