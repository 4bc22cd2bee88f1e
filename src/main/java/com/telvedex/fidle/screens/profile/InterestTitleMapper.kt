/*
 * Maps an interest to its lowercased title so that titles can be joined into one string.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Interest

internal object InterestTitleMapper : (Interest) -> CharSequence {
	override fun invoke(interest: Interest): CharSequence {
		return interest.title.lowercase()
	}
}
