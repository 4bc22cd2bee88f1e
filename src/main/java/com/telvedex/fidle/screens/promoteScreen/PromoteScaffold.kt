/*
 * Runs a four-step post-promotion flow inside a modal bottom sheet, with a top bar, a bottom bar
 * and a navigable body that share one nav controller and one BoostPostViewModel. The current
 * back-stack route is mapped to a step number, which the top bar receives and which enables the
 * bottom bar's button only on the last step. A non-empty trigger string from the view model opens
 * the sheet and is shown as its message. Back presses close an open sheet before anything else
 * handles them.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromoteScaffold(
    postId : String,
    onBack: () -> Unit = {},
    boostPostViewModel: BoostPostViewModel = hiltViewModel()
) {
    // An empty string is the initial value, and the sheet is only opened for a non-empty one.
    val trigger = boostPostViewModel.trigger.observeAsState("").value

    // Holds step 1 to 4 and stays 1 until a known route is on the back stack.
    val count = remember { mutableStateOf(1) }
    val publishAnim = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var bottomSheetState = boostPostViewModel.bottomSheetState()


    val navController = rememberNavController()
    val backStackEntry = navController.currentBackStackEntryAsState()

    // Runs on every recomposition, and reading the back-stack state makes navigation trigger one;
    // a null or unlisted route leaves the previous step in place, e.g. going from "Preview" to an
    // unknown route keeps 4.
    when(backStackEntry.value?.destination?.route){
        "Your Goal" -> count.value = 1
        "Your Audience" -> count.value = 2
        "Your Budget" -> count.value = 3
        "Preview" -> count.value = 4
    }

    // Becomes true only on "Preview" (step 4), and readers recompose only when this boolean flips,
    // not on every step change.
    val btnEnabled = remember { derivedStateOf {count.value == 4 }}


    // Code handles back button when the bottomSheet is open
    BackHandler (enabled = bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible) {
            scope.launch { bottomSheetState.hide() }
        }
    }

   // code auto open bottomSheet when the trigger is set
    LaunchedEffect(trigger) {
        // The effect restarts only when the trigger value changes, so the same message set twice
        // in a row does not reopen the sheet.
        if(trigger.isNotEmpty()) {
            bottomSheetState.show()
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier.fillMaxWidth()
                    .height(SizeUtil().getHeight(179.dp))
                    .width(SizeUtil().getWidth(360.dp)),
                shape = RoundedCornerShape(topStartPercent = 5, topEndPercent = 5)
            ){
                Column(modifier = Modifier.fillMaxSize()
                    .padding(vertical = SizeUtil().getHeight(15.dp))
                    .padding(horizontal = SizeUtil().getWidth(11.dp))) {
                    // Shows the trigger text as a single bullet line.
                    Text(text = "•  $trigger")
                }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        sheetElevation = 5.dp
    ) {
        // The top bar and body share navController, so navigating in the body updates count, which
        // the top bar also receives.
        Scaffold(
            topBar = {
                PromoteTopBar(
                    backEntry = backStackEntry,
                    onBackButtonClick = { onBack() },
                    navController = navController,
                    btnStatusCount = count
                )
                     },
            bottomBar = {
                PromoteBottomBar(
                    btnEnabled = btnEnabled,
                    publishAnim = publishAnim,
                    boostPostViewModel = boostPostViewModel,
                    postId = postId,
                    goBack = { onBack() },
                    context = context
                )
            }
        ) { p ->
            PromoteBody(
                navController = navController,
                boostPostViewModel = boostPostViewModel,
                postId = postId,
                paddingValues = p
            )

        }
    }
}
