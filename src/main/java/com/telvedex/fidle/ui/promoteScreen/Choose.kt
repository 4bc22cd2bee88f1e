/*
 * Builds a Compose screen that searches and picks either interests or a location for boosting a
 * post, with the mode set by the trigger string ("Interest" or "Location"). Text typed in the
 * search field is kept in local state, and a keyed effect turns each change of it into a search
 * call on BoostPostViewModel. The view model's LiveData results come back as lists that feed the
 * item rows, and those rows write the user's pick into selection state held by this screen.
 * Tapping Done hands that selection to the view model and pops back, so the earlier screen reads
 * the choice from the same view model instance.
 */
package com.telvedex.fidle.ui.promoteScreen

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.screens.promoteScreen.BoostPostViewModel
import com.telvedex.fidle.ui.theme.Blue2
import com.telvedex.fidle.ui.theme.Blue8
import com.telvedex.fidle.ui.theme.Gray_al
import com.telvedex.fidle.ui.theme.TextColor
import com.telvedex.fidle.ui.theme.White
import com.telvedex.fidle.utils.SizeUtil
import timber.log.Timber

@Composable
fun Choose(
    boostPostViewModel: BoostPostViewModel,
    navController: NavController,
    trigger: String
) {

    // Keyed on Unit, so this runs only once each time the screen enters composition, and it always
    // asks for locations with an empty query whatever the trigger is.
    LaunchedEffect(Unit) {
        boostPostViewModel.searchLocations("")
    }
    val searchState = remember { mutableStateOf(TextFieldValue("")) }
    // Keyed on the query text, so the effect is launched again each time the text changes,
    // including the first composition with "". Any trigger other than the two known values runs no
    // search here.
    LaunchedEffect(searchState.value.text) {
        if (trigger == "Interest")
            boostPostViewModel.searchInterest(searchState.value.text)
        else if (trigger == "Location")
            boostPostViewModel.searchLocations(searchState.value.text)
    }
    // Both lists start empty until the LiveData emits, so the list below stays blank until the
    // first search result arrives.
    val locations = boostPostViewModel.locations.observeAsState(listOf()).value
    val interests = boostPostViewModel.interests.observeAsState(listOf()).value
    // The selection lives only in this composable's remembered state. If Done is tapped before a
    // row is picked, chooseLocation receives a default Location().
    val selectedLocation = remember { mutableStateOf(Location()) }
    // This starts as an empty list, so tapping Done with nothing ticked passes an empty list to
    // setInterest.
    val selectedInterests = remember { mutableStateOf<List<Interest>>(mutableListOf()) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the back arrow and title all the width the Done box does not
                // use, which keeps Done at the end of the row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.back), contentDescription = "",
                        modifier = Modifier
                            .padding(10.dp)
                            .clickable { navController.navigateUp() },
                        tint = TextColor
                    )

                    Spacer(Modifier.width(20.dp))

                    Text(
                        text = "Boost Post",
                        modifier = Modifier.wrapContentSize(),
                        color = TextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }
                // clickable comes before clip and background in the chain, so the whole 70x30 dp
                // box reacts to taps, while the rounding and colour only change how the box is
                // drawn.
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .width(70.dp)
                        .clickable {
                            // A trigger that matches neither value makes Done do nothing: it does
                            // not save a choice and does not navigate back.
                            if (trigger == "Interest") {
                                  Timber.d("Interest ${selectedInterests.value}")
                                // The selection is stored before navigateUp because the previous
                                // screen reads it from the shared view model once it is visible
                                // again.
                                boostPostViewModel.setInterest(selectedInterests.value)
                                navController.navigateUp()
                            }
                            else if (trigger == "Location") {
                                 Timber.d("Location ${selectedLocation.value}")
                                boostPostViewModel.chooseLocation(selectedLocation.value)
                                navController.navigateUp()
                            }
                        }
                        .clip(RoundedCornerShape(10.dp))
                        .background(Blue2)
                ) {
                    Text(
                        text = "Done",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = White,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The icon and text overlap inside this Box, and the text's 30 dp start padding leaves
            // room for the icon at the top start.
            Box(modifier = Modifier.padding(start = 10.dp, top = 23.dp)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopStart),
                    tint = Blue8
                )

                // Every trigger other than "Interest" shows the location sentence, including an
                // empty or unknown trigger.
                Text(
                    text = if (trigger == "Interest") {
                        "Reach out to more people with similar interest as you"
                    } else {
                        "Choose a location and target people in that " +
                                "region with your post."
                    },
                    modifier = Modifier
                        .padding(start = 30.dp, end = SizeUtil().getWidth(56.dp))
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    color = TextColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }

            Spacer(Modifier.height(15.dp))

            // Each edit sets searchState, and a change in its text relaunches the search effect
            // above, so every keystroke starts a search. A change that only moves the cursor keeps
            // the same text and does not relaunch it.
            TextField(
                value = searchState.value,
                onValueChange = { newText -> searchState.value = newText },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                placeholder = { Text(text = "Search $trigger") },
                singleLine = true,
                shape = RoundedCornerShape(15),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Gray_al,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray
                )
            )

            // Only the list that matches the trigger is shown, and an unknown trigger shows no
            // list at all.
            if (trigger == "Interest") {
                LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
                    // Rows are keyed by their position in the list, and each row gets the same
                    // selectedInterests state to read and update.
                    items(interests) {
                        InterestItem(item = it, selectedInterests)
                    }
                }
            } else if (trigger == "Location") {
                // reversed() builds a new list on every recomposition, so results [A, B, C] are
                // shown as C, B, A.
                LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
                    // newest locations first
                    items(locations.reversed()) {
                        LocationItem(location = it, selectedLocation = selectedLocation)
                    }
                }
            }
        }
    }
}


/**
 * The preview makes its own BoostPostViewModel and passes an empty trigger. It therefore shows the
 * location sentence, the placeholder "Search " and no list, and its Done button does nothing.
 */
@Preview
@Composable
fun pev() {
    Choose(
        boostPostViewModel = BoostPostViewModel(),
        navController = rememberNavController(),
        trigger = ""
    )
}
