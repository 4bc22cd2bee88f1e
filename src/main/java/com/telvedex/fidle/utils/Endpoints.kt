/*
 * Centralises every backend URL the app calls, as a single object whose members are either fixed
 * strings or lambdas that splice path segments or query values into a URL. Constant members are
 * compile-time strings, while the lambda members build a fresh string on each call from their
 * arguments. Callers pick the member for an operation and, for lambdas, invoke it with ids or
 * search text. No state is kept between calls.
 */
package com.telvedex.fidle.utils

/**
 * A comprehensive list of backend endpoints.
 * All endpoints are listed here, including functions that build a URL from path or query params
 * such as `GET_SINGLE_TRANSACTION(id: String)`
 * */
object Endpoints {
    /**
     * Every "$BASE_URL" template below is resolved at compile time, so changing this host updates
     * those members but not the members that spell out a full absolute URL.
     */
    private const val BASE_URL = "https://api.social.example"
    /**
     * Written as a full literal rather than through BASE_URL, so it keeps this host even if
     * BASE_URL changes.
     */
    const val LOGOUT = "https://api.social.example/auth/token/logout/"
    const val REGISTER = "$BASE_URL/auth/users/"
    const val CURRENT_USER = "$BASE_URL/auth/users/me/"
    /**
     * Path-building lambdas interpolate their argument as is, for example GET_THIS_USER("42")
     * yields BASE_URL followed by "/users/42/".
     */
    val GET_THIS_USER: (String) -> String = {
        "$BASE_URL/users/$it/"
    }
    const val VERIFY = "$BASE_URL/users/verify/"
    /**
     * Like LOGOUT, the host here is a literal, not BASE_URL.
     */
    val BLOCK_THIS_USER: (String) -> String = { userId ->
        "https://api.social.example/users/$userId/toggle-block/"
    }
    /**
     * Resolves to exactly the same string as CURRENT_USER, so editing one leaves the other
     * unchanged.
     */
    const val UPDATE_USER = "$BASE_URL/auth/users/me/"
    const val LOGIN = "$BASE_URL/auth/token/login/"
    const val SEND_OTP = "$BASE_URL/users/password/send-otp/"
    const val RESET_PASSWORD = "$BASE_URL/users/password/reset/"
    const val SET_PIN = "$BASE_URL/user/set-pin"
    const val VERIFY_PIN = "$BASE_URL/user/verify-pin"
    const val CHANGE_PIN = "$BASE_URL/user/change-pin"
    const val POST = "$BASE_URL/posts/"
    const val GET_MY_POSTS = "$BASE_URL/user/posts/"
    val GET_USER_FEED: (String) -> String = { id ->
        "$BASE_URL/users/$id/posts/"
    }
    /**
     * The first argument fills the path and the second the period query, so GET_POST_STAT("7",
     * "week") ends in "/user/posts/7/statistic/?period=week".
     */
    val GET_POST_STAT: (String, String) -> String = { id: String, duration: String ->
        "$BASE_URL/user/posts/$id/statistic/?period=$duration"
    }
    val LIKE: (String) -> String = { postId ->
        "$BASE_URL/posts/$postId/likes/"
    }
    /**
     * Argument order matters: the post id comes first, then the comment id.
     */
    val COMMENT_LIKE: (String, String) -> String = { postId, commentId ->
        "$BASE_URL/posts/$postId/comments/$commentId/like/"
    }
    val GET_COMMENTS: (String) -> String = { postId ->
        "$BASE_URL/posts/$postId/comments/"
    }
    const val WITHDRAW = "$BASE_URL/users/withdraw/"
    const val CHANGE_PASSWORD = "$BASE_URL/auth/users/set_password/"
    const val GET_WALLET_BALANCE = "$BASE_URL/user/wallet-balances/"
    const val TRANSFER_FIDLE = "$BASE_URL/user/wallet/transfer-token/"
    const val SHARE_FIDLE = "$BASE_URL/user/wallet/share-token/"

    val GET_SINGLE_STORY: (String) -> String = {
        "$BASE_URL/user/stories/$it/"
    }

