package com.telvedex.fidle.screens.auth.registration

import com.telvedex.fidle.data.dataModels.Interest

/**
 * Maps an interest to its lowercased title
 */
internal val InterestTitleLowercase: (Interest) -> CharSequence =
    { it.title.lowercase() }
