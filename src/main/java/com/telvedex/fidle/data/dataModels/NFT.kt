/*
 * One NFT minted from a post, as a collection's NFT list returns it: its name and description,
 * the image (the post's first media), its token number in the collection, and the ids of the post
 * and the collection.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when the input omits any key.
 */
@Serializable
data class NFT(
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var image: String = "",
    var token_id: Int = 0,
    var post: String = "",
    var collection: String = "",
    var date_created: String = ""
)
