/*
 * Lets the user manage profile photos: it loads the user's info into an EditHeadImgView, picks and
 * crops one image to upload, deletes images by id and saves with the done button. Each view-model
 * call reports back through a LiveData watched in loadData. A picked file goes to uploadImage, and
 * uploadImageWatcher hands the result to addUploadedImage. saveOptions ends in editInfoWatcher,
 * which closes the screen after a confirm dialog.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import androidx.activity.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.databinding.EditPhotoActivityBinding
import app.ui.common.ImageEngine
import app.ui.common.observeNonNull
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel
import app.ui.common.showConfirmDialog
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File

class EditPhotoActivity : EditPhotoActivityBase(), EditHeadImgView.HeadImgCallback  {

    private lateinit var bindings: EditPhotoActivityBinding
    private val viewModel: ProfileViewModel by viewModels()

    override fun setupViews() {
        bindings = EditPhotoActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        // Registers this activity as the HeadImgCallback, so the view can call onDeleteImage and
        // openGallery here.
        bindings.headImageView.setCallback(this)
        bindings.btnDone.setOnClickListener {
            viewModel.saveOptions()
        }
        bindings.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun loadData() {
        // All four watchers are attached before loadUserInfo is called, so the user info reply is
        // handled by userInfoWatcher.
        observeNonNull(viewModel.userInfoLiveData, ::userInfoWatcher)
        observeNonNull(viewModel.saveImagesLiveData, ::editImageWatcher)
        observeNonNull(viewModel.saveOptionsLiveData, ::editInfoWatcher)
        observeNonNull(viewModel.uploadImageLiveData, ::uploadImageWatcher)
        viewModel.loadUserInfo()
    }

    /**
     * A null imageData is ignored; otherwise only its id is passed to deleteImage.
     */
    override fun onDeleteImage(imageData: ImageData?) {
        imageData ?: return
        viewModel.deleteImage(imageData.id)
    }

    override fun openGallery() {
        // Set up for one image only, from the gallery or the camera, cropped to a 1:1 frame at 500
        // by 500 and compressed at quality 80. The crop file name carries the current time in
        // milliseconds, so each call builds a different name.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(true)
            .imageEngine(ImageEngine.create())
            .isWeChatStyle(true)
            .setLanguage(LanguageConfig.ENGLISH)
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .maxSelectNum(1)
            .imageSpanCount(3)
            .isReturnEmpty(true)
            .cameraFileName("capture.png")
            .renameCompressFile("compressed.png")
            .renameCropFileName("crop" + System.currentTimeMillis() + ".png")
            .isEnableCrop(true)
            .isCompress(true)
            .selectionMode(PictureConfig.SINGLE)
            .cropImageWideHigh(500, 500)
            .isSingleDirectReturn(true)
            .isPreviewImage(true)
            .compressQuality(80)
            .withAspectRatio(1, 1)
            .showCropFrame(true)
            .showCropGrid(true)
            .minimumCompressSize(500)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>?) {
                    try {
                        result ?: return
                        if (result.isEmpty()) return
                        // cutPath is the cropped file's path, and only the first entry is used,
                        // matching maxSelectNum(1). A null entry or a null cutPath throws inside
                        // the try and is caught, so nothing is uploaded.
                        viewModel.uploadImage(File(result[0]!!.cutPath))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {}
            })

    }

    /**
     * Unlike the other watchers, Error here only dismisses the dialog and does not call
     * handleError.
     */
    private fun editImageWatcher(resource: Resource<List<ImageData>>) {
        when(resource) {
            is Resource.Loading -> showDialog()
            is Resource.Error -> scheduleDismissDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                // After a successful image-list change, sortImages is called so the view model
                // can reload.
                viewModel.sortImages()
            }
        }
    }

    private fun editInfoWatcher(resource: Resource<Any?>?) {
        when(resource) {
            is Resource.Loading -> showDialog()
            is Resource.Error -> handleError(resource.throwable)
            is Resource.Success -> {
                scheduleDismissDialog()
                val message = getString(R.string.profile_save_success)
                // The activity closes only from the lambda passed to showConfirmDialog, so a
                // successful save stays on screen until that dialog runs it.
                showConfirmDialog(message, {
                    finish()
                })
            }
            null -> {}
        }
    }

    private fun showUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean ?: return
        // The view is cleared first, so a null or empty imageArray leaves it empty instead of
        // showing earlier images.
        bindings.headImageView.setHeadImages(null)
        val imageArray = userInfoBean.imageArray ?: return
        if (imageArray.isEmpty()) return
        bindings.headImageView.setHeadImages(imageArray)
    }

    private fun uploadImageWatcher(response: Resource<UploadImageResponse>?) {
        when(response){
            is Resource.Loading -> showDialog()
            is Resource.Error -> handleError(response.throwable)
            is Resource.Success -> {
                scheduleDismissDialog()
                // Uploading and saving are separate steps. Only a successful upload passes its
                // data on to addUploadedImage.
                viewModel.addUploadedImage(response.data)
            }
            null -> {}
        }
    }


    private fun userInfoWatcher(response: Resource<UserInfoBean>?) {
        when(response) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                // If data is null, showUserInfo returns before clearing, so the images already
                // shown stay.
                showUserInfo(response.data)
            }
            is Resource.Error -> handleError(response.throwable)
            null -> {}
        }
    }

}
