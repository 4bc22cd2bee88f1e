/*
 * Empty no-argument callback, so invoking it has no effect.
 */
package com.telvedex.fidle.screens.search

val tab2CallBack: () -> Unit = {}
