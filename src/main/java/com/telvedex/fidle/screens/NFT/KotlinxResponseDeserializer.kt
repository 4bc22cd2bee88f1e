/*
 * Adapts a kotlinx.serialization Json instance and a deserialization strategy to Fuel's
 * ResponseDeserializable, so Fuel can decode a response body into a typed object. The reader, byte
 * and stream overloads all turn their input into UTF-8 text and pass it to the String overload,
 * which does the decoding.
 */
package com.telvedex.fidle.screens.NFT

import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.InputStream
import java.io.Reader
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class KotlinxResponseDeserializer<out T: Any>(private val json: Json, private val loader: DeserializationStrategy<T>) : ResponseDeserializable<T> {
    override fun deserialize(response: Response): T = super.deserialize(response)

    override fun deserialize(content: String): T = json.decodeFromString(loader, content)

    override fun deserialize(reader: Reader): T = deserialize(reader.readText())

    override fun deserialize(bytes: ByteArray): T = deserialize(String(bytes, Charsets.UTF_8))

    /**
     * use closes the buffered reader, and so the stream, once decoding returns or throws.
     */
    override fun deserialize(inputStream: InputStream): T = inputStream.bufferedReader(Charsets.UTF_8).use { deserialize(it) }
}
