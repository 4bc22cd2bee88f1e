/*
 * Reads image and video rows from the MediaStore files table and turns each into a MediaModel with
 * a content URI, its added date and a video flag. The query runs synchronously when the object is
 * constructed, because loadInBackground is called in the initializer. get() later walks that
 * cursor on an IO coroutine, clears the injected repository first, appends to the public list and
 * stores the list in the repository.
 * The list fills asynchronously, so it may be empty or partial right after get() returns.
 */
package com.telvedex.fidle.activities

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import androidx.loader.content.CursorLoader

import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.data.room.repositories.MediaRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class GetMedia(context: Context): KoinComponent {
    /**
     * Resolved lazily from Koin, so the lookup happens inside get()'s coroutine.
     */
    private val repo by inject<MediaRepository>()
    val mediaList = mutableListOf<MediaModel>()
    private val projections = arrayOf(
        MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.TITLE
    )
    @Suppress("DEPRECATION")
    val queryUri = MediaStore.Files.getContentUri("external")
    /**
     * SQL WHERE clause with the integer type constants concatenated in, so rows of any other media
     * type are excluded.
     */
    val selection: String = (MediaStore.Files.FileColumns.MEDIA_TYPE
            + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE
            + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    /**
     * No selection args and a null sort order, so row order is whatever the provider returns; the
     * result may be null.
     */
    val cursorLoader = CursorLoader(context,queryUri,projections,selection,null,null)
        .loadInBackground()

    fun get() {
        // GlobalScope is not tied to any lifecycle; get() returns at once while the loop runs on
        // the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO){
            if(cursorLoader == null)
                Timber.d("cursorLoader is null: $cursorLoader")
            else {
                // The repository is cleared on every call, even if the cursor then yields no rows.
                repo.clearAll()
                if (!cursorLoader.isClosed) {
                // Column indexes are looked up once before the loop; all three columns are in the
                // projection.
                val idTag = cursorLoader.getColumnIndex(MediaStore.Files.FileColumns._ID)
                val dateAddedTag = cursorLoader.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                val mediaTag =
                    cursorLoader.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                // The cursor is closed once the first get() call has walked it, so later calls see
                // no rows.
                while (cursorLoader.moveToNext()) {
                    // Image rows append _ID to the images collection URI (ID 42 gives a URI ending
                    // in /42), with false as the video flag.
                    if(cursorLoader
                            .getInt(mediaTag) == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                        mediaList.add(
                            MediaModel(Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                cursorLoader.getString(idTag)
                            ),cursorLoader.getLong(dateAddedTag),false)
                        )
                    else if(cursorLoader
                            .getInt(mediaTag) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                        // Video rows use the video collection URI with true; rows of any other
                        // type are skipped.
                        mediaList.add(MediaModel(Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            cursorLoader.getString(idTag)
                        ),cursorLoader.getLong(dateAddedTag),true))
                }
                cursorLoader.close()
                }
                // The pickers page the media from Room (GalleryViewModel.getMedias)
                repo.insertMediaList(mediaList)
            }
        }
    }
}
