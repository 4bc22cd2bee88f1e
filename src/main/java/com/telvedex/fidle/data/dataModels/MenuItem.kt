/*
 * Pairs a menu label with the RadioButton used as its icon.
 */
package com.telvedex.fidle.data.dataModels

import android.widget.RadioButton

data class MenuItem(
    var icon: RadioButton,
    var text: String
)
