/*
 * Renders a Compose sign-up screen that collects names, email, username and two password entries,
 * checks them locally, and calls AuthViewModel.register, showing a toast on failure and advancing
 * an integer step on success. All form text, error flags and the step counter live in remembered
 * state inside the single SignUp composable. Each field's change handler clears the error flags,
 * and canProceed sets them again when the button is pressed. A BottomSheetScaffold hosts a picker
 * whose mode is the pickerType string: "Interest" edits a list written to
 * ProfileViewModel.interest, and any other value picks one location handed to
 * ProfileViewModel.selectLocation. A keyed LaunchedEffect can also chain register, signIn and
 * updateUser, with each success bumping successStep to start the next call.
 */
package com.telvedex.fidle.screens.auth.registration

import android.app.DatePickerDialog
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Center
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.W400
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Time
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.profile.ProfileViewModel
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.blue8
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both view models default to hiltViewModel() instances, so a caller may pass its own. The
 * referral argument only seeds the referral code state on first composition.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SignUp(
    viewModel: AuthViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel(),
    onLogin: () -> Unit = {},
    onSignUp: () -> Unit = {},
    referral: String = "",
) {
    // Read here so the terms link's click lambda can open its page without touching a composition
    // local from inside a callback.
    val uriHandler = LocalUriHandler.current
    // Screen stage: 0 shows the form. A successful register from the button, or a successful
    // updateUser in the chained effect, adds one, and the back handler subtracts one. Only stage 0
    // has visible content in this body.
    var step by remember {
        mutableStateOf(0)
    }

    // TextFieldValue keeps cursor and selection along with the text, and every reader uses .text.
    // Plain remember keeps these values across recompositions but not across activity recreation,
    // unlike the rememberSaveable flags further down.
    var firstName by remember {
        mutableStateOf(TextFieldValue(""))
    }
    var lastName by remember {
        mutableStateOf(TextFieldValue(""))
    }
    var userName by remember {
        mutableStateOf(TextFieldValue(""))
    }
    var password by remember {
        mutableStateOf(TextFieldValue(""))
    }
    var confirmPassword by remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Seeded from referral once. remember has no key here, so a later call with a different
    // referral does not replace the value.
    var referralCode by remember {
        mutableStateOf(TextFieldValue(referral))
    }
    var email by remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Passed as plain text to updateUser in the chained effect's last stage.
    var gender by remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Chooses the bottom sheet's mode, title and search placeholder. It is compared with the exact
    // string "Interest", and every other value, the initial empty string included, takes the
    // location branch and is passed through to search and selectLocation.
    var pickerType by remember {
        mutableStateOf("")
    }

    // Holds the date chosen in the date picker as a yyyy-MM-dd string, for example "2000-03-05".
    var dateOfBirth by remember { mutableStateOf("") }

    val serverTime = viewModel.currentTime.observeAsState(Time()).value.datetime.take(4)
    val firstHalf = serverTime.toString().replace("null", "")

    val hasBeenOpened = remember {
        mutableStateOf(false)
    }

    // These selection, age and date-of-birth flags are read only by canProceed's non-zero-step
    // branch, and every field change handler resets them to false.
    val isSelectedCountryNull = remember {
        mutableStateOf(false)
    }

    val isSelectedStateNull = remember {
        mutableStateOf(false)
    }

    val isSelectedCityNull = remember {
        mutableStateOf(false)
    }

    val isSelectedInterestNull = remember {
        mutableStateOf(false)
    }

    // The name, email, username and password flags drive each field's error display through isNull
    // or isUnEqual. canProceed sets them and any field edit clears them.
    val isUserNameInvalid = remember {
        mutableStateOf(false)
    }

    val isNameNull = remember {
        mutableStateOf(false)
    }

    val isLastNameNull = remember {
        mutableStateOf(false)
    }

    val isEmailInvalid = remember {
        mutableStateOf(false)
    }

    val isPasswordNull = remember {
        mutableStateOf(false)
    }

    val isPasswordUnequal = remember {
        mutableStateOf(false)
    }

    val isTooYoung = remember {
        mutableStateOf(false)
    }

    val isDobNull = remember {
        mutableStateOf(false)
    }

    // Each observed value is a default Country() until the LiveData emits. Only the id fields of
    // country, state and city are sent to updateUser.
    val country = profileViewModel.country.observeAsState(Country()).value
    val state = profileViewModel.state.observeAsState(Country()).value
    val city = profileViewModel.city.observeAsState(Country()).value
    val selectedInterest = profileViewModel.interest.observeAsState(listOf()).value
    // Flattens the selected interests into one string. For example, titles Music and Art give
    // "Music, Art", and an empty selection gives "".
    val interest = selectedInterest.joinToString(", ") { it.title.toString() }

    val isFirstNameNull = remember {
        mutableStateOf(false)
    }

    val ctx = LocalContext.current

    // Passed to SignButton as isClicked. It is set true just before a network call, cleared at
    // once on register success, and cleared two seconds after a failure.
    var isProcessing by remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // rememberSaveable lets the show-password toggles survive configuration changes, while the
    // text they reveal is held with plain remember.
    var isPasswordVisible by rememberSaveable {
        mutableStateOf(false)
    }

    var isConfirmPasswordVisible by rememberSaveable {
        mutableStateOf(false)
    }
    // Today's date, read once at first composition, is used as the picker's initial date.
    // Calendar.MONTH is zero-based (0 is January), the same convention DatePickerDialog takes for
    // its month argument, so the value is passed straight through.
    var year by remember { mutableStateOf(Calendar.getInstance().get(Calendar.YEAR)) }
    var month by remember { mutableStateOf(Calendar.getInstance().get(Calendar.MONTH)) }
    var day by remember { mutableStateOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) }

    var isReferredUser by remember { mutableStateOf(false) }
    var successStep by remember { mutableStateOf(0) }
    var clicked by remember { mutableStateOf(false) }

    val angle = remember {
        Animatable(0f)
    }

    var shouldShowV by remember {
        mutableStateOf(false)
    }

    LaunchedEffect(angle) {
        angle.animateTo(
            360f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 2000, easing = LinearEasing)
            )
        )
    }
    val calendarInstance = Calendar.getInstance()
    // Builds a Date from the remembered year, month and day on every recomposition. The
    // time-of-day fields come from the current clock but are dropped by the date-only format
    // below.
    val datePickerDialog2 = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, day)
    }.time

    // Example: year 2024, month 0 and day 9 format as "2024-01-09", because MM prints the
    // one-based month with two digits. This is a plain local, recomputed on each recomposition.
    var startFormattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(datePickerDialog2)

    calendarInstance.time = Date()
    // A new dialog is constructed on every recomposition with DialogTheme and the remembered
    // initial date. Its listener receives a zero-based month: picking 5 March 2000 delivers
    // startingMonth 2, which formats to "2000-03-05".
    val datePickerDialog = DatePickerDialog(
        ctx,
        R.style.DialogTheme,
        { _, startingYear, startingMonth, startingDay ->
            val selectedDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply {
                    set(Calendar.YEAR, startingYear)
                    set(Calendar.MONTH, startingMonth)
                    set(Calendar.DAY_OF_MONTH, startingDay)
                }.time)

            // Writing the local only lasts until the next recomposition recomputes it. dateOfBirth
            // is the state that keeps the chosen value.
            startFormattedDate = selectedDate
            dateOfBirth = startFormattedDate
            Timber.d("formatted: $startFormattedDate")
        }, year, month, day
    )

    // With sheetPeekHeight at 0, the collapsed sheet is fully hidden. The back icon and the Done
    // box toggle it between collapsed and expanded.
    val bottomState = rememberBottomSheetScaffoldState()

    // Keyed on the collapsed boolean, so this runs on first composition and again each time the
    // sheet crosses between collapsed and not. The keyboard helper is therefore called both when
    // the sheet opens and when it closes.
    LaunchedEffect(key1 = bottomState.bottomSheetState.isCollapsed){
        scope.launch {
            signUpKeyboardHide(
                keyboardController = keyboardController,
                focusManager = focusManager,
            )
        }
    }

    // Enabled only while step is above 0, so a back press on the form falls through to the next
    // registered handler. Going from step 1 back to 0 shows the form again with its remembered
    // text intact.
    BackHandler(step > 0) {
        step -= 1
    }
    // Runs one registration stage each time successStep changes after an explicit request
    LaunchedEffect(key1 = successStep, key2 = clicked) {
        // The effect restarts whenever successStep or clicked changes, including at first
        // composition, and does nothing while clicked is false.
        if (!clicked) return@LaunchedEffect
        isProcessing = true
        // Each branch's success writes successStep, which is a key of this effect, so the effect
        // restarts and runs the next branch: 0 registers, 1 signs in, and 2 updates the profile
        // and then advances step. A failure leaves successStep where it was.
        when (successStep) {
            0 -> {
                viewModel.register(
                    username = userName.text,
                    password = password.text,
                    confirmPassword = confirmPassword.text,
                    email = email.text,
                    firstName = firstName.text,
                    lastName = lastName.text
                ).addOnSuccessListener {
                    // Re-keys the effect so the sign-in branch runs next.
                    successStep = 1
                }.addOnFailureListener {
                    // The toast shows at once. isProcessing is cleared two seconds later through
                    // the composable's own scope, which outlives restarts of this effect.
                    scope.launch {
                        delay(2000)
                        isProcessing = false
                    }
                    Toast.makeText(ctx, it.message ?: "error", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                delay(50)
                // Signs in with the same username and password just registered. On success the
                // username is recorded with setSignedInUser before successStep moves to 2.
                viewModel.signIn(username = userName.text, password = password.text)
                    .addOnSuccessListener {
                        viewModel.setSignedInUser(userName = userName.text, response = it)
                        successStep = 2
                    }
                    .addOnFailureListener {
                        // An immediate toast and a delayed reset of isProcessing, and the form
                        // returns so the button can resume the chain from this stage.
                        step = 0
                        clicked = false
                        scope.launch {
                            delay(2000)
                            isProcessing = false
                        }
                        Toast.makeText(ctx, it.message ?: "error", Toast.LENGTH_SHORT).show()
                    }
            }

            2 -> {
                // Sends the ids of the currently observed country, state and city, the gender
                // text, the username and the comma-joined interest string.
                viewModel.updateUser(
                    city_id = city.id,
                    state_id = state.id,
                    country_id = country.id,
                    gender = gender.text,
                    username = userName.text,
                    interest = interest
                ).addOnSuccessListener {
                    // On success this branch shows a welcome toast and advances step, which hides
                    // the form. isProcessing is not reset here.
                    Toast.makeText(ctx, "Welcome", Toast.LENGTH_SHORT).show()
                    step += 1
                    // Signed up and signed in: the graph takes the new user home.
                    onSignUp()
                }.addOnFailureListener {
                    step = 0
                    clicked = false
                    scope.launch {
                        delay(2000)
                        isProcessing = false
                    }
                    Toast.makeText(ctx, "${it.message}", Toast.LENGTH_SHORT).show()
                }
            }


        }
    }

    // Returns true only when no argument is blank, meaning empty or whitespace only. With no
    // arguments it returns true, because any over nothing is false. Example: ("ann", " ") gives
    // false.
    fun inputIsValid(vararg inputs: String): Boolean {
        return !inputs.any { it.isBlank() }
    }

    // Updates the error flags and reports whether the current step may continue
    fun canProceed(): Boolean {
        // Example: a password of three spaces trims to "", so isValid becomes false, while
        // isPasswordNull below checks the untrimmed length and stays false.
        val isValid = inputIsValid(
            firstName.text.trim(),
            lastName.text.trim(),
            userName.text.trim(),
            password.text.trim(),
            confirmPassword.text.trim(),
            email.text.trim(),
        )

        // These empty checks use the raw text length, whereas the email and username checks below
        // trim first.
        isPasswordNull.value = password.text.length == 0
        isPasswordUnequal.value = password.text != confirmPassword.text
        isLastNameNull.value = lastName.text.length == 0
        isEmailInvalid.value = !email.text.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+".toRegex())
        // Requires 3 to 36 ASCII letters or digits after trimming. "jo" fails as too short, "jo_1"
        // fails on the underscore, and "joe1" passes.
        isUserNameInvalid.value = !userName.text.trim().matches("[a-zA-Z0-9]{3,36}".toRegex())
        isFirstNameNull.value = firstName.text.length == 0

        // On step 0 the result combines the non-blank check, the email match and password
        // equality, while the other flags set above only feed the fields' error display. On any
        // other step it is true unless one of the location, interest, age or date-of-birth flags
        // is set.
        return if (step == 0) (isValid && !isEmailInvalid.value && !isPasswordUnequal.value) else !isSelectedCountryNull.value && !isSelectedStateNull.value && !isSelectedCityNull.value && !isSelectedInterestNull.value && !isTooYoung.value && !isDobNull.value
    }

    // The sheet holds the interest or location picker, and the scaffold body holds the form.
    BottomSheetScaffold(
        scaffoldState = bottomState,
        sheetElevation = 8.dp,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Search text is local to the sheet content and is cleared when Done is pressed.
                var search by remember {
                    mutableStateOf(TextFieldValue(""))
                }
                // Keyed on both the text and pickerType, so each keystroke or mode change asks the
                // profile view model to search again. Results come back through the LiveData
                // observed below.
                LaunchedEffect(search.text, pickerType) {
                    profileViewModel.search(pickerType, search.text)
                }
                // locations feeds the location modes and interests feeds the Interest mode. Both
                // start as empty lists until the LiveData emits.
                val locations = profileViewModel.locations.observeAsState(listOf()).value
                val interests = profileViewModel.interests.observeAsState(listOf()).value
                // Pending picks stay local to the sheet and reach the view model only when Done is
                // pressed. selectedLocation starts as a default Country() until a row is tapped.
                val selectedLocation = remember {
                    mutableStateOf(Country())
                }
                var selectedInterests by remember {
                    mutableStateOf<List<Interest>>(ArrayList())
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.background(Color.White)) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The back icon hides the keyboard and toggles the sheet without
                                // committing any pending pick.
                                Icon(
                                    painter = painterResource(id = R.drawable.back),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .clickable {
                                            scope.launch {
                                                signUpKeyboardHide(
                                                    keyboardController = keyboardController,
                                                    focusManager = focusManager,
                                                )

                                                if (bottomState.bottomSheetState.isExpanded) {
                                                    bottomState.bottomSheetState.collapse()
                                                } else {
                                                    bottomState.bottomSheetState.expand()
                                                }
                                            }
                                        },
                                    tint = textColor
                                )
                                Spacer(modifier = Modifier.width(20.dp))
                                Text(
                                    text = pickerType,
                                    modifier = Modifier.wrapContentSize(),
                                    color = textColor,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                            }
                            // Done commits first, then clears the search, hides the keyboard and
                            // toggles the sheet, so the view model holds the pick before the sheet
                            // moves.
                            Box(
                                modifier = Modifier
                                    .height(30.dp)
                                    .width(70.dp)
                                    .clickable {
                                        scope.launch {
                                            if (pickerType == "Interest") {
                                                // Replaces the whole interest list with the pending
                                                // selection. The launch runs on the composition's
                                                // main-thread scope, where setting a LiveData value
                                                // directly is allowed.
                                                profileViewModel.interest.value = selectedInterests
                                            } else {
                                                // Passes the current mode string and the picked
                                                // Country. If no row was tapped, that is the default
                                                // Country().
                                                profileViewModel.selectLocation(pickerType, selectedLocation.value)
                                            }
                                            search = TextFieldValue("")
                                            signUpKeyboardHide(
                                                keyboardController = keyboardController,
                                                focusManager = focusManager,
                                            )
                                            if (bottomState.bottomSheetState.isExpanded) {
                                                bottomState.bottomSheetState.collapse()
                                            } else {
                                                bottomState.bottomSheetState.expand()
                                            }
                                        }
                                    }
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(blue2)
                            ) {
                                Text(
                                    text = "Done",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center),
                                    color = white,
                                    fontSize = 15.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        Box(modifier = Modifier.padding(start = 10.dp, top = 23.dp)) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_outline_info_24),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.TopStart),
                                tint = blue8
                            )
                            // The info text switches between an interest hint and a location hint,
                            // depending on the mode.
                            Text(
                                text = if (pickerType == "Interest") {
                                    stringResource(id = R.string.reach_out_to_more_people_with_similar_interest_as_you)
                                } else {
                                    stringResource(id = R.string.choose_a_location_and_target_people_in_that_region_with_your_post)
                                },
                                modifier = Modifier
                                    .padding(start = 30.dp, end = SizeUtil().getWidth(56.dp))
                                    .align(Alignment.Center)
                                    .wrapContentSize(),
                                color = textColor,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start
                            )
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                        TextField(
                            value = search,
                            onValueChange = { search = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 20.dp),
                            placeholder = {
                                Text(text = pickerType)
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(15),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.Gray,
                                disabledTextColor = Color.Transparent,
                                backgroundColor = gray_al,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                placeholderColor = Color.Gray
                            )
                        )
                        // Interest mode offers a free-text entry plus a toggleable list, and every
                        // other mode shows a single-choice location list.
                        if (pickerType == "Interest") {
                            // Shown only when the search text is not a substring of all lowercased
                            // titles joined with spaces. With titles Music and Art the joined text
                            // is "music art": "jazz" shows the entry, while "sic" or "c a" hides
                            // it. An empty search is always contained, so the entry stays hidden.
                            AnimatedVisibility(
                                visible = !interests.joinToString(" ") { it.title.toString().lowercase() }
                                    .contains(search.text.lowercase())
                            ) {
                                Text(
                                    text = search.text,
                                    color = blue2,
                                    fontSize = 17.sp,
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp)
                                        .clickable {
                                            // Each tap appends an Interest that carries only the
                                            // typed title to the pending selection.
                                            selectedInterests = selectedInterests + Interest(title = search.text)
                                        }
                                )
                            }
                            LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
                                // Tapping a row toggles it in or out of the pending list.
                                // Membership is checked with contains, which relies on Interest's
                                // equals, and selected rows are drawn in blue2.
                                items(interests) { item ->
                                    Text(
                                        text = item.title.toString(),
                                        color = if (selectedInterests.contains(item)) blue2 else textColor,
                                        fontSize = 17.sp,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 10.dp)
                                            .clickable {
                                                selectedInterests = if (selectedInterests.contains(item)) {
                                                    selectedInterests - item
                                                } else {
                                                    selectedInterests + item
                                                }
                                            }
                                    )
                                }
                            }
                        } else {
                            // Single choice: tapping a row replaces selectedLocation, and the
                            // matching row is drawn in blue2.
                            LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
                                items(locations) { location ->
                                    Text(
                                        text = location.name,
                                        color = if (selectedLocation.value == location) blue2 else textColor,
                                        fontSize = 17.sp,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 10.dp)
                                            .clickable { selectedLocation.value = location }
                                    )
                                }
                            }
                        }
                    }
                    // In Interest mode, custom picks that are absent from the server list count
                    // toward content. With no results and one typed interest selected, the list is
                    // not empty and no spinner shows.
                    val isEmpty = if (pickerType == "Interest") {
                        (interests + selectedInterests.filter { !interests.contains(it) }).isEmpty()
                    } else {
                        locations.isEmpty()
                    }
                    if (isEmpty) {
                        // The spinner is centered over the sheet whenever the list is empty, which
                        // covers both waiting for data and a search with no matches.
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
        }
    ) { it1->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center

        ) {

            // The form is visible only at step 0, and AnimatedVisibility animates it out when step
            // advances.
            AnimatedVisibility(
                visible = step == 0
            ) {
                // verticalScroll lets the tall form scroll when the screen or the open keyboard
                // leaves too little height.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // Zero-thickness white dividers act as vertical spacers. A vertical padding of
                    // 12 dp gives 24 dp of space, and 16 dp gives 32 dp.
                    Divider(
                        thickness = 0.dp,
                        color = white,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                    )
                    Divider(
                        thickness = 0.dp,
                        color = white,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.welcome),
                        color = textColor,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Text(
                        text = stringResource(id = R.string.sign_up_to_continue),
                        color = textColor,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.W500
                    )

                    Divider(
                        thickness = 0.dp,
                        color = white,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                    )

                    // The change handler stores the new value, recomputes the first-name flag from
                    // its length, and resets every other error flag so stale errors vanish while
                    // the user types.
                    FidleTextField(
                        label = stringResource(id = R.string.first_name),
                        onValueChanged = {
                            firstName = it
                            isFirstNameNull.value = it.text.length == 0
                            isDobNull.value = false
                            isPasswordNull.value = false
                            isPasswordUnequal.value = false
                            isUserNameInvalid.value = false
                            isLastNameNull.value = false
                            isPasswordUnequal.value = false
                            isSelectedCountryNull.value = false
                            isSelectedStateNull.value = false
                            isSelectedCityNull.value = false
                            isSelectedInterestNull.value = false
                            isTooYoung.value = false
                            isDobNull.value = false
                        },
                        value = firstName,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Text,
                        inputType = InputType(
                            singleLine = true,
                        ),
                        isNull = isFirstNameNull.value
                    )
                    // Stores the last name and runs the same flag-reset block as the first-name
                    // handler.
                    FidleTextField(
                        label = stringResource(id = R.string.last_name),
                        onValueChanged = {
                            lastName = it
                            isFirstNameNull.value = false
                            isDobNull.value = false
                            isPasswordNull.value = false
                            isPasswordUnequal.value = false
                            isUserNameInvalid.value = false
                            isLastNameNull.value = false
                            isPasswordUnequal.value = false
                            isSelectedCountryNull.value = false
                            isSelectedStateNull.value = false
                            isSelectedCityNull.value = false
                            isSelectedInterestNull.value = false
                            isTooYoung.value = false
                            isDobNull.value = false

                        },
                        value = lastName,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Text,
                        inputType = InputType(
                            singleLine = true,
                        ),
                        isNull = isLastNameNull.value
                    )
                    // Errors here come from isEmailInvalid, and isEmail is passed through to
                    // FidleTextField along with the email keyboard.
                    FidleTextField(

                        label = stringResource(id = R.string.e_mail),
                        onValueChanged = {
                            email = it
                            isFirstNameNull.value = false
                            isDobNull.value = false
                            isPasswordNull.value = false
                            isPasswordUnequal.value = false
                            isUserNameInvalid.value = false
                            isLastNameNull.value = false
                            isPasswordUnequal.value = false
                            isSelectedCountryNull.value = false
                            isSelectedStateNull.value = false
                            isSelectedCityNull.value = false
                            isSelectedInterestNull.value = false
                            isTooYoung.value = false
                            isDobNull.value = false

                        },
                        value = email,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email,
                        inputType = InputType(
                            singleLine = true,
                        ),
                        isNull = isEmailInvalid.value,
                        isEmail = true
                    )
                    // Errors here come from isUserNameInvalid, which canProceed sets from the
                    // 3-to-36 alphanumeric rule.
                    FidleTextField(
                        label = stringResource(id = R.string.user_name),
                        onValueChanged = {

                            userName = it
                            isFirstNameNull.value = false
                            isDobNull.value = false
                            isPasswordNull.value = false
                            isPasswordUnequal.value = false
                            isUserNameInvalid.value = false
                            isLastNameNull.value = false
                            isPasswordUnequal.value = false
                            isSelectedCountryNull.value = false
                            isSelectedStateNull.value = false
                            isSelectedCityNull.value = false
                            isSelectedInterestNull.value = false
                            isTooYoung.value = false
                            isDobNull.value = false

                        },
                        value = userName,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Text,
                        inputType = InputType(
                            singleLine = true,
                        ),
                        isNull = isUserNameInvalid.value,
                        isUserName = true,


                    )
                    // The eye icon's onClick flips isPasswordVisible, which is passed back as
                    // isVisible.
                    FidleTextField(

                        label = stringResource(id = R.string.password),
                        onValueChanged = {
                            password = it
                            isFirstNameNull.value = false
                            isDobNull.value = false
                            isPasswordNull.value = false
                            isPasswordUnequal.value = false
                            isUserNameInvalid.value = false
                            isLastNameNull.value = false
                            isPasswordUnequal.value = false
                            isSelectedCountryNull.value = false
                            isSelectedStateNull.value = false
                            isSelectedCityNull.value = false
                            isSelectedInterestNull.value = false
                            isTooYoung.value = false
                            isDobNull.value = false

                        },
                        isNull = isPasswordNull.value,
                        value = password,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Password,
                        inputType = InputType(
                            isPassword = true,
                        ),
                        isVisible = isPasswordVisible,
                        trailingIcon = R.drawable.eye_icon_green,
                        onClick = {
                            isPasswordVisible = !isPasswordVisible
                        }
                    )
                    // The mismatch error uses isUnEqual, fed by canProceed's comparison of the raw
                    // password texts. Its eye toggle has its own saveable flag.
                    FidleTextField(

                        label = stringResource(id = R.string.confirm_password),
                        onValueChanged = {
                            confirmPassword = it
                            isFirstNameNull.value = false
                            isDobNull.value = false
                            isPasswordNull.value = false
                            isPasswordUnequal.value = false
                            isUserNameInvalid.value = false
                            isLastNameNull.value = false
                            isPasswordUnequal.value = false
                            isSelectedCountryNull.value = false
                            isSelectedStateNull.value = false
                            isSelectedCityNull.value = false
                            isSelectedInterestNull.value = false
                            isTooYoung.value = false
                            isDobNull.value = false
                        },
                        isUnEqual = isPasswordUnequal.value,
                        value = confirmPassword,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Password,
                        inputType = InputType(isPassword = true),
                        isVisible = isConfirmPasswordVisible,
                        trailingIcon = R.drawable.eye_icon_green,
                        onClick = {
                            isConfirmPasswordVisible = !isConfirmPasswordVisible
                        }
                    )

                    Divider(
                        thickness = 0.dp,
                        color = white,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp)
                    )

                    // canProceed runs first and also sets the error flags shown on the fields.
                    // Only a true result starts register, or resumes the chained effect once the
                    // account exists, and the button gets isProcessing as isClicked while the
                    // call is pending.
                    SignButton(
                        label = stringResource(id = R.string.create_account),
                        shape = RectangleShape,
                        isClicked = isProcessing,
                        onClick = {
                            if (canProceed()) {
                                if (successStep > 0) {
                                    step += 1
                                    clicked = true
                                    return@SignButton
                                }
                                isProcessing = true
                                viewModel.register(
                                    username = userName.text,
                                    password = password.text,
                                    confirmPassword = confirmPassword.text,
                                    email = email.text,
                                    firstName = firstName.text,
                                    lastName = lastName.text
                                ).addOnSuccessListener {
                                    // isProcessing is cleared before step advances, so the button
                                    // is idle if the user goes back to the form.
                                    isProcessing = false
                                    step += 1
                                    // The account exists, so the chained effect goes on from its
                                    // sign-in stage: sign in, then send the profile.
                                    successStep = 1
                                    clicked = true
                                }.addOnFailureListener {
                                    // After a failure, the button keeps its clicked state for two
                                    // seconds while the toast shows the message, or "error" when
                                    // the message is null.
                                    scope.launch {
                                        delay(2000)
                                        isProcessing = false
                                    }
                                    Toast.makeText(ctx, it.message ?: "error", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(top = 6.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.already_have_an_account),
                            color = textColor,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Normal,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // onLogin is passed straight in as the click handler, and this screen
                        // changes no state before leaving.
                        TextButton(onClick = onLogin) {
                            Text(
                                text = stringResource(id = R.string.login),
                                color = textColor,
                                fontSize = 17.sp,
                                maxLines = 1,
                                fontWeight = FontWeight.Black,
                                lineHeight = 23.sp,
                            )
                        }
                    }
                   // Agreement line, with the terms link drawn in blue2.
                   Row(
                       verticalAlignment = CenterVertically,
                       horizontalArrangement = Center,
                       modifier = Modifier.fillMaxWidth()
                   ) {
                       Text(text = stringResource(id = R.string.by_continuing_you_hereby_agree_to_the), fontWeight = W400, fontSize = 15.sp, color = textColor)
                       Spacer(modifier = Modifier.width(3.dp))
                       // Tapping opens the terms page through the composition's UriHandler.
                       // overflow only takes effect if the row squeezes this text.
                       Text(
                           text = stringResource(id = R.string.terms_conditions),
                           fontWeight = W400,
                           fontSize = 15.sp,
                           color = blue2,
                           overflow = TextOverflow.Ellipsis,
                           modifier = Modifier.clickable{uriHandler.openUri("https://app.example/terms")}
                       )
                   }

                }
            }

        }


    }

}
