/*
 * Maps an Interest to its title field, returned as a CharSequence.
 */
package com.telvedex.fidle.screens.promoteScreen

import com.telvedex.fidle.data.dataModels.Interest

private object PreviewInterestTitle : (Interest) -> CharSequence {
    override fun invoke(it: Interest): CharSequence = it.title
}
