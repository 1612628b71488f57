/*
 * Shows a list of ImageData in a three-column grid. The inner adapter reads the outer images list
 * and callback directly, so each change to either is followed by a full notifyDataSetChanged.
 * Photo tiles come first with view type 0, and an optional trailing tile has type 1. Each holder
 * builds its tile once when it is created, and bind only fills in photo data.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.loadAvatar
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData

/**
 * The user's photos in square tiles, three to a row. Once a callback is set, each photo has a
 * delete button and a last tile adds a photo; without one the photos are only shown.
 */
class EditHeadImgView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    interface HeadImgCallback {
        fun onDeleteImage(imageData: ImageData?)

        fun openGallery()
    }

    private val images = mutableListOf<ImageData>()
    private var callback: HeadImgCallback? = null

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = TileAdapter()
    }

    /**
     * The parameter is non-null, so once this is called the callback stays set, and the extra tile
     * and delete buttons stay shown.
     */
    fun setCallback(callback: HeadImgCallback) {
        this.callback = callback
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null list empties the grid, which leaves only the add tile if a callback is set.
     */
    fun setHeadImages(images: List<ImageData>?) {
        this.images.clear()
        images?.let { this.images.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    private inner class TileAdapter : Adapter<TileHolder>() {
        /**
         * For example, 4 photos with a callback give 5 items: positions 0 to 3 are photos and 4 is
         * the add tile. Without a callback there are 4 items.
         */
        override fun getItemCount() = images.size + if (callback != null) 1 else 0

        // 1 is the add tile after the photos.
        override fun getItemViewType(position: Int) = if (position < images.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TileHolder(parent.context, viewType == 1)

        override fun onBindViewHolder(holder: TileHolder, position: Int) =
            holder.bind(images.getOrNull(position))
    }

    /**
     * adds picks the add-tile layout; the delete icon is created for every holder but placed only
     * in photo tiles.
     */
    private inner class TileHolder(context: Context, adds: Boolean) : ViewHolder(SquareTile(context)) {
        private val image = ImageView(context)
        private val delete = ImageView(context)

        init {
            val tile = itemView as FrameLayout
            tile.addView(image, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            if (adds) {
                image.scaleType = ImageView.ScaleType.CENTER
                image.setImageResource(android.R.drawable.ic_input_add)
                tile.setOnClickListener { callback?.openGallery() }
            } else {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                delete.setImageResource(android.R.drawable.ic_delete)
                val corner = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END)
                tile.addView(delete, corner)
            }
        }

        fun bind(data: ImageData?) {
            // The add tile's position is past the end of the list, so getOrNull hands it null and
            // nothing is bound.
            data ?: return
            image.loadAvatar("https://media.example/${data.url}")
            // Visibility is checked again on each bind because the callback may be set after the
            // holder was created.
            delete.visibility = if (callback != null) VISIBLE else GONE
            // The listener captures this bind's data, so a recycled holder deletes the photo it
            // currently shows.
            delete.setOnClickListener { callback?.onDeleteImage(data) }
        }
    }

    /** A tile as high as it is wide. */
    private class SquareTile(context: Context) : FrameLayout(context) {
        init {
            // Four density-independent pixels converted to pixels, so at density 2.0 the padding
            // is 8 px on each side.
            val gap = (4 * resources.displayMetrics.density).toInt()
            setPadding(gap, gap, gap, gap)
        }

        /**
         * The width spec is reused for the height, so a 120 px column gives a 120 px tall tile,
         * padding included.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
