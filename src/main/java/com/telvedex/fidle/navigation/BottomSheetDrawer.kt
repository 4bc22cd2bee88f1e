/*
 * The side drawer of the app's root BottomSheetScaffold. The shell opens and closes it through
 * `bottomSheetScaffoldState.drawerState` and hands BottomSheetScaffold its drawerContent and
 * drawerGesturesEnabled; Compose Material's BottomSheetScaffold no longer has a drawer, so here
 * each scaffold state gets one DrawerState, and the scaffold is laid inside a ModalDrawer that
 * uses it.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import java.util.WeakHashMap

private val drawerStates = WeakHashMap<BottomSheetScaffoldState, DrawerState>()

/**
 * The drawer of this scaffold state, closed at first; the same object on every read.
 */
@OptIn(ExperimentalMaterialApi::class)
val BottomSheetScaffoldState.drawerState: DrawerState
    get() = synchronized(drawerStates) { drawerStates.getOrPut(this) { DrawerState(DrawerValue.Closed) } }

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheetScaffold(
    scaffoldState: BottomSheetScaffoldState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetElevation: Dp,
    sheetPeekHeight: Dp,
    drawerContent: @Composable ColumnScope.() -> Unit,
    drawerGesturesEnabled: Boolean,
    content: @Composable (PaddingValues) -> Unit
) {
    ModalDrawer(
        drawerContent = drawerContent,
        drawerState = scaffoldState.drawerState,
        gesturesEnabled = drawerGesturesEnabled || scaffoldState.drawerState.isOpen
    ) {
        androidx.compose.material.BottomSheetScaffold(
            sheetContent = sheetContent,
            scaffoldState = scaffoldState,
            sheetElevation = sheetElevation,
            sheetPeekHeight = sheetPeekHeight,
            content = content
        )
    }
}
