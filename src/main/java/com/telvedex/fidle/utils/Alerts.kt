/*
 * Shows Alerter banner alerts over an Activity in three styles: error, success and warning. Each
 * function builds one alert with that style's title and text appearance and background colour,
 * enables swipe-to-dismiss and sets a duration in milliseconds, then shows it. Error and warning
 * alerts can add Cancel and Yes buttons that report the choice to the callback as "cancel" or
 * "yes".
 */
package com.telvedex.fidle.utils

import android.app.Activity
import android.view.View
import com.telvedex.fidle.R
import com.tapadoo.alerter.Alerter

/**
 * The default duration of 3000 ms keeps the alert up for three seconds unless it is swiped away.
 */
fun errorAlert(
    activity: Activity,
    errorMessage: String,
    errorTitle: String = "Something went wrong",
    showButtons: Boolean = false,
    duration: Long = 3000L,
    action: ((option: String) -> Unit)? = null
) {
    val alerter = Alerter.create(activity).setTitle(errorTitle)
        .setTitleAppearance(R.style.TextAppearance_error).enableIconPulse(true)
        .setText(errorMessage).enableSwipeToDismiss().setBackgroundColorRes(R.color.error_bg)
        .setTextAppearance(R.style.TextAppearance_error).setDuration(duration)
    // These buttons only run the callback and do not call Alerter.hide(), unlike the ones in
    // warningAlert.
    if (showButtons){
        alerter.addButton("Cancel") {
            action?.invoke("cancel")
        }.addButton("Yes") {
            action?.invoke("yes")
        }.show()
    } else alerter.show()
}

/**
 * Tapping the alert passes the clicked View to action, if one is given.
 */
fun successAlert(
    activity: Activity,
    message: String,
    title: String = "Success",
    showButtons: Boolean = false,
    duration: Long = 3000L,
    action: ((view: View) -> Unit)? = null
) {
    val alerter = Alerter.create(activity).setTitle(title)
        .setTitleAppearance(R.style.TextAppearance_success).enableIconPulse(true)
        .setText(message).enableSwipeToDismiss().setBackgroundColorRes(R.color.success_bg)
        .setTextAppearance(R.style.TextAppearance_success).setDuration(duration)
        .setOnClickListener { view ->
            action?.invoke(view)
        }
    alerter.show()
}

/**
 * Works like errorAlert, except that each button calls Alerter.hide() after its callback, so
 * either choice closes the alert.
 */
fun warningAlert(
    activity: Activity,
    warningMessage: String,
    warningTitle: String = "Something went wrong",
    showButtons: Boolean = false,
    duration: Long = 3000L,
    action: ((option: String) -> Unit)? = null
) {
    Alerter.create(activity).setTitle(warningTitle)
        .setTitleAppearance(R.style.TextAppearance_warning).enableIconPulse(true)
        .setText(warningMessage).enableSwipeToDismiss().setBackgroundColorRes(R.color.warning_bg)
        .setTextAppearance(R.style.TextAppearance_warning).setDuration(duration).let { alerter ->
            if (showButtons){
                alerter.addButton("Cancel") {
                    action?.invoke("cancel")
                    Alerter.hide()
                }.addButton("Yes") {
                    action?.invoke("yes")
                    Alerter.hide()
                }
            }
            alerter.show()

        }
}
