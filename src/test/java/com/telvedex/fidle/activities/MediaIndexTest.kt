/*
 * The device's media indexed for the pickers at start: with the contacts and storage permissions
 * granted, MainActivity has GetMedia read MediaStore's images and videos (here a provider of two
 * rows and a non-media one stands in for the platform's), and the pickers' Room table then holds
 * both media, newest first.
 */
package com.telvedex.fidle.activities

import com.telvedex.fidle.stopKoinWhenIdle
import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvedex.fidle.MainActivity
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.room.FidleDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MediaIndexTest {
    /**
     * JUnit builds a fresh instance for each test method, so the backend is started before every
     * test and before MainActivity is launched.
     */
    init {
        TestBackend.start()
    }

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun startIndexesTheImagesAndVideosForThePickers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before the launch, so the permission checks made as MainActivity starts already
        // see both.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers Media as the provider for MediaStore's authority, so queries the app makes on
        // MediaStore URIs, such as the external images and videos tables, are answered by this
        // class.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Ordered as the query below returns them, by time newest first: video 12's date_added
            // is 100 greater than image 11's, and audio 13, the newest row, must not appear at
            // all.
            val expected = listOf(
                Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "12").toString(),
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "11").toString()
            )
            var stored = emptyList<String>()
            // Polls for up to 20 seconds. The loop ends as soon as the stored list equals
            // expected, and stored starts empty, so at least one pass always runs.
            val end = System.currentTimeMillis() + 20_000
            while (stored != expected && System.currentTimeMillis() < end) {
                // Runs the main-thread work queued so far, which Robolectric's paused looper would
                // otherwise hold. The sleep gives background threads time to write.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                // Room refuses the main thread
                thread {
                    // The query orders by time descending, like expected. List(c.count) moves the
                    // cursor once per element and reads column 0. stored is written on the worker
                    // thread and read only after join, which makes the write visible here.
                    stored = GlobalContext.get().get<FidleDataBase>().query("SELECT uri FROM MediaModel ORDER BY time DESC", null)
                        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
                }.join()
            }
            assertEquals(expected, stored)
        }
    }

    /** MediaStore's files table as the platform answers the query: _id, date_added, media_type. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets the same three rows whatever its uri, projection, selection or sort, so
         * leaving out audio row 13 and putting the rows in order are left to the code that reads
         * the cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val files = MatrixCursor(arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE))
            files.addRow(arrayOf(11, 1_700_000_000L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
            files.addRow(arrayOf(12, 1_700_000_100L, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))
            files.addRow(arrayOf(13, 1_700_000_200L, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO))
            return files
        }
        /**
         * The provider is only read; these members just fill in ContentProvider's abstract
         * methods.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
