// Stands in for InsGallery's InsGallery and its setInstagramConfig: the Instagram-like gallery is not
// to be had, so these hand on to the served PictureSelector's own default look (its default style,
// crop style and theme).
package com.luck.picture.lib.instagram

import android.content.Context
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.R
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle

object InsGallery {
    @JvmStatic
    fun createInstagramStyle(context: Context?): PictureParameterStyle = PictureParameterStyle.ofDefaultStyle()

    @JvmStatic
    fun createInstagramCropStyle(context: Context?): PictureCropParameterStyle = PictureCropParameterStyle.ofDefaultCropStyle()
}

/** Theme 0, the default, is PictureSelector's default theme; any other is its dark one. */
fun PictureSelectionModel.setInstagramConfig(config: InstagramSelectionConfig): PictureSelectionModel =
    theme(if (config.currentTheme == 0) R.style.picture_default_style else R.style.picture_WeChat_style)