    /**
     * The currency value is sent as the currency__symbol query filter, not as a path segment,
     * unlike GET_SINGLE_TRANSACTION below.
     */
    val GET_TRANSACTION: (String) -> String = {currency ->
        "$BASE_URL/user/wallet/transactions/?currency__symbol=$currency"
    }

    val GET_SINGLE_TRANSACTION: (String) -> String = {
        "$BASE_URL/user/wallet/transactions/$it/"
    }
    val GET_STORY_VIEWS: (String) -> String = { id ->
        "$BASE_URL/user/stories/$id/viewers/"
    }

    const val GET_STORIES = "$BASE_URL/user/single-stories-per-user/"
    const val GET_MY_STORIES = "$BASE_URL/user/my-stories/"
    /**
     * Same string as GET_MY_STORIES.
     */
    const val POST_STORIES = "$BASE_URL/user/my-stories/"
    val GET_THIS_USER_STORIES: (String) -> String = { userId ->
        "$BASE_URL/users/$userId/stories/"
    }
    /**
     * The country id goes into the path and the search text into the query; an empty search still
     * yields a trailing "?search=".
     */
    val GET_STATES: (String, String) -> String = { countryId, search ->
        "$BASE_URL/locations/countries/$countryId/states/?search=$search"
    }
    const val GET_SUGGESTIONS = "$BASE_URL/users-suggestion/"

    const val GET_FEED = "$BASE_URL/user/feeds/"
    const val TRENDING_FEED = "$BASE_URL/user/trending-feeds/"

    const val CREATE_COLLECTION = "$BASE_URL/collections/"
    /**
     * Reuses the CREATE_COLLECTION path with an owner query filter taking the user id.
     */
    val GET_COLLECTION: (String) -> String = { userId ->
        "$BASE_URL/collections/?owner=$userId"
    }

    val GET_SINGLE_COLLECTION: (String) -> String = { collectionId ->
        "$BASE_URL/collections/$collectionId"
    }
    val GET_COLLECTION_NFTS: (String) -> String = { collectionId ->
        "$BASE_URL/collections/$collectionId/nfts/"
    }

    const val CREATE_NFT = "$BASE_URL/nft/"

    const val GET_FOLLOWING_FEED = "$BASE_URL/user/following-feeds/"


    /**
     * Mirrors GET_STATES one level down: the state id is in the path, the search text in the
     * query.
     */
    val GET_CITIES: (String, String) -> String = { stateId, search ->
        "$BASE_URL/locations/states/$stateId/cities/?search=$search"
    }
    val GET_COUNTRIES: (String) -> String = { search ->
        "$BASE_URL/locations/countries/?search=$search"
    }
    val SEARCH_LOCATION: (String) -> String = { search ->
        "$BASE_URL/locations/?search=$search"
    }
    val SEARCH_PEOPLE: (String) -> String = { search ->
        "$BASE_URL/users/?search=$search"
    }
    val SEARCH_POST: (String) -> String = { search ->
        "$BASE_URL/user/feeds/?search=$search"
    }

    const val GET_VIDEO_FEED = "$BASE_URL/user/videos"

    const val GET_LEVELS = "$BASE_URL/levels/"

    const val GET_NOTIFICATION = "$BASE_URL/user/notifications/"
    const val GET_NOTIFICATION_BADGE = "$BASE_URL/notification-statistics/"
    val READ_NOTIFICATION: (String) -> String = { id: String ->
        "$BASE_URL/user/notifications/$id"
    }


    const val APP_SETTINGS = "$BASE_URL/app-settings/"
    const val POST_NOTIFICATION = "$BASE_URL/notifications/devices/"
    const val NOTIFICATION_MARK_ALL_AS_READ  = "$BASE_URL/notifications/mark-as-read"

    const val ASSETS = "$BASE_URL/users/currencies/"

    const val GET_REFERRAL_HISTORY = "$BASE_URL/user/referrals"
    /**
     * An absolute URL outside BASE_URL that asks a public time service for one fixed timezone, so
     * it is untouched by changes to the backend host.
     */
    const val GET_TIME = "http://worldtimeapi.org/api/timezone/Africa/Lagos"
    const val UPDATE_PROFILE_PIC = "$BASE_URL/user/update-profile-picture/"

