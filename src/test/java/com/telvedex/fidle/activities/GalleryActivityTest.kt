/*
 * GalleryActivity as the post graph's camera step opens it (intent action, trigger "single", an
 * empty "post_list" put first): a medium indexed in Room's mediaDao shows in the sheet's grid; picking
 * it and confirming ends the activity with RESULT_OK and the medium's Uri as "post_list".
 */
package com.telvedex.fidle.activities

import com.telvedex.fidle.stopKoinWhenIdle
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvedex.fidle.TestBackend
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.data.room.repositories.MediaRepository
import com.telvedex.fidle.utils.Transformer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun picksAnIndexedMediumAndHandsItBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // as MainActivity's indexer stores an image of MediaStore
        val image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")
        runBlocking { GlobalContext.get().get<MediaRepository>().insert(MediaModel(image, 1_700_000_000, false)) }
        Transformer.put("post_list", emptyList<Uri>())

        ActivityScenario.launchActivityForResult<GalleryActivity>(
            Intent("com.telvedex.fidle.activities.GalleryActivity").setPackage(app.packageName).putExtra("trigger", "single")
        ).use { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("BottomSheet Icon").fetchSemanticsNodes().isNotEmpty() }
            // the thumbnail opens the sheet; its grid holds the medium (the last unlabelled clickable, after the back arrow)
            rule.onAllNodesWithContentDescription("BottomSheet Icon").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            val cell = hasClickAction() and hasContentDescription("")
            rule.waitUntil(10_000) { rule.onAllNodes(cell).fetchSemanticsNodes().size >= 2 }
            rule.onAllNodes(cell).onLast().performSemanticsAction(SemanticsActions.OnClick)
            rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Confirm selection").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Confirm selection").performSemanticsAction(SemanticsActions.OnClick)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(image.toString(), scenario.result.resultData.getStringExtra("post_list"))
        }
    }
}
