/*
 * Renders the audience-targeting step: a location picker, an interest picker, an age range slider
 * and a gender choice, ending in a Continue button. Starting values come from LiveData on the
 * BoostPostViewModel, while slider and gender edits stay in local Compose state until Continue is
 * pressed. Location and interest are edited on other routes reached through the NavController, and
 * this screen reads their current values back only from the same view model. Continue first checks
 * those two values locally, marking a missing one with a red border, then calls validate inside a
 * coroutine and navigates to the Budget route only on a Success result.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.Typography
import com.telvedex.fidle.ui.theme.blue3
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the whole screen from the view model's observed state; Card with an onClick parameter is
 * an experimental Material API, hence the opt-in. The NavController's graph has to contain the
 * LocationAud, Interest and Budget routes that are navigated to below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Audience(navController: NavController, boostPostViewModel: BoostPostViewModel) {
    // Bounds of the age slider; the thumbs can't be dragged outside 16 to 80, and the 28 and 50
    // fallbacks below lie inside this range.
    val range: ClosedFloatingPointRange<Float> = 16f..80f
    // observeAsState supplies 28 and 50 until the LiveData emits, so the first frame always has a
    // usable age range.
    val minAge by boostPostViewModel.minAge.observeAsState(28)
    val maxAge by boostPostViewModel.maxAge.observeAsState(50)
    val selectGender by boostPostViewModel.gender.observeAsState("All")
    // Seeded once, on first composition, from whatever minAge and maxAge hold at that moment;
    // rememberSaveable has no keys, so later emissions from the view model don't move the slider,
    // and the user's drag survives recompositions and trips to other routes. Example: with no
    // emission yet the range starts at 28.0..50.0.
    var ageRange by rememberSaveable(
        stateSaver = listSaver<ClosedFloatingPointRange<Float>, Float>(
            save = { listOf(it.start, it.endInclusive) },
            restore = { it[0]..it[1] }
        )
    ) { mutableStateOf(minAge.toFloat()..maxAge.toFloat()) }
    // Local copy of the selected gender, seeded once like ageRange; the buttons below change only
    // this copy, and it leaves the screen only as an argument to validate.
    var gender by rememberSaveable { mutableStateOf(selectGender) }
    val progress by remember { mutableStateOf(false) }
    // Each flag reads gender inside derivedStateOf, so a button recolours exactly when the
    // selection moves onto or off it; only one can be true because gender holds a single string.
    val isFemale by remember { derivedStateOf { gender == "Female" } }
    val isMale by remember { derivedStateOf { gender == "Male" } }
    val isAll by remember { derivedStateOf { gender == "All" } }

    // Falls back to a default Location until the view model emits; its location text fills the
    // first card and its id decides the red border on Continue.
    val locationR by boostPostViewModel.location.observeAsState(Location())

    // Falls back to a one-element list holding a default Interest, which the Continue check treats
    // as no interest chosen.
    val interestR by boostPostViewModel.interest.observeAsState(listOf(Interest()))
    val coroutineScope = rememberCoroutineScope()

    // Error flags for the two cards: both start false and are written only when Continue is
    // pressed, so a red border appears after a failed attempt and clears on a later attempt once
    // the value is filled in.
    var location by remember { mutableStateOf(false) }
    var interest by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        TextCompose(
            text = "Your Audience",
            modifier = Modifier,
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(13.dp))
        TextCompose(
            text = "What do u want to achieve with this?",
            modifier = Modifier,
            fontWeight = FontWeight.Normal,
            fontSize = 16,
            textAlign = TextAlign.Start
        )
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_outline_info_24),
                modifier = Modifier.clickable {
                    // Asks the view model to show its bottom sheet keyed by the string "Location";
                    // what the sheet holds is decided there.
                    boostPostViewModel.showModalBottomSheet("Location")
                },
                contentDescription = "", tint = deepBlue)
        }
        // The border turns red only after Continue found the location missing and is transparent
        // otherwise, so the card keeps the same size either way; the interest card below follows
        // the same rule with its own flag.
        Card(
            modifier = Modifier
                .height(50.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = blue3,
            border = BorderStroke(1.dp, if (location) red else Color.Transparent)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Opens the location picker route; nothing is read from a navigation
                        // result, only from boostPostViewModel.location.
                        navController.navigate(AuthScreen.LocationAud.route)
                    }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextCompose(
                    text = locationR.location,
                    modifier = Modifier,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 18,
                    textAlign = TextAlign.Start
                )
                Icon(painter = painterResource(id = R.drawable.icon_pass), contentDescription = "")
            }
        }
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Same info pattern as the location row above, with the sheet keyed by "Interest".
            Icon(painter = painterResource(id = R.drawable.ic_outline_info_24),
                modifier = Modifier.clickable {
                    boostPostViewModel.showModalBottomSheet("Interest")
                },
                contentDescription = "", tint = deepBlue)
        }
        Card(
            modifier = Modifier
                .height(50.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = blue3,
            border = BorderStroke(1.dp, if (interest) red else Color.Transparent)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { navController.navigate(AuthScreen.Interest.route) }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Joins every chosen interest name with commas on a single line, cut with an
                // ellipsis when too wide; for names Music and Sports it reads "Music, Sports".
                Text(
                    text = interestR.joinToString(", ") { it.title },
                    modifier = Modifier,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Icon(painter = painterResource(id = R.drawable.icon_pass), contentDescription = "")
            }
        }
        TextCompose(
            text = "Age",
            modifier = Modifier.padding(vertical = 30.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            textAlign = TextAlign.Start
        )
        Column() {
            // Each drag writes only the local ageRange; the values are floats and can land between
            // whole numbers.
            RangeSlider(
                value = ageRange,
                onValueChange = { ageRange = it },
                valueRange = range,
                colors = SliderDefaults.colors(
                    thumbColor = deepBlue,
                    activeTrackColor = deepBlue
                )
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // toInt truncates toward zero, so a thumb at 33.7 shows 33; validate gets the same
                // truncation, so the label and the submitted age agree.
                Text(text = "${ageRange.start.toInt()}", modifier = Modifier)
                Text(text = "${ageRange.endInclusive.toInt()}", modifier = Modifier)
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_outline_info_24),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clickable { },
                tint = deepBlue)
            Text(
                text = "Select an age range for your targeted audience.",
                modifier = Modifier
                    .width(270.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
        TextCompose(
            text = "Gender",
            modifier = Modifier.padding(vertical = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            textAlign = TextAlign.Start
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The three gender buttons share one pattern: onClick sets the local gender string,
            // and the matching derived flag switches the fill to deepBlue with white text while
            // the others fall back to lightBlue.
            Button(
                modifier = Modifier
                    .width(100.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(12.dp)),
                onClick = {
                    gender = "All"
                },
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (isAll) deepBlue else lightBlue,
                    contentColor = if (isAll) Color.White else textStroke
                ),
            ) {
                Text(
                    text = "All",
                    modifier = Modifier.width(400.dp),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier.weight(0.1F),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (progress) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            color = Color.White
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(15.dp))
            Button(
                modifier = Modifier
                    .width(100.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(12.dp)),
                onClick = {
                    gender = "Male"
                },
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (isMale) deepBlue else lightBlue,
                    contentColor = if (isMale) Color.White else textStroke
                )
            ) {
                Text(
                    text = "Male",
                    modifier = Modifier.width(400.dp),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier.weight(0.1F),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (progress) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            color = Color.White
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(15.dp))
            // Slightly wider than the other two buttons, and its label takes weight 1 of the
            // content row so the longer word stays centred.
            Button(
                modifier = Modifier
                    .width(110.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(12.dp)),
                onClick = {
                    gender = "Female"
                },
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (isFemale) deepBlue else lightBlue,
                    contentColor = if (isFemale) Color.White else textColor
                )
            ) {
                Text(
                    text = "Female",
                    modifier = Modifier.weight(1F),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier.weight(0.1F),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (progress) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            color = Color.White
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .height(250.dp)
                .padding(vertical = SizeUtil().getHeight(40.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Validation runs in two stages. Locally, location counts as missing when
                // locationR.id is empty, and interest when the list holds an element equal to a
                // default Interest(), as the initial fallback does. Both flags are written before
                // the test, so every press refreshes both borders, and the view-model stage starts
                // only when both pass.
                Card(
                    onClick = {
                        location = locationR.id.isEmpty()
                        interest = interestR.contains(Interest())
                        if (!location && !interest) {
                            // Launched in the composable's scope, so it is cancelled if the screen
                            // leaves composition; each tap that passes the local checks starts its
                            // own coroutine.
                            coroutineScope.launch {
                                // Only the gender and the two truncated ages are filled; the other
                                // six positions get empty strings. Example: a 28.0..50.0 range
                                // with gender All sends "All", "28" and "50".
                                val validation = boostPostViewModel.validate(
                                    "",
                                    "",
                                    "",
                                    "",
                                    gender,
                                    "",
                                    "",
                                    ageRange.start.toInt().toString(),
                                    ageRange.endInclusive.toInt().toString()
                                )
                                // Any result other than Success keeps the user on this screen, and
                                // this code shows no message for it.
                                if (validation is Results.Success<*>) {
                                    // Waits one second before leaving; because the scope belongs
                                    // to this composable, leaving the screen during the wait
                                    // cancels the navigation.
                                    delay(1000)
                                    // launchSingleTop keeps repeated successful taps from stacking
                                    // more than one Budget entry on top of the back stack.
                                    navController.navigate(AuthScreen.Budget.route) {
                                        launchSingleTop = true
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier
                ) {
                    // The inner Card only draws the rounded, raised deepBlue button face; clicks
                    // are handled by the outer Card's onClick.
                    Card(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 5.dp,
                        modifier = Modifier.height(56.dp),
                        backgroundColor = deepBlue
                    ) {
                        Row(horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(
                                "Continue",
                                style = Typography.body2,
                                fontSize = 18.sp,
                                modifier = Modifier.padding(18.dp),
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Icon(
                                painterResource(id = R.drawable.next),
                                contentDescription = "",
                                tint = Color.White,
                                modifier = Modifier.padding(vertical = 17.dp)
                            )
                        }
                    }

                }
            }
        }

    }
}

@Composable
fun SimpleRangeSlider() {

}
