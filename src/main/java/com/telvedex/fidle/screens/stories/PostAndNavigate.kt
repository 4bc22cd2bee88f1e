/*
 * When invoked, collapses the bottom sheet, puts an empty list under "post_list" in Transformer,
 * then navigates to the "camera/multiple" route.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavController
import com.telvedex.fidle.utils.Transformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class PostAndNavigate(
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : () -> Unit {
  override fun invoke() {
    // The collapse runs in a launched coroutine, so it is not awaited before the put and navigate
    // calls run.
    scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
    Transformer.put("post_list", emptyList<Any>())
    navController.navigate("camera/multiple")
  }
}
