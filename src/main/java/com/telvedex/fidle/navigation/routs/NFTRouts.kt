/*
 * NFT route strings; CREATE_NFT and NFT_COLLECTION are patterns, and the matching lambda fills in
 * their braced segment.
 */
package com.telvedex.fidle.navigation.routs

object NFTRouts {
    const val CREATE_NFT = "Create NFT/{postId}"
    const val NFT_MARKET_PLACE = "NFT Marketplace"
    const val NFT_COLLECTION = "Collection NFT/{collectionId}"
    const val CREATE_NFT_COLLECTION = "Create NFT Collection"
    const val DEFAULT = "NFT"
    val CREATE_NFT_WITH = {postId: String ->
        "Create NFT/$postId"
    }
    /**
     * collectionId "7" yields "Collection NFT/7".
     */
    val NFT_COLLECTION_OF = {collectionId: String ->
        "Collection NFT/$collectionId"
    }
}