    const val SWAP = "$BASE_URL/user/wallet/swap/"
    const val GET_STATISTICS = "$BASE_URL/user/referrals-statistics"

    const val UPGRADE_LEVEL = "$BASE_URL/user/upgrade"

    val SAVE_POST: (String) -> String = { postId ->
        "$BASE_URL/posts/$postId/save/"
    }

    val HIDE_POST: (String) -> String = { postId ->
        "$BASE_URL/posts/$postId/hide/"
    }

    val REPORT_POST: (String) -> String = { postId ->
        "$BASE_URL/posts/$postId/report-abuse/"
    }

    val BOOST_POST: (String) -> String = { postId ->
        "$BASE_URL/posts/$postId/boost/"
    }

    /**
     * The boost id is placed under the boosted-posts collection here, whereas ACTIVE_PROMOTED_POST
     * places the same kind of id under user posts.
     */
    val CANCEL_PROMOTED_POST: (String) -> String = { boostPostId ->
        "$BASE_URL/user/boosted-posts/$boostPostId/"
    }

    val ACTIVE_PROMOTED_POST: (String) -> String = { boostPostId ->
        "$BASE_URL/user/posts/$boostPostId/active-promotions/"
    }

    val SEARCH_INTERESTS: (String) -> String = {search ->
        "$BASE_URL/interests/?search=$search"
    }

    val CLAIM_REWARD: (String) -> String = { referralId ->
        "$BASE_URL/user/referrals/$referralId/claim-reward/"
    }

    /**
     * Takes another user's id, while GET_FOLLOWERS below needs no argument and covers the
     * signed-in user.
     */
    val THIS_USER_FOLLOWER: (String) -> String = {  userId ->
        "$BASE_URL/users/$userId/followers/"
    }

    const val GET_FOLLOWERS: String = "$BASE_URL/user/followers/"
    val THIS_USER_FOLLOWING: (String) -> String = {  userId ->
        "$BASE_URL/users/$userId/following/"
    }
    const val GET_SAVED_POSTS: String = "$BASE_URL/user/saved-posts/"
    const val GET_BOOST_POST_ACTIVITIES: String = "$BASE_URL/user/boosted-posts/"
    const val GET_FOLLOWING: String = "$BASE_URL/user/following/"
    const val Get_Freinds: String = "$BASE_URL/user/connections/"

    const val GET_BLOCKED_USERS: String = "$BASE_URL/user/blocked-users"


    val FOLLOW: (String) -> String = { userId ->
        "$BASE_URL/users/$userId/follow/"
    }

    /**
     * Both socket URLs use the wss scheme with a literal host and carry the token as a query
     * value, e.g. WS_ENDPOINT("abc") ends in "/websocket/?token=abc".
     */
    val WS_ENDPOINT : (String) -> String = { token -> "wss://api.social.example/websocket/?token=$token" }
    val CHAT_WS : (String) -> String = { token -> "wss://api.social.example/websocket/chat/?token=$token" }

    const val GET_CHATS: String = "$BASE_URL/chat/conversations/"
    /**
     * Same string as GET_CHATS.
     */
    const val SEND_CHAT: String = "$BASE_URL/chat/conversations/"

    /**
     * Takes a conversation id, whereas SEND_MESSAGE takes the receiver and GET_CONVERSATION looks
     * one up by user id through a query value.
     */
    val GET_MESSAGES: (String) -> String = { conversationId ->
        "$BASE_URL/chat/conversations/$conversationId/"
    }

    val SEND_MESSAGE: (String) -> String = { receiver ->
        "$BASE_URL/chat/$receiver/send/"
    }

    val GET_CONVERSATION: (String) -> String = { userId ->
        "$BASE_URL/chat/conversations-by-user-id/?user_id=$userId"
    }

    val MARK_CHAT_AS_READ: (String) -> String = { chatId ->
        "$BASE_URL/chat/$chatId/mark-as-read/"
    }
}
