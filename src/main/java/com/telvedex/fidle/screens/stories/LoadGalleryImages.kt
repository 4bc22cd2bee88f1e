/*
 * Turns the rows of a gallery query (the images' _ID column) into content Uris under uri, adds
 * them to galleryImages in the cursor's order and posts that list to the view model's
 * galleryImages. The cursor is closed afterwards.
 */
package com.telvedex.fidle.screens.stories

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

internal fun Cursor.loadGalleryImages(
    cursor: Cursor,
    uri: Uri,
    galleryImages: MutableList<Uri>,
    viewModel: StoryViewModel
) {
    cursor.use {
        val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        while (it.moveToNext()) {
            galleryImages.add(ContentUris.withAppendedId(uri, it.getLong(idColumn)))
        }
    }
    viewModel.galleryImages.postValue(galleryImages)
}
