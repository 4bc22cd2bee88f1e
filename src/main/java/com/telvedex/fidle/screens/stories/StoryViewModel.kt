/*
 * Keeps one shared, reassignable list of stories at package level, starting empty.
 */
package com.telvedex.fidle.screens.stories

import com.telvedex.fidle.data.dataModels.Stories

var story = listOf<Stories>()
