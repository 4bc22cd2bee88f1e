/*
 * Fetches a post's statistics for a period over HTTP and passes the decoded PostStat to a success
 * handler built from the FeedsViewModel. The request URL comes from the endpoint, and the body is
 * decoded by a Json configured through postStatJsonBuilder. Nothing here handles a failed result.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.utils.Endpoints
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.success
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal suspend fun getPostStat(
    postId:String,
    period:String,
    model:FeedsViewModel
){

    val request = Endpoints.GET_POST_STAT(postId, period).httpGet()

    val json = Json{
        postStatJsonBuilder()
    }

    // The serializer is looked up from the class at runtime, which is why the function opts in to
    // the internal serialization API.
    val deserializer: DeserializationStrategy<PostStat> = PostStat::class.serializer()

    // Every input form is read as UTF-8 text and decoded with the configured Json
    val deserializable = object :ResponseDeserializable<PostStat>{
        override fun deserialize(content: String): PostStat {
            return json.decodeFromString(deserializer, content)
        }

        override fun deserialize(reader: Reader): PostStat {
            return deserialize(reader.readText())
        }

        override fun deserialize(bytes: ByteArray): PostStat {
            return deserialize(String(bytes, Charsets.UTF_8))
        }

        override fun deserialize(inputStream: InputStream): PostStat {
            // `use` closes the reader, and with it the stream, after decoding, even if decoding
            // throws.
            return BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use {
                // The cast sends this call to the Reader overload, which reads all the text and
                // passes it to the String overload.
                deserialize(it as Reader)
            }
        }
    }

    // The network wait runs on the IO dispatcher, and the success handler runs only after
    // withContext returns.
    withContext(Dispatchers.IO){
        request.awaitObjectResult(deserializable)
    }.success(postStatSuccessHandler(model))
}
