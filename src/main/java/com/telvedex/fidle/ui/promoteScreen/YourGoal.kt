/*
 * The boost flow's first step: the goal of the promotion, one of a short list, chosen with a radio
 * row. Next stores the choice in the view model (setGoal, shown again on the preview) and opens the
 * audience step. The choice starts at the view model's goal, or "More Followers".
 */
package com.telvedex.fidle.ui.promoteScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.promoteScreen.BoostPostViewModel
import com.telvedex.fidle.ui.theme.deepBlue

/**
 * These labels are both the text shown and the values stored through setGoal. The fallback "More
 * Followers" used below is one of them, so a new flow opens with a row already marked.
 */
private val goals = listOf("More Followers", "More Engagement", "More Views")

@Composable
fun YourGoal(boostNav: NavHostController, boostPostViewModel: BoostPostViewModel) {
    val saved = boostPostViewModel.goal.observeAsState("More Followers").value
    // The local choice is keyed on the saved goal: taps change only this state, and whenever the
    // saved goal changes the choice resets to it. For example, with "More Views" saved, tapping
    // "More Engagement" sends nothing to the view model until Next. After setGoal the saved value
    // equals the choice, so the reset keeps it.
    var goal by remember(saved) { mutableStateOf(saved) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextCompose(
            text = "What is your goal?",
            modifier = Modifier.padding(vertical = 20.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 20,
            textAlign = TextAlign.Start
        )
        // Goals are matched by string equality, so a saved goal outside goals leaves every radio
        // button unmarked, and Next would still store it unchanged. The row and its button both
        // set the same choice.
        goals.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = item == goal, onClick = { goal = item }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = item == goal,
                    onClick = { goal = item },
                    colors = RadioButtonDefaults.colors(selectedColor = deepBlue)
                )
                TextCompose(
                    text = item,
                    modifier = Modifier.padding(5.dp),
                    fontWeight = FontWeight.Medium,
                    fontSize = 16,
                    textAlign = TextAlign.Start
                )
            }
        }
        // The Next control sits at the end edge of its row, with 30 dp of space above and below
        // it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 30.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // setGoal runs before navigate, so the audience step and the preview read the new
            // goal. Only this click writes to the view model, so leaving the screen any other way
            // drops a choice that was not saved.
            Row(modifier = Modifier.clickable {
                boostPostViewModel.setGoal(goal)
                boostNav.navigate("Your Audience")
            }) {
                YourGoalComposableSingletons.lambda1()
            }
        }
    }
}
