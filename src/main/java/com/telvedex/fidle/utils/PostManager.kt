/*
 * Sends the app's write actions to the backend: posts, stories, chat messages, comments,
 * reactions, reports, follows, NFT and collection creation, and paid post boosts. There are two
 * paths. Media uploads go through the multipart upload service, which runs the request on its own
 * and returns nothing to the caller. All other calls build a Fuel request and hand back a
 * PostResult at once. The response callback later forwards either the decoded value or the
 * FuelError to whatever listeners the caller attached to that PostResult.
 */
package com.telvedex.fidle.utils

import android.content.Context
import android.net.Uri
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.data.dataModels.Post
import com.telvedex.fidle.data.room.repositories.MessageRepository
import com.telvedex.fidle.data.room.repositories.PostRepository
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.fuel.serialization.responseObject
import java.io.FileNotFoundException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * A single shared object. Its only state is the two injected repositories, so its methods can be
 * called from anywhere without setup.
 */
object PostManager : KoinComponent {

    /**
     * A small callback holder returned by every Fuel-based method here. The caller attaches
     * listeners by chaining the add methods on the returned value. The request's response callback
     * then calls onSuccess or onFailure on it. A result that arrives before a listener is attached
     * is not stored, so listeners must be attached as soon as the method returns.
     */
    class PostResult<T, E> {
        /**
         * One slot per kind of outcome. Calling an add method again replaces the earlier listener
         * rather than adding a second one.
         */
        private var onSuccess: ((T) -> Unit)? = null
        private var onFailure: ((E) -> Unit)? = null
        /**
         * Takes a status code. None of the request methods in this object call onComplete.
         */
        private var onComplete: ((status: Int) -> Unit)? = null

        /**
         * Returns this so that success, failure and complete listeners can be chained in one
         * expression.
         */
        fun addOnSuccessListener(listener: ((T) -> Unit)): PostResult<T, E> {
            onSuccess = listener
            return this
        }

        fun addOnFailureListener(listener: ((E) -> Unit)): PostResult<T, E> {
            onFailure = listener
            return this
        }

        fun addOnCompleteListener(listener: ((status: Int) -> Unit)): PostResult<T, E> {
            onComplete = listener
            return this
        }

        /**
         * Does nothing if no success listener has been attached yet.
         */
        fun onSuccess(result: T) {
            onSuccess?.invoke(result)
        }

        fun onFailure(error: E) {
            onFailure?.invoke(error)
        }

        fun onComplete(status: Int) {
            onComplete?.invoke(status)
        }
    }

    /**
     * Resolved lazily through Koin the first time it is read.
     */
    private val postRepository: PostRepository by inject()
    private val repo : MessageRepository by inject()

    /**
     * Turns a Kotlin string into a quoted, escaped JSON string literal so it can be spliced into
     * the hand-built bodies below. For example, the text say "hi" becomes "say \"hi\"" including
     * the outer quotes. Because of this, user text cannot break the JSON structure.
     */
    private fun jsonString(value: String): String = JsonPrimitive(value).toString()

    /**
     * Fire-and-forget multipart upload of a new post. The upload service sends the request and
     * shows progress through its notification, and nothing is returned to the caller.
     */
    fun makePost(context: Context, token: String, media: Uri?, content: String, color: String? = null) {
        val uploadRequest = MultipartUploadRequest(context, "https://api.app-backend.example/posts/")
        with(uploadRequest) {
            setMethod("POST")
            addHeader("Authorization", "Token $token")
            addParameter("content", content)
            if (color != null) addParameter("color", color)
            // The Uri's string form is passed as the file path, so content Uris are handed to the
            // upload service unchanged. Text-only posts simply leave out the media part.
            if (media != null) addFileToUpload(media.toString(), "media")
            // Uses the notification layout built by the shared upload service config for each
            // upload id.
            setNotificationConfig { ctx, uploadId -> UploadServiceConfig.notificationConfigFactory(ctx, uploadId) }
            startUpload()
        }
    }

    /**
     * Same request as makePost, sent to the stories endpoint instead of the posts endpoint.
     */
    fun makeStories(context: Context, token: String, media: Uri?, content: String, color: String? = null) {
        val uploadRequest = MultipartUploadRequest(context, "https://api.app-backend.example/user/my-stories/")
        with(uploadRequest) {
            setMethod("POST")
            addHeader("Authorization", "Token $token")
            addParameter("content", content)
            if (color != null) addParameter("color", color)
            if (media != null) addFileToUpload(media.toString(), "media")
            setNotificationConfig { ctx, uploadId -> UploadServiceConfig.notificationConfigFactory(ctx, uploadId) }
            startUpload()
        }
    }


