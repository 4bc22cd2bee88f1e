package com.telvedex.fidle.screens.search

/**
 * No-op people-query callback that ignores its string argument.
 */
internal object SearchPeopleOnQueryDefault : (String) -> Unit { override fun invoke(it: String) {} }
