/*
 * Reads every image from MediaStore on an IO coroutine, newest first, and publishes them as
 * albums: an album of all images under the name the caller gives, then one album per bucket name.
 * [loadImages] fills [albums] and selects the first album in [selectedAlbum]; until it finishes
 * they hold an empty list and null.
 */
package com.norletor.phonekeyboard.presentation.customcamera.custom

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** One gallery album: its name and its images, newest first. */
data class ImageAlbum(val name: String, val images: List<Uri>)

/**
 * The device's images from MediaStore, grouped into albums. The first album holds every image;
 * [selectedAlbum] is the one the grid shows.
 */
class PickImageVM(application: Application) : AndroidViewModel(application) {

    val albums = MutableStateFlow<List<ImageAlbum>>(emptyList())

    val selectedAlbum = MutableStateFlow<ImageAlbum?>(null)

    fun loadImages(allPhotosName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps buckets in first-seen order; because rows come newest first, the bucket albums
            // are ordered by their newest image.
            val byBucket = LinkedHashMap<String, MutableList<Uri>>()
            val all = ArrayList<Uri>()
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            getApplication<Application>().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn))
                    all.add(uri)
                    // Each image goes into the all-images list and into its bucket; images with no
                    // bucket name share the empty name. Example: rows A(Camera), B(Screens),
                    // C(Camera) give Camera [A, C] and Screens [B].
                    byBucket.getOrPut(cursor.getString(bucketColumn) ?: "") { ArrayList() }.add(uri)
                }
            }
            val loaded = listOf(ImageAlbum(allPhotosName, all)) + byBucket.map { (name, images) -> ImageAlbum(name, images) }
            albums.value = loaded
            // The all-images album is always first, so first() never fails, even when the query
            // returns null and that album is empty.
            selectedAlbum.value = loaded.first()
        }
    }
}
