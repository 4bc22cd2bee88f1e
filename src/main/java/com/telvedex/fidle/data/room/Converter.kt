/*
 * Converts between Room's column types and richer values: lists of Media, Comment and User are
 * stored as JSON text through one shared Gson instance, and Uri values are stored as their string
 * form. Each list type has a to-string and a from-string method, and Room picks the pair by
 * parameter and return type. A null column reads back as an empty list, so entities never receive
 * a null list from these readers.
 */
package com.telvedex.fidle.data.room

import android.net.Uri
import androidx.room.TypeConverter
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.CurrentProfileImage
import com.telvedex.fidle.data.dataModels.Data
import com.telvedex.fidle.data.dataModels.Level
import com.telvedex.fidle.data.dataModels.Media
import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.dataModels.User
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.util.Collections

class Converter {
    var gson = Gson()

    @TypeConverter
    fun stringToMediatList(data: String?): List<Media> {
        if (data == null) {
            return Collections.emptyList()
        }

        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to build Media objects rather than untyped maps.
        val listType = object : TypeToken<List<Media?>?>() {

        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun mediaListToString(medias: List<Media>?): String? {

        return gson.toJson(medias)

    }

    @TypeConverter
    fun stringToCommentList(data: String?): List<Comment> {
        if (data == null) {
            return Collections.emptyList()
        }

        // The element type must match the method's return type, or Gson fills the list with
        // objects of the wrong class.
        val listType = object : TypeToken<List<Comment?>?>() {

        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun commentListToString(comments: List<Comment>?): String? {

        return gson.toJson(comments)

    }

    @TypeConverter
    fun stringToUserList(data: String?): List<User> {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType = object : TypeToken<List<User?>?>() {

        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun userListToString(users: List<User>?): String? {

        return gson.toJson(users)

    }

    /**
     * Null passes through unchanged in both directions, so a nullable Uri column round-trips as
     * null.
     */
    @TypeConverter
    fun stringToUri(data: String?): Uri? {
        return if (data == null) {
            null
        } else {
            Uri.parse(data)
        }
    }

    @TypeConverter
    fun uriToString(uri: Uri?): String? {
        return uri?.toString()
    }

    /**
     * Single nested objects (a post's user, a profile image, a level, a story, a message, a
     * notification's data) are stored as JSON text too; a null column reads back as the default
     * object.
     */
    @TypeConverter
    fun userToString(user: User?): String? = gson.toJson(user)

    @TypeConverter
    fun stringToUser(data: String?): User = gson.fromJson(data, User::class.java) ?: User()

    @TypeConverter
    fun mediaToString(media: Media?): String? = gson.toJson(media)

    @TypeConverter
    fun stringToMedia(data: String?): Media = gson.fromJson(data, Media::class.java) ?: Media()

    @TypeConverter
    fun levelToString(level: Level?): String? = gson.toJson(level)

    @TypeConverter
    fun stringToLevel(data: String?): Level = gson.fromJson(data, Level::class.java) ?: Level()

    @TypeConverter
    fun profileImageToString(image: CurrentProfileImage?): String? = gson.toJson(image)

    @TypeConverter
    fun stringToProfileImage(data: String?): CurrentProfileImage =
        gson.fromJson(data, CurrentProfileImage::class.java) ?: CurrentProfileImage()

    @TypeConverter
    fun storiesToString(stories: Stories?): String? = gson.toJson(stories)

    @TypeConverter
    fun stringToStories(data: String?): Stories = gson.fromJson(data, Stories::class.java) ?: Stories()

    @TypeConverter
    fun messageToString(message: Message?): String? = gson.toJson(message)

    @TypeConverter
    fun stringToMessage(data: String?): Message = gson.fromJson(data, Message::class.java) ?: Message()

    @TypeConverter
    fun dataToString(data: Data?): String? = gson.toJson(data)

    @TypeConverter
    fun stringToData(data: String?): Data = gson.fromJson(data, Data::class.java) ?: Data()


}
