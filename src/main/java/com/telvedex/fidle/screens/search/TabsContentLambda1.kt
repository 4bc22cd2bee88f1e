/*
 * Callback that accepts a String and does nothing when called.
 */
package com.telvedex.fidle.screens.search

val tab1: (String) -> Unit = {}
