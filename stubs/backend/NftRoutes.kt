/*
 * The stand-in backend's NFT calls (see Backend.kt), as NFTViewModel and PostManager make them:
 * creating a collection (POST /collections/), a user's collections (GET /collections/?owner=, by
 * user id or username), one collection, its NFTs (a JSON array), and minting an NFT from a post
 * (POST /nft/). It replaces the app's servers' NFT endpoints. A user mints only their own posts
 * with media, into their own collections, each post once; the NFT's image is the post's first
 * media and its token id counts up within the collection; a minted post reads is_nft. Collections
 * and NFTs live in this file's state, kept per Store; every answer is computed from it.
 */
package stubs.backend

import java.security.MessageDigest
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject

class CollectionRecord(
    val id: String,
    val ownerId: String,
    val name: String,
    val description: String,
    val symbol: String,
    val created: String
)

class NftRecord(
    val id: String,
    val collectionId: String,
    val postId: String,
    val name: String,
    val description: String,
    val tokenId: Int,
    val created: String
)

/** The collections and NFTs of one Store, in the order made. */
class NftState {
    val collections = linkedMapOf<String, CollectionRecord>()
    val nfts = linkedMapOf<String, NftRecord>()

    companion object {
        private val states = WeakHashMap<Store, NftState>()

        fun of(store: Store): NftState = states.getOrPut(store) { NftState() }
    }
}

/** Whether the post was minted as an NFT. */
fun Store.isNft(post: PostRecord): Boolean = NftState.of(this).nfts.values.any { it.postId == post.id }

fun Routes.nftRoutes(store: Store) {
    val state = NftState.of(store)

    post("/collections/") { call ->
        val user = call.requireUser()
        val name = call.field("name").trim()
        val symbol = call.field("symbol").trim()
        if (name.isEmpty()) throw invalid("name", "This field may not be blank.")
        if (symbol.isEmpty()) throw invalid("symbol", "This field may not be blank.")
        if (state.collections.values.any { it.ownerId == user.id && it.name.equals(name, ignoreCase = true) }) {
            throw invalid("name", "You already have a collection with this name.")
        }
        val collection = CollectionRecord(store.newId(), user.id, name, call.field("description").trim(), symbol, store.now())
        state.collections[collection.id] = collection
        Reply.json(store.collectionJson(collection), 201)
    }

    get("/collections/") { call ->
        val owner = call.query["owner"]?.trim()
        val ownerId = owner?.let { (store.users[it] ?: store.userByUsername(it))?.id ?: "" }
        val collections = state.collections.values.filter { ownerId == null || it.ownerId == ownerId }
            .filter { store.visible(call.user, store.users.getValue(it.ownerId)) }
            .sortedByDescending { it.id.toInt() }
        call.page(collections) { store.collectionJson(it) }
    }

    get("/collections/{id}") { call ->
        Reply.json(store.collectionJson(call.visibleCollection(store, state)))
    }

    get("/collections/{id}/nfts/") { call ->
        val collection = call.visibleCollection(store, state)
        Reply.json(toJson(state.nfts.values.filter { it.collectionId == collection.id }.map { store.nftJson(it) }))
    }

    post("/nft/") { call ->
        val user = call.requireUser()
        val name = call.field("name").trim()
        if (name.isEmpty()) throw invalid("name", "This field may not be blank.")
        val post = store.posts[call.field("post")] ?: throw invalid("post", "No such post.")
        if (post.userId != user.id) throw invalid("post", "You can only mint your own posts.")
        if (post.media.isEmpty()) throw invalid("post", "Only a post with media can be minted.")
        if (store.isNft(post)) throw invalid("post", "This post is already an NFT.")
        val collection = state.collections[call.field("collection")]?.takeIf { it.ownerId == user.id }
            ?: throw invalid("collection", "Choose one of your collections.")
        val tokenId = state.nfts.values.count { it.collectionId == collection.id } + 1
        val nft = NftRecord(store.newId(), collection.id, post.id, name, call.field("description").trim(), tokenId, store.now())
        state.nfts[nft.id] = nft
        Reply.json(store.nftJson(nft), 201)
    }
}

/** The collection of the path's {id}, unless its owner and the caller blocked one another. */
fun Call.visibleCollection(store: Store, state: NftState): CollectionRecord =
    state.collections[params["id"]]?.takeIf { store.visible(user, store.users.getValue(it.ownerId)) } ?: throw notFound()

/**
 * A collection as Collections reads one; its image is that of its latest NFT ("" while empty) and
 * its contract address is derived from its id.
 */
fun Store.collectionJson(collection: CollectionRecord): JsonObject {
    val latest = NftState.of(this).nfts.values.lastOrNull { it.collectionId == collection.id }
    val digest = MessageDigest.getInstance("SHA-1").digest("collection:${collection.id}".toByteArray())
    return obj(
        "id" to collection.id,
        "name" to collection.name,
        "description" to collection.description,
        "symbol" to collection.symbol,
        "owner" to collection.ownerId,
        "contract_address" to "0x" + digest.joinToString("") { "%02x".format(it) },
        "date_created" to collection.created,
        "image" to (latest?.let { nftImage(it) } ?: "")
    )
}

/** The NFT's image: its post's first media. */
fun Store.nftImage(nft: NftRecord): String = posts[nft.postId]?.media?.firstOrNull()?.file ?: ""

/** An NFT as NFT reads one. */
fun Store.nftJson(nft: NftRecord): JsonObject = obj(
    "id" to nft.id,
    "name" to nft.name,
    "description" to nft.description,
    "image" to nftImage(nft),
    "token_id" to nft.tokenId,
    "post" to nft.postId,
    "collection" to nft.collectionId,
    "date_created" to nft.created
)
