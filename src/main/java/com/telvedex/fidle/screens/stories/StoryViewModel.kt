/*
 * Keeps one shared, reassignable list of stories at package level, starting empty.
 */
package com.telvedex.fidle.screens.stories

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.repositories.StoriesRepository
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.PostManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.data_utils.GetMyStories
import com.telvedex.fidle.utils.data_utils.StoriesDataSource
import com.telvedex.fidle.utils.data_utils.UrlPagingSource
import com.telvedex.fidle.utils.data_utils.fetchStories
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.serialization.responseObject

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

var story = listOf<Stories>()

/*
 * Holds the state behind the stories screens. That state covers paged feeds of all stories and of
 * one story's viewers, the user's own stories, locally stored stories, picked gallery images and
 * the latest camera capture. Creating the view model starts three loads on the IO dispatcher: the
 * user's own stories, the paged feed and the repository read. Posting goes through PostManager.
 * postStories waits for a token from Settings before it posts anything. The Compose helpers use
 * remember, so they only work when called during composition.
 */
@SuppressLint("CheckResult", "StaticFieldLeak")
@OptIn(ExperimentalMaterialApi::class)
class StoryViewModel @Inject constructor() :
    ViewModel(), KoinComponent {

    /**
     * Both dependencies come from Koin when first accessed, not through the argument-less Inject
     * constructor.
     */
    private val repo: StoriesRepository by inject()
    private val settings: Settings by inject()

    companion object {
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        // Names the file by formatting the current time with format and appending extension.
        // Locale.US keeps the digits ASCII on any device locale. Two captures in the same
        // millisecond get the same name.
        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(
                baseFolder, SimpleDateFormat(format, Locale.US)
                    .format(System.currentTimeMillis()) + extension
            )
    }

    /**
     * remember ties this state to the calling composable's slot, not to the view model, so every
     * call site gets its own instance.
     */
    @Composable
    fun bottomSheetState(): BottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    @Composable
    fun listState(): LazyListState = rememberLazyListState()


    @Composable
    fun postMedia(): MutableState<List<Uri>> {
        // Starts as an empty list the first time this call site composes and survives
        // recomposition after that.
        return remember { mutableStateOf(emptyList()) }
    }

    fun postStory(
        context: Context,
        token: String,
        content: String,
        media: Uri?,
        color: String? = null
    ) {
        PostManager.makeStories(context, token, media, content, color)
    }


    /**
     * An IO coroutine waits for the first value emitted by the token flow and posts every queued
     * item with that token once.
     */
    fun postStories(context: Context, stories: List<StoryPostList>) {
        viewModelScope.launch(Dispatchers.IO) {
            val token = settings.tokenFlow.first()
            stories.forEach {
                PostManager.makeStories(context, token, it.uri, it.caption, it.color)

            }
            // After a one-second pause, GetMyStories().get() runs again and its return value
            // is ignored here.
            delay(1000)
            val get = GetMyStories()
            get.get()
        }
    }

    private val _galleryImages: MutableLiveData<List<Uri>> = MutableLiveData()
    val galleryImages: MutableLiveData<List<Uri>>
        get() = _galleryImages
    /**
     * These are plain lists, not Compose or LiveData state, so changing them never triggers
     * recomposition or observers.
     */
    val postList = mutableListOf<StoryPostList>()
    val processedMediaList = mutableListOf<Uri>()

    fun sendReply(content: String, userName: String, storyId: String): PostManager.PostResult<Message, FuelError> =
        PostManager.sendChat(content, userName, storyId)

    /**
     * Holds a Flow rather than a list. Each getAllStories call replaces it, and observers must
     * collect the flow they receive.
     */
    val stories = MutableLiveData<Flow<PagingData<Stories>>>()
    /**
     * Compose state, so UI that reads it recomposes when the capture callback writes it. Only this
     * class can assign it.
     */
    var captureFileUri: Uri? by mutableStateOf(null)
        private set

    private fun getStories() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue hands the value to the main thread later, so the log on the next lines may
            // still show the previous list.
            userStories.postValue(repo.getStories)
            Timber.d("stooo" + story)
            Timber.d("stoooooo" + userStories.value)
        }
    }

    fun getUserStories(stories: List<Stories>) {
        Timber.d("get user Story" + stories)
        viewModelScope.launch(Dispatchers.IO) {
            loadUserStories(stories)
        }
    }

    /**
     * Fetches the stories of each user in the list (GET_THIS_USER_STORIES, one request a user),
     * keeps them in the stories table and puts them in userStories ahead of the ones it held, where
     * the story screens look up a user's stories. A user whose request fails is logged and skipped.
     */
    private suspend fun loadUserStories(stories: List<Stories>) {
        val loaded = stories.map { it.user.id }.distinct().flatMap { userId ->
            try {
                fetchStories(Endpoints.GET_THIS_USER_STORIES(userId))
            } catch (e: FuelError) {
                Timber.e(e)
                emptyList()
            }
        }
        repo.insertStories(loaded)
        userStories.postValue((loaded + userStories.value.orEmpty()).distinctBy { it.id })
    }

    fun getSingleStory(storyId: String) {
        Timber.d("single s: $storyId")
        // No dispatcher is given, so this runs on viewModelScope's main-thread default.
        viewModelScope.launch {
            loadSingleStory(storyId)
        }
    }

    /**
     * Fetches one story (GET_SINGLE_STORY; opening a story counts a view) and keeps the fresh copy
     * in the stories table. A failed request is logged.
     */
    private suspend fun loadSingleStory(storyId: String) {
        withContext(Dispatchers.IO) {
            val (_, _, result) = Endpoints.GET_SINGLE_STORY(storyId).httpGet()
                .responseObject(Stories.serializer(), UrlPagingSource.json)
            result.fold({ repo.insertStory(it) }, { Timber.e(it) })
        }
    }

    fun getAllStories() {
        // Pages hold 100 items with no placeholders, and every invalidation gets a fresh
        // StoriesDataSource. cachedIn keeps loaded pages shared across collectors until the view
        // model is cleared.
        stories.postValue(Pager(
            PagingConfig(pageSize = 100, enablePlaceholders = false),
            pagingSourceFactory = { StoriesDataSource() }
        ).flow.cachedIn(viewModelScope).cachedIn(viewModelScope))

    }

    val storyViews = MutableLiveData<Flow<PagingData<User>>>()

    fun getStoryViews(storyId: String) {
        Timber.d(storyId)

        // storyViews is paged the same way, using storyViewsSource(storyId) as the paging source
        // factory.
        storyViews.postValue(Pager(
            PagingConfig(pageSize = 100, enablePlaceholders = false),
            pagingSourceFactory = storyViewsSource(storyId)

        ).flow.cachedIn(viewModelScope).cachedIn(viewModelScope))
        Timber.d("Viewsssssssss ${storyViews.value}")
    }

    val myStories = MutableLiveData<List<Stories>>()
    val userStories = MutableLiveData<List<Stories>>()

    /**
     * Declared after myStories and userStories, so both are initialized before these coroutines
     * post to them.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            getMyStories()
            getAllStories()
            getStories()
        }
    }

    fun getMyStories() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository is cleared, then after 50 ms the result of GetMyStories().get() is
            // posted to myStories.
            repo.deleteAll()
            delay(50)
            myStories.postValue(GetMyStories().get())
        }

    }

    @Composable
    fun UpdatePosts(uris: List<Uri>) {
        // Writes into the state that postMedia remembers at this call site, not into shared view
        // model state.
        postMedia().value = uris
    }

    fun capture(context: Context, imageCapture: ImageCapture, outputFolder: File): Uri? {
        val photoFile = createFile(outputFolder, FILENAME, PHOTO_EXTENSION)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // The callback runs on a newly created single-thread executor, so captureFileUri is
        // written off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        imageCapture.takePicture(
            outputOptions, executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    executor.shutdown()
                    // Failures are only logged, and captureFileUri keeps whatever value it held
                    // before.
                    Timber.e("Photo capture exception: $exception")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    executor.shutdown()
                    captureFileUri = if (Build.VERSION.SDK_INT >= 24) {
                        Uri.parse(output.savedUri.toString())
                    } else {
                        Uri.fromFile(photoFile)

                    }


                    // This assignment is the one that stays. It replaces the value set just above
                    // with a FileProvider content URI whose authority is the package name plus
                    // ".provider".
                    captureFileUri = FileProvider.getUriForFile(
                        context,
                        "${context.applicationContext.packageName}.provider",
                        photoFile
                    )
                    Timber.d(
                        "Photo capture succeeded: " + FileProvider.getUriForFile(
                            context,
                            "${context.applicationContext.packageName}.provider",
                            photoFile
                        )
                    )
                }
            }

        )
        // The capture completes asynchronously, so this may still be the previous value
        return captureFileUri

    }

    fun getGalleryImagesPath(context: Context) {
        val galleryImages: MutableList<Uri> = ArrayList()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val galleryImagePath = arrayOf(MediaStore.Images.Media._ID)
        val cr: ContentResolver = context.contentResolver
        // The query runs on the calling thread and selects only the _ID column. A null cursor
        // means no images are loaded.
        val cursor: Cursor? = cr.query(uri, galleryImagePath, null, null, null)
        viewModelScope.launch(Dispatchers.IO) {
            // The cursor, the empty list and this view model are handed to loadGalleryImages on
            // the IO dispatcher.
            cursor?.loadGalleryImages(cursor, uri, galleryImages, this@StoryViewModel)
        }
    }


}
