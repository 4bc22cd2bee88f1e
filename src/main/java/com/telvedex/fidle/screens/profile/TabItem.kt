/*
 * Pairs a tab's title with a drawable resource ID for its icon.
 */
package com.telvedex.fidle.screens.profile

import androidx.annotation.DrawableRes

data class TabItem(val title: String, @DrawableRes val icon: Int)
