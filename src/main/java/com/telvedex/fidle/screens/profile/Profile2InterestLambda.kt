/*
 * Draws a searchable interest picker: a header with a back icon and a Done button, an info line, a
 * search field, a conditional search-results block and a list of interests. Typing into the field
 * updates a remembered query, and each recomposition passes that query to the view model. The
 * screen then shows whatever its interests LiveData holds. Selections live in one remembered list
 * that is shared with Profile2AddButtonContent, InterestListContent and InterestUpdateAction, and
 * its emptiness sets the Done button's colours. Back and Done hand the caller's MutableState holders
 * and UI controllers to Profile2InterestSubmit and InterestUpdateAction, which act on them outside
 * this class.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.ui.theme.blue8
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Holds the collaborators and caller-owned state holders (showUpdateInterest, interestStep, done)
 * so the composable body can pass them to the click handlers without reading or changing them
 * itself.
 */
internal class Profile2InterestLambda(private val viewModel: ProfileViewModel,

                                      private val scope: CoroutineScope, private val keyboardController:
                                      SoftwareKeyboardController?, private val focusManager: FocusManager,
                                      private val showUpdateInterest: MutableState<Boolean>,
                                      private val interestStep: MutableState<Int>, private val user: User,
                                      private val done: MutableState<Boolean>, private val context: Context) {
    @Composable
    operator fun invoke() {
        // The query is kept across recompositions by remember, so it starts empty only the first
        // time this call site composes.
        val state = remember { mutableStateOf(TextFieldValue("")) }
        // This runs during composition, so it is repeated on every recomposition with the current
        // query text. Each keystroke changes state and so sends a fresh query.
        viewModel.searchInterest(state.value.text)
        // The initial value is an empty list, so nothing is listed until the LiveData emits. Each
        // later emission recomposes this body.
        val list = viewModel.interests.observeAsState(listOf()).value
        // Holds the user's chosen interests. The same MutableState is handed to
        // Profile2AddButtonContent, InterestListContent and InterestUpdateAction, so a change made by
        // any of them is seen by the others and by the Done styling below.
        val state1 = remember { mutableStateOf<List<Interest>>(ArrayList()) }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment =
        Alignment.Start) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement =
                Arrangement.SpaceBetween,
                verticalAlignment =
                Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f), horizontalArrangement
                    = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(id = R.drawable.back),
                        "",
                        modifier = Modifier
                            .padding(10.dp)
                            .clickable {
                                // Only forwards the shared holders and controllers. Any closing of
                                // the panel or keyboard happens inside Profile2InterestSubmit.
                                Profile2InterestSubmit(
                                    scope, keyboardController, focusManager,
                                    showUpdateInterest, interestStep
                                )()
                            }, tint = textColor

                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    Text(
                        "Select Interest", modifier = Modifier
                            .wrapContentSize(),
                        color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }
                // clickable comes before clip here, so the whole 70 by 30 dp rectangle takes taps.
                // The rounded clip shapes only the background drawn after it.
                Box(modifier = Modifier
                    .height(30.dp)
                    .width(70.dp)
                    .clickable {
                        InterestUpdateAction(
                            user, viewModel, state1, done,
                            context, scope, state,
                            keyboardController, focusManager, showUpdateInterest,
                            interestStep
                        )()

                    }
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (state1.value.isEmpty()) gray_al else deepBlue)
                ) {
                    Text(
                        "Done", modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        fontSize = 15.sp, textAlign = TextAlign.Center, color =
                        if (state1.value.isEmpty()) textColor else white
                    )
                }
            }
            Box(modifier = Modifier.padding(start = 10.dp, top = 23.dp)) {
                Icon(painter = painterResource(id =
                R.drawable.ic_outline_info_24),
                    "", modifier = Modifier.align
                        (Alignment.TopStart),
                    tint = blue8)
                Text(
                    "Reach out to more people with similar interest as you",
                    modifier =
                    Modifier
                        .padding(
                            start = 30.dp,
                            end = SizeUtil().getWidth(56.dp),
                            top = 0.dp, bottom = 0.dp
                        )
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    fontSize = 17.sp, fontWeight = FontWeight.Normal, color = textColor,
                    textAlign = TextAlign.Start
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            // Every edit is written back into state, which triggers the recomposition that reruns
            // the search call at the top of this body.
            TextField(value = state.value, onValueChange = { state.value = it },
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                placeholder = { Text("Search") },
                singleLine = true, shape =
                RoundedCornerShape(15), colors =
                TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray, disabledTextColor =
                    Color.Transparent, backgroundColor = gray_al, focusedIndicatorColor =
                    Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray
                )
            )

            // Joins the loaded names into one space-separated string so that a single substring
            // test can check the query against all of them.
            val interests = list.joinToString(separator = " ") {
                it.name.lowercase(Locale.ROOT)
            }

            // Shown while the query matches none of the loaded interests
            AnimatedVisibility(
                visible = !interests.contains(state.value.text.lowercase(Locale.ROOT))
            ) {
                // Receives both the selection and the query holders, so it can read the typed text
                // and change the selection.
                Profile2AddButtonContent(state1, state)(this)
            }

            // InterestListContent builds the LazyColumn content from the loaded list and the shared
            // selection state.
            LazyColumn(modifier = Modifier.padding(horizontal = 20.dp), content =
            InterestListContent(list.toMutableList(), state1))
        }
    }
}
