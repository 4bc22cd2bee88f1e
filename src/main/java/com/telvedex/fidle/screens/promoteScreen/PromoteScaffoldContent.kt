/*
 * Draws the header of the boost-post flow: a back button with a "Boost Post" title, and below it a
 * four-segment step indicator. Content reads backStackEntry to decide whether anything is drawn
 * and reads current to decide how many segments are filled. Both are Compose state, so a change to
 * either recomposes the header. Clicks on the back button go to PromoteScaffoldIconClick, which
 * receives the same onBack, boostNav and current.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al

/**
 * current is the same MutableState handed to the back button's handler, so any change it makes
 * shows up in the indicator on the next recomposition.
 */
class PromoteScaffoldContent(
    private val backStackEntry: State<NavBackStackEntry?>,
    private val onBack: () -> Unit,
    private val boostNav: NavHostController,
    private val current: MutableState<Int>
) {

    /**
     * A null back stack entry makes the route null, which is not equal to the choose route, so the
     * header is shown.
     */
    @Composable
    fun Content() {
        // The header and step indicator are hidden on the choose screen
        if (backStackEntry.value?.destination?.route != "choose/{trigger}") {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A new handler object is created on each recomposition and gets the callback,
                    // nav controller and step state.
                    IconButton(onClick = PromoteBackAction(
                        onBack, boostNav, current
                    )) { Icon(Icons.Rounded.ArrowBack, "") }
                    TextCompose(
                        text = "Boost Post", modifier = Modifier
                            .padding(start = 10.dp)
                            .wrapContentSize(), weight = FontWeight.SemiBold, fontSize = 20,
                        textAlign = TextAlign.Start
                    )
                }
                // Each segment has weight(1F), so the four segments share the row width equally.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 18.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    (1..4).toList().forEach {
                        // Segment it is deepBlue when it <= current.value and gray_al otherwise.
                        // For example, with current at 2, segments 1 and 2 are deepBlue and
                        // segments 3 and 4 are gray_al. A value of 0 or below fills none, and 4 or
                        // above fills all.
                        Divider(
                            color = if (it <= current.value) deepBlue else gray_al,
                            thickness = 4.dp,
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(50))
                                .weight(1F)
                        )
                    }
                }
            }
        }
    }
}
