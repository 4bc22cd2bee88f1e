/*
 * Renders a profile completion form with country, state, city and interest pickers and a gender
 * choice, and submits it through AuthViewModel. All four pickers share one bottom sheet. Each card
 * receives the scaffold state and a setter for trigger, and trigger decides whether the sheet
 * lists interests or locations, what its title and hint say, and where Done stores the choice.
 * Selections are written into ProfileViewModel and read back here through LiveData, so the form
 * shows the view model's values rather than local copies. Submit first runs canProceed, which sets
 * every error flag, then launches updateProfile and calls onBack once it returns.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.blue3
import com.telvedex.fidle.ui.theme.blue8
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.launch

/**
 * The two view models have separate roles here: profileViewModel supplies the current user, the
 * picked locations and interests, and the search lists, while viewModel is only used for the final
 * updateProfile call. Both default to hiltViewModel(), so a caller may pass its own instances, and
 * onBack defaults to doing nothing.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun UpdateProfile(
    onBack: () -> Unit = {},
    viewModel: AuthViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    // Until me emits, observeAsState returns a blank User(), so username holds that default's
    // value. The Submit lambda captures whatever value the latest recomposition read.
    val username = profileViewModel.me.observeAsState(User()).value.username
    // The error flags are only written by canProceed, so no red border or message shows until
    // Submit is pressed once. After that they are recomputed on every press.
    var genderError by remember {
        mutableStateOf(false)
    }
    // Stays empty until a gender button is tapped; canProceed treats the empty string as missing.
    var gender by remember {
        mutableStateOf("")
    }
    var countryError by remember {
        mutableStateOf(false)
    }
    var stateError by remember {
        mutableStateOf(false)
    }
    var cityError by remember {
        mutableStateOf(false)
    }
    var interestError by remember {
        mutableStateOf(false)
    }

    // Every flag is assigned before the return, so one press reports all missing fields at once
    // instead of stopping at the first. A location counts as missing when its id is empty, as with
    // the default Country() the observers fall back to. Example: a picked country, a state left at
    // its default and a set gender give stateError true and a false result, so nothing is
    // submitted.
    fun canProceed(country: Country, state: Country, interest: String, city: Country): Boolean {
        countryError = country.id.isEmpty()
        stateError = state.id.isEmpty()
        interestError = interest.isEmpty()
        cityError = city.id.isEmpty()
        genderError = gender.isEmpty()

        // city and interest are flagged but don't block submitting
        return !countryError && !stateError && !genderError
    }
    // Tied to this composition, so the sheet animations and the submit coroutine are cancelled if
    // the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Names the sheet's current mode, and the cards set it through the callbacks passed below. The
    // value "Interest" switches the sheet to interest search and multi-select. Any other value is
    // shown as the sheet title and placeholder, selects the location list, and is passed to
    // setLocation on Done.
    var trigger by remember {
        mutableStateOf("")
    }
    // Each location falls back to an empty Country() before its LiveData emits, which canProceed
    // reads as not chosen.
    val selectedCountry = profileViewModel.country.observeAsState(Country()).value
    val selectedState = profileViewModel.state.observeAsState(Country()).value
    val selectedCity = profileViewModel.city.observeAsState(Country()).value
    // Interests are flattened into one display string; for example, Music and Art become "Music,
    // Art". The same string goes to the interest card, to canProceed (where empty means none
    // picked) and to updateProfile.
    val interest = profileViewModel.interest.observeAsState(initial = listOf()).value
        .joinToString(", ") { it.name }
    /*
    Hides the keyboard and clears the focus from the text field once the sheet is collapsed,
    so the keyboard doesn't stay open while the bottomSheetScaffold animates.
     */
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on isAnimationRunning, the effect restarts each time a sheet animation starts or ends,
    // and once at first composition. It acts only when the sheet reads as collapsed at that
    // moment.
    LaunchedEffect(bottomSheetScaffoldState.bottomSheetState.isAnimationRunning) {
        if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
            coroutineScope.launch {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }
    // With a zero peek height the sheet is fully hidden while collapsed. The scaffold's body below
    // holds the form itself.
    BottomSheetScaffold(
        sheetContent = {
            Box(modifier = Modifier
                .fillMaxSize()
                ) {
                // The query lives inside the sheet content, so Done clears it, but closing the
                // sheet with the back icon keeps it.
                var searchText by remember {
                    mutableStateOf(TextFieldValue(""))
                }
                // Reruns on every keystroke and whenever trigger changes, passing both values to
                // searchInterests. A new key cancels the previous run. The lists shown below are
                // read from the locations and interests LiveData.
                LaunchedEffect(key1 = searchText.text, key2 = trigger) {
                    profileViewModel.searchInterests(searchText.text, trigger)
                }
                val locations = profileViewModel.locations.observeAsState(listOf()).value
                val interests = profileViewModel.interests.observeAsState(listOf()).value
                // Holds the last location tapped in the list. Done sends it even if nothing was
                // tapped, in which case it is still the default Country().
                val location = remember {
                    mutableStateOf(Country())
                }
                // Interests chosen in this sheet, which Done passes as a whole list to
                // setInterest. Each tap replaces the list with a new one rather than mutating it,
                // because mutableStateOf only notices reassignment.
                var selectedInterests by remember {
                    mutableStateOf<List<Interest>>(arrayListOf())
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The white background keeps the sheet opaque over the form, since the outer
                    // boxes set no color.
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                modifier = Modifier
                                    .weight(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The back icon hides the keyboard and closes the sheet without
                                // writing anything to profileViewModel.
                                Icon(
                                    painter = painterResource(id = R.drawable.back),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .clickable {
                                            coroutineScope.launch {
                                                keyboardController?.hide()
                                                focusManager.clearFocus()
                                                bottomSheetScaffoldState.bottomSheetState.collapse()
                                            }
                                        },
                                    tint = textColor
                                )
                                Spacer(modifier = Modifier.width(20.dp))
                                // The title shows the raw trigger value.
                                Text(
                                    text = trigger,
                                    modifier = Modifier.wrapContentSize(),
                                    color = textColor,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                            }
                            // Done commits the sheet's pick according to trigger and clears the
                            // search text. It then hides the keyboard and collapses the sheet
                            // inside a coroutine, because collapse is a suspend call.
                            Box(
                                modifier = Modifier
                                    .height(30.dp)
                                    .width(70.dp)
                                    .clickable {
                                        // Interest mode stores the whole multi-select list. Every
                                        // other mode passes trigger along with the single tapped
                                        // location.
                                        if (trigger == "Interest") profileViewModel.setInterest(selectedInterests)
                                        else profileViewModel.setLocation(trigger, location.value)
                                        searchText = TextFieldValue("")
                                        location.value = Country()
                                        coroutineScope.launch {
                                            keyboardController?.hide()
                                            focusManager.clearFocus()
                                            bottomSheetScaffoldState.bottomSheetState.collapse()
                                        }
                                    }
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(blue2)
                            ) {
                                Text(text = "Done",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center),
                                    color = white,
                                    fontSize = 15.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // The hint below the header changes with the mode, so one layout serves
                        // both the interest and location pickers.
                        Box(modifier = Modifier.padding(10.dp, 23.dp, 0.dp, 0.dp)) {
                            Icon(painter = painterResource(id = R.drawable.ic_outline_info_24),
                                contentDescription = "", modifier = Modifier.align(
                                    Alignment.TopStart), tint = blue8)
                            Text(
                                text = if(trigger == "Interest")
                                    "Reach out to more people with similar interest as you"
                                else "Choose a location and target people in that region with your post.",
                                modifier = Modifier
                                    .padding(start = 30.dp, end = SizeUtil().getWidth(56.dp))
                                    .align(
                                        Alignment.Center
                                    )
                                    .wrapContentSize(),
                                color = textColor,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start
                            )
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                        // Typing updates searchText, which the effect keyed on its text turns into
                        // a new searchInterests call.
                        TextField(
                            value = searchText,
                            onValueChange = { searchText = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp,20.dp),
                            placeholder = {
                                Text(text = trigger)
                            },
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.Gray,
                                disabledTextColor = Color.Transparent,
                                backgroundColor = gray_al,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                placeholderColor = Color.Gray
                            ),
                            shape = RoundedCornerShape(15),
                            singleLine = true
                        )
                        // Interest mode shows a multi-select list, and any other trigger shows a
                        // single-select location list.
                        if(trigger == "Interest") {
                            // Visible only when the lowercased query is not a substring of all
                            // interest names joined with spaces. An empty query is contained in
                            // any string, so this block stays hidden until something is typed.
                            // Example: names "art music" and query "dance" make it visible.
                            AnimatedVisibility(visible = !interests.joinToString(" ") { it.name }
                                .contains(searchText.text.lowercase())) {

                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    // Lists the typed query followed by the interests selected so
                                    // far in this sheet.
                                    Text(text = searchText.text)
                                    selectedInterests.forEach {
                                        Text(text = it.name )
                                    }

                                }
                            }
                            LazyColumn(modifier = Modifier
                                .padding(20.dp, 0.dp)) {
                                // Tapping an item toggles it. With [Art] selected, tapping Art
                                // gives [] and tapping Music gives [Art, Music]. Both contains and
                                // minus rely on Interest equality.
                                items(interests, itemContent = { item ->
                                    Text(
                                        text = item.name,
                                        modifier = Modifier.clickable {
                                            selectedInterests = if (selectedInterests.contains(item))
                                                selectedInterests - item
                                            else selectedInterests + item
                                        }
                                    )
                                })
                            }
                        }else {
                            // Location mode keeps only one pending pick, so tapping a second row
                            // replaces the first.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(20.dp,0.dp)
                            ) {
                                // A tap only records the item; nothing is committed until Done is
                                // pressed.
                                items(locations, itemContent = { item ->
                                    Text(
                                        text = item.name,
                                        modifier = Modifier.clickable {
                                            location.value = item
                                        }
                                    )
                                })
                            }
                        }
                    }
                }
            }

        },
        sheetPeekHeight = 0.dp,
        sheetElevation = 8.dp,
        scaffoldState = bottomSheetScaffoldState
    ) {
        // The form scrolls vertically, so the four cards, the gender buttons and Submit stay
        // reachable on short screens.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(15.dp)
            ) {
                // TextCompose takes its modifier through the modifierx parameter, used the same
                // way by every label below.
                TextCompose(
                    text = "Complete your Profile", modifierx = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterHorizontally),
                    color = textColor, weight = FontWeight.Bold, size = 20,
                    alignment = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(50.dp))
                // Each picker card gets a red border when its flag is set, and a required message
                // appears beneath it.
                Card(
                    modifier = Modifier.height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = blue3,
                    border = BorderStroke(1.dp, if(countryError) red else Color.Transparent)) {
                    // The card receives the scope, the scaffold state and a trigger setter, so it
                    // can drive the shared sheet and set its mode. It also receives the current
                    // selection to display.
                    cardContentCountry(coroutineScope, bottomSheetScaffoldState, { trigger = it },
                        selectedCountry)
                }
                if(countryError) {
                    TextCompose(text = "this field is required", modifierx = Modifier
                        .padding(10.dp, 5.dp)
                        .wrapContentHeight(),
                        color = Color.Red, weight = FontWeight.Normal, size = 14,
                        alignment = TextAlign.Center)
                }
                Spacer(modifier = Modifier.height(15.dp))
                Card(
                    modifier = Modifier.height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = blue3,
                    border = BorderStroke(1.dp, if(stateError) red else Color.Transparent)
                ) {
                    cardContentState(coroutineScope,
                        bottomSheetScaffoldState, {trigger = it}, selectedState)
                }
                if(stateError) {
                    TextCompose(text = "this field is required", modifierx = Modifier
                        .padding(10.dp, 5.dp)
                        .wrapContentHeight(),
                        color = Color.Red, weight = FontWeight.Normal, size = 14,
                        alignment = TextAlign.Center)
                }
                Spacer(modifier = Modifier.height(15.dp))
                Card(
                    modifier = Modifier.height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = blue3,
                    border = BorderStroke(1.dp, if(cityError) red else Color.Transparent)
                ) {
                    cardContentCity(
                        coroutineScope,
                        bottomSheetScaffoldState, {trigger = it}, selectedCity)
                }
                if(cityError) {
                    TextCompose(text = "this field is required", modifierx = Modifier
                        .padding(10.dp, 5.dp)
                        .wrapContentHeight(),
                        color = Color.Red, weight = FontWeight.Normal, size = 14,
                        alignment = TextAlign.Center)
                }
                Spacer(modifier = Modifier.height(15.dp))
                Card(
                    modifier = Modifier.height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = blue3,
                    border = BorderStroke(1.dp, if(interestError) red else Color.Transparent)
                ) {
                    // Unlike the location cards, the interest card gets the joined display string
                    // rather than a Country.
                    cardContentInterest(
                        coroutineScope,
                        bottomSheetScaffoldState, {trigger = it}, interest)
                }
                if(interestError) {
                    TextCompose(text = "this field is required", modifierx = Modifier
                        .padding(10.dp, 5.dp)
                        .wrapContentHeight(),
                        color = Color.Red, weight = FontWeight.Normal, size = 14,
                        alignment = TextAlign.Center)
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Only a label; the gender value itself is held in the gender state and set by the
                // buttons below.
                TextCompose(
                    text = "Gender", modifierx = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterHorizontally),
                    color = Color.Gray, weight = FontWeight.Normal, size = 15,
                    alignment = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // These flags are remembered inside the Row and hold the highlight state of the
                    // two gender buttons: maleClicked marks Male and femaleClicked marks Female.
                    var genderClicked by remember {
                        mutableStateOf(false)
                    }
                    var femaleClicked by remember {
                        mutableStateOf(false)
                    }
                    var maleClicked by remember {
                        mutableStateOf(false)
                    }
                    // Colors are recomputed from the flags on every recomposition, so a
                    // highlighted button turns deepBlue with white text and the other stays
                    // lightBlue with gray text.
                    val enabledColors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = if (maleClicked) deepBlue else lightBlue,
                        contentColor = if (maleClicked) Color.White else Color.Gray
                    )
                    // Tapping Male flips its own highlight, clears the Female highlight and sets
                    // gender to "Male". The Female button does the mirror image.
                    Button(
                        onClick = {
                            maleClicked = !maleClicked
                            femaleClicked = false
                            gender = if (maleClicked) "Male" else ""
                        },
                        modifier = Modifier
                            .width(100.dp)
                            .height(45.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        colors = enabledColors

                    ) {
                        Text(
                            text = "Male",
                            fontWeight = if (genderClicked) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                    Spacer(modifier = Modifier.width(15.dp))
                    val enabledColors1 = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = if (femaleClicked) deepBlue else lightBlue,
                        contentColor = if (femaleClicked) Color.White else Color.Gray
                    )

                    // Clearing maleClicked here keeps at most one button highlighted, matching the
                    // single gender string that is submitted.
                    Button(
                        onClick = {
                            femaleClicked = !femaleClicked
                            maleClicked = false
                            gender = if (femaleClicked) "Female" else ""
                        },
                        modifier = Modifier
                            .width(110.dp)
                            .height(45.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        colors = enabledColors1

                    ) {
                        Text(
                            text = "Female",
                            fontWeight = if (genderClicked) FontWeight.Bold else FontWeight.Normal
                        )
                    }

                }
                val text = remember { mutableStateOf("") }
                Spacer(modifier = Modifier.height(60.dp))
                // While updateProfile runs, loading swaps the label for a spinner and enabled
                // blocks repeat taps. Both are reset only after the call returns.
                var loading by remember { mutableStateOf(false) }
                var enabled by remember { mutableStateOf(true) }
                var enabledColors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = deepBlue,
                    contentColor = Color.White
                )

                Button(
                    onClick = {
                        if (canProceed(selectedCountry, selectedState, interest, selectedCity)) {
                            enabled = false
                            loading = true
                            // The update runs in the composition's scope, and onBack is called
                            // only after updateProfile returns, so the screen closes after the
                            // request rather than before.
                            coroutineScope.launch {
                                viewModel.updateProfile(
                                    username, gender, selectedCountry, selectedState, selectedCity,
                                    interest, context
                                )
                                loading = false
                                enabled = true
                                onBack()
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    enabled = enabled,
                    colors = enabledColors
                ) {
                    // A 20dp spinner fits inside the 50dp button, so the button keeps its height
                    // while loading.
                    if (loading) {
                        CircularProgressIndicator(
                            color = Color.White,
                            modifier = Modifier.size(20.dp)
                        )
                    } else {
                        Text(text = "Submit")
                    }
                }
            }
        }
    }
}
