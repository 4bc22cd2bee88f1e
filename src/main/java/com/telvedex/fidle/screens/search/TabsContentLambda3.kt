/*
 * String-accepting callback with an empty body, so calls have no effect.
 */
package com.telvedex.fidle.screens.search

val tab3: (String) -> Unit = {}