    /**
     * The declared exceptions let Java callers know that attaching the file can fail. Unlike the
     * post uploads, this request sets no notification config.
     */
    @Throws(FileNotFoundException::class, ClassNotFoundException::class)
    fun sendChat(context: Context, token: String, media: Uri?, content: String, userName:String) {
        val uploadRequest = MultipartUploadRequest(context, Endpoints.SEND_MESSAGE(userName))
        with(uploadRequest) {
            setMethod("POST")
            addHeader("Authorization", "Token $token")
            addParameter("text", content)
            if (media != null) addFileToUpload(media.toString(), "media")
            startUpload()
        }
    }
    /**
     * Sends a PUT with an empty JSON object body and passes the raw response text to the success
     * listener.
     */
    fun cancelPromotedPost(postId : String): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        val url = Endpoints.CANCEL_PROMOTED_POST(postId)
        url.httpPut()
            .body("""
                        {
                        
                        }
                    """.trimIndent())
            .responseString { _, _, result ->
                result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
            }
        return postResult
    }
    
    /**
     * Starts a new conversation. The message content and the recipient are sent as multipart form
     * fields, not as JSON.
     */
    fun sendMessage(content : String ,participants:List<String>): PostResult<MessageList, FuelError> {
        Timber.d("sending message to $participants")
        // Only the first participant is sent. An empty list throws before any request is made.
        val contentData = listOf("content" to content, "participants" to participants[0])
        val postResult = PostResult<MessageList, FuelError>()

        "https://api.app-backend.example/chat/conversations/".httpUpload(contentData, Method.POST)
            .responseObject<MessageList>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
                result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
            }

        return postResult
    }

    /**
     * JSON chat message with an optional reply parent and optional story reference. When they are
     * left out, both default to empty strings, so the fields are still sent, as "" rather than
     * being omitted or null.
     */
    fun sendChat(text:String,userName:String, storyId: String = "",parent:String =""): PostResult<Message, FuelError> {
        Timber.d("storyId: $storyId")
        // Line breaks are sent as literal \n inside the JSON string
        val body =  """
               {
                    "text":${jsonString(text)},
                    "parent_id":${jsonString(parent)},
                    "story_id":${jsonString(storyId)}
               }
            """.trimIndent()
        val postResult = PostResult<Message, FuelError>()
        // The Json instance ignores unknown keys, so extra fields in the server's response do not
        // make decoding into Message fail.
        Endpoints.SEND_MESSAGE(userName).httpPost().body(body).responseObject<Message>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }

        return postResult
    }

    /**
     * Marks a conversation as read by posting an empty JSON object. The raw response text is
     * returned as the result.
     */
    fun readChat(chatId: String): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        Endpoints.MARK_CHAT_AS_READ(chatId).httpPost().body("""
            {
               
            }
        """.trimIndent()).responseString { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Same empty-object POST pattern as readChat, sent to the reward endpoint for the given
     * referral id.
     */
    fun claimReward(referId: String): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        Endpoints.CLAIM_REWARD(referId).httpPost().body("""
            {

            }
        """.trimIndent()).responseString { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Multipart post creation through Fuel instead of the upload service. The caller supplies the
     * media already wrapped as a DataPart, and the created Post is decoded from the response.
     */
    fun post(content: String, media: DataPart): PostResult<Post, FuelError> {

        val contentData = listOf("content" to content)
        val postResult = PostResult<Post, FuelError>()

        // The content string becomes a form field, and add(media) appends the file part to the
        // same multipart body.
        val upload = Fuel.upload(
            "https://api.app-backend.example/posts/",
            method = Method.POST,
            parameters = contentData
        ).add(media)

        upload.responseObject<Post>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Mints an NFT from an existing post into a collection. All four values are sent as JSON
     * strings, and the raw response text is returned.
     */
    fun createNFT(postId: String, name: String, description: String, collectionId: String): PostResult<String, FuelError> {
        val body = """
            {
             "name":${jsonString(name)},
             "description":${jsonString(description)},
             "post":${jsonString(postId)},
             "collection":${jsonString(collectionId)}
            }
        """.trimIndent()
        val postResult = PostResult<String, FuelError>()
        "https://api.app-backend.example/nft/".httpPost().body(body).responseString { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Creates an NFT collection from a name, description and symbol. All three are escaped as JSON
     * strings, and the raw response text is returned.
     */
    fun createCollection(name: String, description: String, symbol: String): PostResult<String, FuelError> {
        val body = """
            {
            
              "name": ${jsonString(name)},
              "description": ${jsonString(description)},
              "symbol": ${jsonString(symbol)}
            
            }
        """.trimIndent()
        val postResult = PostResult<String, FuelError>()
        "https://api.app-backend.example/collections/".httpPost().body(body).responseString { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Sends the reason text for a post report. The success listener receives the response decoded
     * as a FeedItem.
     */
    fun report(postId: String, report:  String): PostResult<FeedItem, FuelError> {
        val body = """
            {
             "reason":${jsonString(report)}
            }
        """.trimIndent()
        val postResult = PostResult<FeedItem, FuelError>()
        Endpoints.REPORT_POST(postId).httpPost().body(body).responseObject<FeedItem>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }
    /**
     * Posts a comment to the given post's comments endpoint. An empty parent is sent as "" for a
     * top-level comment. A reply carries the parent comment's id.
     */
    fun comment(content:String, parent:String, postId:String): PostResult<Comment, FuelError> {
        val body = """
               {
                    "content":${jsonString(content)},
                    "parent":${jsonString(parent)}
               }
            """.trimIndent()
        // Logs the full request body, including the user's comment text.
        Timber.d("Reply $body")
        val postResult = PostResult<Comment, FuelError>()
        Endpoints.GET_COMMENTS(postId).httpPost().body(body).responseObject<Comment>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * The chosen reaction is sent as the type field. The response body is decoded as a JSON string
     * value rather than read as raw text.
     */
    fun like(postId: String, emoji: String): PostResult<String, FuelError> {
        val body = """
                {
                "type":${jsonString(emoji)}
                }
            """.trimIndent()
        val postResult = PostResult<String, FuelError>()
        Endpoints.LIKE(postId).httpPost().body(body).responseObject<String>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Saves a post by sending an empty JSON object to that post's save endpoint.
     */
    fun savePost(postId: String): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        Endpoints.SAVE_POST(postId).httpPost().body("""
            {

            }
        """.trimIndent()).responseObject<String>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Same as savePost, sent to the hide endpoint.
     */
    fun hidePost(postId: String): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        Endpoints.HIDE_POST(postId).httpPost().body("""
            {}
        """.trimIndent()).responseObject<String>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    fun likeComment(postId: String, commentId: String): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        // An empty triple-quoted string stays empty after trimIndent, so this request has no body
        // at all.
        Endpoints.COMMENT_LIKE(postId, commentId).httpPost().body("""""".trimIndent()).responseObject<String>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Posts an empty body to mark every notification as read. It takes no id, so it always acts on
     * all notifications at once.
     */
    fun markAllNotificationAsRead(): PostResult<String, FuelError> {
        val postResult = PostResult<String, FuelError>()
        "https://api.app-backend.example/notifications/mark-as-read".httpPost().body("").responseObject<String>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Follows a user. When the follow comes from a promoted post, promoted is true and the post id
     * is sent along. Otherwise postId is still sent as a string.
     */
    fun follow(userId:String,promoted:Boolean,postId:String): PostResult<String, FuelError> {
        // promoted is inserted as a bare JSON boolean (true or false), not as a quoted string.
        val body = """
                {
    "promoted":$promoted,
    "promoted_post_id":${jsonString(postId)}
                }
            """.trimIndent()
        Timber.d("Follow $body")
        val postResult = PostResult<String, FuelError>()
        Endpoints.FOLLOW(userId).httpPost().body(body).responseObject<String>(json = Json { ignoreUnknownKeys = true }) { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult
    }

    /**
     * Submits the targeting and budget settings that boost a post.
     */
    fun boostPost(postId: String, minAge: Int, maxAge: Int, targetGender: String, startDate: String, locationId: String, interest: String, totalAudience: Int , budget: String, endDate: String): PostResult<String, FuelError> {
        // Ages and total audience are inserted as bare JSON numbers. Gender, dates, location,
        // interest and budget are escaped strings, so a budget of 50 is sent as "50".
        val body = """
            {
                "min_age": $minAge,
                "max_age": $maxAge,
                "target_gender": ${jsonString(targetGender)},
                "start_date": ${jsonString(startDate)},
                "location": ${jsonString(locationId)},
                "interest": ${jsonString(interest)},
                "total_audience": $totalAudience,
                "budget": ${jsonString(budget)},
                "end_date": ${jsonString(endDate)}
            }
        """.trimIndent()
        val postResult = PostResult<String, FuelError>()
        // Read as raw text and not decoded, so any response body reaches the success listener
        // unchanged.
        Endpoints.BOOST_POST(postId).httpPost().body(body).responseString { _, _, result ->
            result.fold({ postResult.onSuccess(it) }, { postResult.onFailure(it) })
        }
        return postResult

    }

}
