/*
 * Backs a gallery screen by paging stored media from Room and capturing photos with CameraX.
 * galleryImages stays empty until getMedias posts a cached pager flow. capture saves a
 * timestamp-named JPEG and then posts its content Uri to captureFileUri.
 */
package com.telvedex.fidle.activities.viewmodels

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telvedex.fidle.activities.GetMedia
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.data.room.FidleDataBase
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GalleryViewModel @Inject constructor() : ViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin, so the database is first fetched when the paging source factory
     * runs.
     */
    private val database by inject<FidleDataBase>()
    // Mutable LiveData of type Uri to hold the latest photo.
    val captureFileUri = MutableLiveData<Uri?>(null)
    // Single background thread shared by all captures, shut down when the view model is cleared.
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    /**
     * These helpers must be called from a composable; their state is remembered per composition,
     * not held by the view model.
     */
    @Composable
    fun bottomSheetState () = rememberBottomSheetScaffoldState()
    @Composable
    fun listState() = rememberLazyListState()

    @Composable
    fun postMedia(): MutableState<List<Uri>> = remember { mutableStateOf(emptyList()) }

    private val getMedia by inject<GetMedia>()
    /**
     * Read once at construction, which forces the getMedia injection at that point.
     */
    val media: List<MediaModel> = getMedia.mediaList
    // Image paging stuff
    val galleryImages = MutableLiveData<Flow<PagingData<MediaModel>>>()
    fun getMedias() {
        viewModelScope.launch(Dispatchers.IO) {
            // Pages hold 20 rows and placeholders are off, so the list holds only loaded items;
            // cachedIn shares loaded pages within viewModelScope.
            var data = Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = { database.mediaDao().pagingSource() }
            ).flow.cachedIn(viewModelScope)

            // postValue is used because this runs on an IO thread.
            galleryImages.postValue(data)
        }
    }

    // Takes a photo into outputFolder and posts its content Uri
    fun capture(context: Context, imageCapture: ImageCapture, outputFolder: File) {
        // The name formats the current time with the FILENAME pattern and appends .jpg, so it is
        // distinct unless two captures share a millisecond.
        val photoFile = createFile(outputFolder, FILENAME, PHOTO_EXTENSION)
        val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            options,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Failures are only logged, and captureFileUri keeps its previous value.
                override fun onError(exception: ImageCaptureException) {
                    Timber.e("Photo capture exception: $exception")
                }

                /*On Image saved*/
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The authority is the package name plus .provider, which must match a
                    // declared FileProvider that shares photoFile's folder, or getUriForFile
                    // throws.
                    captureFileUri.postValue(
                        FileProvider.getUriForFile(
                            context,
                            "${context.applicationContext.packageName}.provider",
                            photoFile
                        )
                    )
                    Timber.d(
                        "Photo capture succeeded: " +
                                FileProvider.getUriForFile(
                                    context,
                                    "${context.applicationContext.packageName}.provider",
                                    photoFile
                                )
                    )
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        cameraExecutor.shutdown()
    }

    companion object {
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        /**
         * Locale.US keeps the digits ASCII whatever the device locale is.
         */
        private fun createFile(baseFolder: File, format: String, extension: String): File =
            File(
                baseFolder, SimpleDateFormat(format, Locale.US)
                    .format(System.currentTimeMillis()) + extension
            )

    }
}
