/*
 * Holds an integer id, defaulting to zero, with its Media.
 */
package com.telvedex.fidle.screens.search

import com.telvedex.fidle.data.dataModels.Media

data class ImageData(
    var id: Int = 0,
   val  medias: Media,

)
