/*
 * Two ListAdapters for the gallery picker: one shows image thumbnails by Uri, the other shows
 * album rows with their image counts. Both diff each submitted list through their callback object
 * and report taps through the lambda passed to the constructor. Neither one keeps track of a
 * selection.
 */
package com.norletor.phonekeyboard.presentation.customcamera.custom

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.ItemPickAlbumBinding
import databinding.ItemPickImageBinding

/** Image thumbnails; a tap hands the image's uri to [onImageClick]. */
class PickImageAdapter(val onImageClick: (Uri) -> Unit) : ListAdapter<Uri, PickImageAdapter.ImageHolder>(UriDiff) {

    class ImageHolder(val binding: ItemPickImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ItemPickImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val uri = getItem(position)
        /**
         * Glide is bound to the image view, so a recycled holder's new load replaces the old one.
         * centerCrop fills the cell and cuts off the edges.
         */
        Glide.with(holder.binding.ivImage).load(uri).centerCrop().into(holder.binding.ivImage)
        /**
         * Rebound on each bind, so a recycled cell reports its current uri.
         */
        holder.binding.root.setOnClickListener { onImageClick(uri) }
    }

    object UriDiff : DiffUtil.ItemCallback<Uri>() {
        /**
         * Both checks use Uri equality: an equal uri counts as the same, unchanged item and is not
         * rebound.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
    }
}

/** Album names with their image counts; a tap hands the album to [onAlbumClick]. */
class PickAlbumAdapter(val onAlbumClick: (ImageAlbum) -> Unit) : ListAdapter<ImageAlbum, PickAlbumAdapter.AlbumHolder>(AlbumDiff) {

    class AlbumHolder(val binding: ItemPickAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder =
        AlbumHolder(ItemPickAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = getItem(position)
        /**
         * The count is the size of the album's image list: an album "Camera" with 12 images reads
         * "Camera (12)".
         */
        holder.binding.tvAlbum.text = "${album.name} (${album.images.size})"
        holder.binding.root.setOnClickListener { onAlbumClick(album) }
    }

    object AlbumDiff : DiffUtil.ItemCallback<ImageAlbum>() {
        /**
         * Albums are matched by name, so two albums with the same name count as one item. Contents
         * then compare with ImageAlbum's equals, so a changed album under the same name is rebound
         * in place.
         */
        override fun areItemsTheSame(oldItem: ImageAlbum, newItem: ImageAlbum): Boolean = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: ImageAlbum, newItem: ImageAlbum): Boolean = oldItem == newItem
    }
}
