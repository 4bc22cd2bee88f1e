/*
 * The content of the popup at the bottom end of a user's story: the floating menu card
 * (UserStoryFloatingCard), shown while popupVisible is true and the outer sheet is expanded. Its
 * "Media" row goes to the story creation route.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun userStoryPopupContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    thisBox: BoxScope,
    scope: CoroutineScope,
    popupVisible: Boolean,
    navController: NavController
) {
    // The card only reads the flag; UserStory owns it and recomposes this with each new value.
    UserStoryFloatingCard(
        bottomSheetScaffoldState,
        thisBox,
        mutableStateOf(popupVisible),
        scope,
        navController
    )
}
