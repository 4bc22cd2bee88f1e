/*
 * Maps a list index to the key of the Interest at that position in items.
 */
package com.telvedex.fidle.screens.auth.registration

import com.telvedex.fidle.data.dataModels.Interest

class InterestItemKeyLambda(val key: Function1<Interest, Any?>, val items: List<Interest>) :
    Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = key(items[it])
}
