/*
 * Function value mapping an Interest to its title for display.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Interest

private val InterestTitle: (Interest) -> CharSequence = {
    it.title
}
