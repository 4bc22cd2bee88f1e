/*
 * Maps a list index to the key of the Country at that position in items.
 */
package com.telvedex.fidle.screens.auth.registration

import com.telvedex.fidle.data.dataModels.Country

class CountryItemKeyLambda(
    val key: Function1<Country, Any?>, val items: List<Country>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = key(items[it])
}
