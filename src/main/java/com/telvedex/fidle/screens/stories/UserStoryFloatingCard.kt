/*
 * Draws a small white menu card in the bottom-end corner of the caller's box, but only while the
 * shared floating flag is true and the bottom sheet is expanded. Because both are Compose states,
 * the card appears and disappears as either one changes. The card has two rows, each an icon
 * button beside a label. Tapping the "Media" row starts a coroutine in the supplied scope that
 * navigates to the story-creation route and then collapses the sheet.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun UserStoryFloatingCard(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    thisBox: BoxScope,
    floatingState : MutableState<Boolean>,
    scope :CoroutineScope, navController: NavController) {
    // Both conditions are needed: if the sheet collapses, the card hides even though the flag
    // stays true. It shows again if the sheet is expanded while the flag is still set.
    if (floatingState.value && bottomSheetScaffoldState.bottomSheetState.isExpanded) {
        Card(
            modifier = with(thisBox) {
                Modifier
                    .wrapContentSize()
                    .padding(bottom = 80.dp)
                    .align(Alignment.BottomEnd)
            },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = white
        ) {
            Column(modifier = Modifier.padding(7.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Row (
                    Modifier
                        .padding(3.dp)
                        .clickable { },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = {  }
                    ) { UserStoryComposables.lambda_2() }
                    Text(
                        text = "Text",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(10.dp),
                        color = textColor,
                        style = TextStyle(
                            textAlign = TextAlign.Center
                        ))
                }

                Row (
                    Modifier
                        .padding(3.dp)
                        .clickable {
                            // collapse is a suspending animation, so it must run in a coroutine.
                            // Navigation is requested first, then the sheet collapses within the
                            // same launched job; the floating flag is left unchanged.
                            scope.launch {
                                run {
                                    navController.navigate(Routes.STORY_CREATE)
                                    bottomSheetScaffoldState.bottomSheetState.collapse()
                                }
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = {  }
                    ) { UserStoryComposables.lambda_3() }
                    Text(
                        text = "Media",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(10.dp),
                        color = textColor,
                        style = TextStyle(
                            textAlign = TextAlign.Center
                        ))
                }
            }
        }
    }

}
