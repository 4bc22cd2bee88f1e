/*
 * Function value giving an Interest's title, for use as a label.
 */
package com.telvedex.fidle.screens.promoteScreen

import com.telvedex.fidle.data.dataModels.Interest

private val InterestTitle: (Interest) -> CharSequence = {
    it.title
}
