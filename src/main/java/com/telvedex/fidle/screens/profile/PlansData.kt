/*
 * Holds an image Int and a stage label for one plan; both fields are mutable.
 */
package com.telvedex.fidle.screens.profile

data class PlansData(
    var image:Int,
    var stage:String,
)
