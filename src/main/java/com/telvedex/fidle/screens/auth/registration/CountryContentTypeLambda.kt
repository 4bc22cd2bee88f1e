/*
 * Maps a list index to the content type that contentType computes for the Country at that position
 * in items.
 */
package com.telvedex.fidle.screens.auth.registration

import com.telvedex.fidle.data.dataModels.Country

class CountryContentTypeLambda(
    val contentType: Function1<Country, Any?>,
    val items: List<Country>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = contentType(items[it])
}
