/*
 * One shared instance is handed to PictureSelector, and create() returns it. Folder covers and
 * grid cells are centre-cropped, while full images load with Glide's default fitting.
 */
package app.ui.common

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Loads the pictures the image picker shows, through Glide. Long images are shown in the plain
 * image view too.
 */
class ImageEngine private constructor() : com.luck.picture.lib.engine.ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The long-image view is hidden and the callback is never called, so this overload ends
        // exactly like the three-argument loadImage.
        longImageView?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        loadImage(context, url, imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * The instance is built when the companion is first used, and the private constructor
         * leaves create() as the only way to get it.
         */
        private val instance = ImageEngine()

        fun create() = instance
    }
}
