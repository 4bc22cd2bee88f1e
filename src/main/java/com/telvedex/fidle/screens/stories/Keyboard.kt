package com.telvedex.fidle.screens.stories

/**
 * Only these two states exist, so no in-between or unknown state can be expressed.
 */
enum class Keyboard { Opened, Closed }
