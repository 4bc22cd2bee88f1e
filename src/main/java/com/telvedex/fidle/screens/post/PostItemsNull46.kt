/*
 * Callable that ignores its argument and always returns null; INSTANCE shares one copy.
 */
package com.telvedex.fidle.screens.post

class PostItemsNull46: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = PostItemsNull46()
    }
}
