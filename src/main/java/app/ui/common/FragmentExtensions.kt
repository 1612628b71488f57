/*
 * Opens the image picker and shows toasts from a fragment, and both go through the fragment's host
 * activity. The gallery is configured in one builder chain and hands the chosen media to the
 * caller's callback. Both toast overloads end in the activity's showToast.
 */
package app.ui.common

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.instagram.InsGallery
import com.luck.picture.lib.instagram.InstagramSelectionConfig
import com.luck.picture.lib.instagram.setInstagramConfig
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle

/**
 * Thumbnails and previews load through the shared ImageEngine instance. The crop screen and the
 * picker take the InsGallery styles built from the fragment's context, with theme 0.
 */
fun Fragment.openInstagramGallery(callback: OnResultCallbackListener<LocalMedia>) {
    // requireActivity throws if the fragment is not attached. The picker returns at most one
    // image, cropped to a square and scaled to 500x500, with no camera option and no compression.
    PictureSelector.create(this.requireActivity())
        .openGallery(PictureMimeType.ofImage())
        .setInstagramConfig(InstagramSelectionConfig.createConfig().setCurrentTheme(0))
        .setPictureStyle(InsGallery.createInstagramStyle(this.context))
        .setPictureCropStyle(InsGallery.createInstagramCropStyle(this.context))
        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle()).isWithVideoImage(false)
        .maxSelectNum(1)
        .imageSpanCount(4)
        .isReturnEmpty(false)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .selectionMode(PictureConfig.SINGLE)
        .isSingleDirectReturn(false)
        .isPreviewImage(true)
        .isPreviewVideo(false)
        .enablePreviewAudio(false)
        .isCamera(false)
        .cropImageWideHigh(500, 500)
        .isZoomAnim(true)
        .isEnableCrop(true)
        .isCompress(false)
        .synOrAsy(true)
        .withAspectRatio(1, 1)
        .showCropFrame(true)
        .showCropGrid(true)
        .isOpenClickSound(true)
        .isWithVideoImage(false)
        .videoMaxSecond(60 * 10)
        .videoMinSecond(3)
        .recordVideoSecond(60)
        .recordVideoMinSecond(3)
        .cutOutQuality(90)
        .minimumCompressSize(100)
        .imageEngine(ImageEngine.create())
        .forResult(callback)
}

/**
 * The string resource is resolved here, so the fragment must be attached.
 */
fun Fragment.showToast(msgId: Int) {
    // An unknown resource id throws Resources.NotFoundException here, before anything reaches the
    // activity.
    showToast(getString(msgId))
}

/**
 * A detached fragment makes requireActivity throw IllegalStateException, so the message is not
 * silently dropped. A null text is dropped only by the activity's overload.
 */
fun Fragment.showToast(msg: String) {
    requireActivity().showToast(msg)
}
