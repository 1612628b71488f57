/*
 * Lets the user pick one image from the gallery as a profile photo and keeps it in the
 * activity-scoped RegisterViewModel. Tapping the head image opens a single-image picker that crops
 * the image to a square. The callback stores the chosen file in viewModel.photo, and the observer
 * set in setupViews shows it in ivHeadImg. submit advances only once a photo is present.
 * createView must run before any photo is shown, because showPhoto uses the lateinit bindings.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.ToastUtils
import app.databinding.RegisterImageFragmentBinding
import app.ui.common.ImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.instagram.InsGallery
import com.luck.picture.lib.instagram.InstagramSelectionConfig
import com.luck.picture.lib.instagram.setInstagramConfig
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File

class RegisterPhotoFragment : RegisterPhotoFragmentBase() {

    private lateinit var bindings:RegisterImageFragmentBinding
    /**
     * Scoped to the activity, so the chosen photo and the step navigation are shared with the
     * other register fragments.
     */
    private val viewModel:RegisterViewModel by activityViewModels()
    private fun showPhoto(file: File){
        val uri: Uri =Uri.fromFile(file)
        bindings.ivHeadImg.setImageURI(uri)
    }
    //打开相册进行选择
    private fun openPictureSelector(){
        // Set up for one static image with no camera. Cropping is on with a 1:1 ratio and 500x500
        // output, and compression is off, so the result normally takes the cutPath branch below.
        PictureSelector.create(requireActivity())
            .openGallery(PictureMimeType.ofImage())
            .setInstagramConfig(InstagramSelectionConfig.createConfig().setCurrentTheme(0))
            .setPictureStyle(InsGallery.createInstagramStyle(context))
            .setPictureCropStyle(InsGallery.createInstagramCropStyle(context))
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .isWithVideoImage(false) // 图片和视频是否可以同选,只在ofAll模式下有效
            .maxSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(false)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(false)

            .cropImageWideHigh(500, 500)
            .isZoomAnim(true)
            .isEnableCrop(true)
            .isCompress(false)//是否压缩
            .synOrAsy(true)
            .withAspectRatio(1, 1) //比例
            .showCropFrame(true)
            .showCropGrid(true)
            .isOpenClickSound(true)
            .isWithVideoImage(false)
            .videoMaxSecond(600)
            .videoMinSecond(3)
            .recordVideoSecond(60)
            .recordVideoMinSecond(3)
            .cutOutQuality(90) // 裁剪输出质量
            .minimumCompressSize(100) // 小于 100kb 的图片不压缩
            .imageEngine(ImageEngine.create())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {}
                override fun onResult(result: List<LocalMedia?>?) {
                    try {
                        // An empty list or a null first entry returns here and leaves the current
                        // photo unchanged.
                        val media = result?.getOrNull(0) ?: return
                        // Picks the most processed output. For example, a cropped but uncompressed
                        // image gives cutPath, an untouched one gives the original path, and any
                        // compressed one gives compressPath.
                        val path: String = if (media.isCut && !media.isCompressed) {
                            // 裁剪过
                            media.cutPath
                        } else if (!media.isCut && !media.isCompressed) {
                            // 未压缩裁剪路径
                            media.path
                        } else {
                            // 压缩过,或裁剪同时压缩过,以最终压缩过图片为准
                            media.compressPath
                        }
                        if (result.isEmpty())
                            return
                        // Setting the value fires the observer registered in setupViews, which
                        // redraws the head image.
                        viewModel.photo.value=File(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        bindings =RegisterImageFragmentBinding.inflate(inflater,viewGroup,false)
        bindings.ivBack.setOnClickListener{viewModel.previousStep()}
        // Any exception while building or opening the picker is printed and swallowed, so the tap
        // does nothing visible.
        bindings.ivHeadImg.setOnClickListener{
            try {
                openPictureSelector()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return bindings.root
    }

    override fun setupViews() {
        // The fragment is the lifecycle owner, and LiveData hands over its latest value when the
        // observer becomes active. A photo picked earlier in the activity is therefore shown again
        // when this fragment returns.
        viewModel.photo.observe(this){file->
            showPhoto(file)
        }
    }

    override fun loadData() {

    }

    override fun submit() {
        try {
            // With no photo the user sees a toast and stays on this step.
            if (viewModel.photo.value==null){
                ToastUtils.showToast(requireContext(),getString(R.string.require_photo))
            }else{
                viewModel.nextStep()
            }

        } catch (e: Exception) {
        }
    }
}
