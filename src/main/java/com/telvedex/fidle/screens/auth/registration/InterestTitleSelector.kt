/*
 * Maps an Interest to its title, as an (Interest) -> CharSequence selector.
 */
package com.telvedex.fidle.screens.auth.registration

import com.telvedex.fidle.data.dataModels.Interest

internal object InterestTitleSelector : (Interest) -> CharSequence
{
    override fun invoke(it: Interest) = it.title
}
