/*
 * Reads contacts and media from Android content providers. loadContacts queries phone rows sorted
 * by display name and appends one Contact per distinct number to the shared contactList. getMedias
 * queries external files limited to image and video media types. Then, on an IO coroutine, it
 * clears the media repository and inserts one MediaModel per row, holding a content URI, the added
 * date and a flag that is true for videos.
 */
package com.telvedex.fidle

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.data.room.repositories.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared at module level; loadContacts only appends, so a second call keeps earlier entries, and
 * numbers are deduplicated within one call only.
 */
var contactList: ArrayList<Contact>? = ArrayList<Contact>()
private val PROJECTION = arrayOf(
    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
    ContactsContract.CommonDataKinds.Phone.NUMBER
)

var gelImedia: ArrayList<Uri> = ArrayList()

private val gProjection = arrayOf(
    MediaStore.Images.Media._ID,
    MediaStore.Video.Media._ID
)

private fun loadContacts(context: Context) {

    val contentResolver: ContentResolver = context.contentResolver
    // With no selection, every phone row comes back, one per number, so a contact with two numbers
    // gives two rows that sort next to each other by name.
    val cursor = contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null,
        null, ContactsContract.CommonDataKinds.Phone
            .DISPLAY_NAME + " ASC"
    )
    // A null cursor leaves contactList unchanged.
    if (cursor != null) {
        // Numbers are compared with spaces stripped, so "555 123" and "555123" count as one
        // number, and the first row in name order wins.
        val mobileNoSet: HashSet<String> = HashSet()
        // use closes the cursor even if reading a row throws.
        cursor.use {
            val nameIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            var name: String
            var number: String
            while (cursor.moveToNext()) {
                name = cursor.getString(nameIndex)
                number = cursor.getString(numberIndex)
                // Numbers are compared without spaces so duplicates are skipped
                number = number.replace(" ", "")
                if (!mobileNoSet.contains(number)) {
                    contactList!!.add(Contact(name, number))
                    mobileNoSet.add(number)

                    Timber.d("Phone Number added: total = ${mobileNoSet.size}")
                }
            }
        }
    }
}

fun getMedias(context: Context, repo: MediaRepository) {

    val queryUri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.TITLE
    )

    // The query is built only from constants, as MEDIA_TYPE equal to the image type OR MEDIA_TYPE
    // equal to the video type, so no selection arguments are passed.
    val  selection = (MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)


    // loadInBackground runs the query right here on the caller's thread; only the reading of rows
    // moves to the IO dispatcher.
    @SuppressLint("Recycle") val cursor = CursorLoader(
        context, queryUri, projection, selection, null, null
    ).loadInBackground()
    // GlobalScope ties this work to no lifecycle, so it keeps running after the caller is gone,
    // and getMedias returns before any insert is done.
    GlobalScope.launch(Dispatchers.IO) {

        when (cursor) {

            null -> {
                Timber.d("cursorLoader is null: $cursor")


            }
            else -> cursor.use {

                // The repository is emptied only once a cursor exists, so a null cursor keeps the
                // old media; otherwise each call rebuilds the table from scratch.
                repo.clearAll()

                // Images.Media._ID names the same _id column as Files._ID, so it works for video
                // rows too.
                val columnIndexId = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val columnIndexDate = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                val columnIndexMediaType = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)

                while (cursor.moveToNext()) {
                    // A row matching neither branch is skipped.
                    if (cursor.getInt(columnIndexMediaType) == 1) {

                        val uri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getString(columnIndexId)
                        )

                        // DATE_ADDED is in seconds since the epoch and is stored without
                        // conversion.
                        val date = cursor.getLong(columnIndexDate)

                        repo.insert(MediaModel(uri, date, false))

                    } else if (cursor.getInt(columnIndexMediaType) == 3) {
                        val uri = Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            cursor.getString(columnIndexId)
                        )

                        val date = cursor.getLong(columnIndexDate)

                        // true marks a video; its URI is built from the video content URI instead.
                        repo.insert(MediaModel(uri, date, true))

                    }
                }


            }
        }
    }

}
