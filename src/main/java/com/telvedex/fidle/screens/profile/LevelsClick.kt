/*
 * Click handler object that just calls the toLevels callback.
 */
package com.telvedex.fidle.screens.profile

class LevelsClick (private val toLevels:()->Unit):()->Unit{override fun invoke() {
    toLevels()
}}
