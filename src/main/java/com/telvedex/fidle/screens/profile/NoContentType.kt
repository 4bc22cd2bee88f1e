package com.telvedex.fidle.screens.profile

/**
 * This content-type function returns null for every item, whatever its value.
 */
object NoContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
