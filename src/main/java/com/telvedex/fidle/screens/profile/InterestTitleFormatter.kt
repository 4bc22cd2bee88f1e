/*
 * Turns an Interest into its display text.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Interest

object InterestTitleFormatter : (Interest) -> CharSequence {

    override fun invoke(it: Interest): CharSequence {
        // Lowercases the title, so "Hiking" becomes "hiking"; the object keeps no state.
        return it.title.lowercase()
    }
}
