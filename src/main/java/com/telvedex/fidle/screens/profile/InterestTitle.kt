/*
 * Maps an interest to its title as a character sequence.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Interest

object InterestTitle : (Interest) -> CharSequence {

    override fun invoke(it: Interest): CharSequence = it.title
}
