/*
 * Sends a report with the chosen option through the view model and attaches the logging listeners.
 * It then immediately launches a coroutine that hides the modal sheet.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReportAndHideAction(
    private val navViewModel: NavViewModel,
    private val selectedOption: String,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        navViewModel
            .report(selectedOption)
            .addOnSuccessListener(ReportSuccessListener)
            .addOnFailureListener(ReportFailureListener)
        // Hiding does not wait for the report result, so the sheet closes even if the report
        // fails.
        scope.launch {
            HideSheetSuspend(bottomSheetState).execute()
        }
    }
}
