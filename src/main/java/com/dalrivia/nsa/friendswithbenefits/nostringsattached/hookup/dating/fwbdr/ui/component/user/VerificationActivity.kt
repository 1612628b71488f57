/*
 * Lets the user take a square photo, uploads it through VerificationViewModel, and then submits
 * the returned image as a verification. setupViews wires Skip to MainActivity and Verify to the
 * camera picker. loadData chains two observed results: a successful upload triggers
 * submitVerifyImage, and a successful submit shows a message dialog whose action opens
 * MainActivity. A failure at either step reports the error and closes this screen.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.ui.common.showMessageDialog
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import app.ui.common.ImageEngine
import app.ui.common.observeNonNull
import app.databinding.VerificationActivityBinding
import app.data.resource.Resource
import java.io.File

class VerificationActivity : VerificationActivityBase() {
    private lateinit var binding: VerificationActivityBinding
    private val viewModel: VerificationViewModel by viewModels()

    /**
     * The View parameter is unused; it exists only so this method can be passed as a
     * click-listener reference. Calling finish removes this screen from the back stack.
     */
    private fun goToMain(view: View) {
        Intent(this, MainActivity::class.java).also {
            startActivity(it)
            finish()
        }
    }

    private fun openCameraPicker(view: View) {
        // Captures a single image, crops it to a 1:1 frame of 500x500 and compresses it at quality
        // 80. The crop file name carries the current time, so repeated captures get distinct crop
        // files.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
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
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    try {
                        // A cancelled or empty capture uploads nothing; only the first item's
                        // cutPath, which is the crop output, is sent.
                        if (result == null || result.isEmpty()) return
                        val path = result[0].cutPath
                        viewModel.uploadVerifyImage(File(path))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onCancel() {}
            })
    }

    override fun setupViews() {
        binding = VerificationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvSkip.setOnClickListener(::goToMain)
        binding.btnVerify.setOnClickListener(::openCameraPicker)
    }

    override fun loadData() {
        viewModel.apply {
            // Upload step: a loading dialog is shown while the upload is pending. On success the
            // dialog is scheduled to close and the returned image is submitted, which drives
            // verifyResult.
            observeNonNull(uploadImageResult) {
                when (it) {
                    is Resource.Loading -> showDialog()
                    is Resource.Error -> {
                        handleError(it.throwable)
                        finish()
                    }
                    is Resource.Success -> {
                        scheduleDismissDialog()
                        viewModel.submitVerifyImage(it.data?.image)
                    }
                }
            }
            // Submit step: on success a confirmation dialog is shown, and its callback opens
            // MainActivity and closes this screen. On error, handleError runs first and then the
            // screen finishes.
            observeNonNull(verifyResult) {
                when (it) {
                    is Resource.Loading -> showDialog()
                    is Resource.Error -> {
                        handleError(it.throwable)
                        finish()
                    }
                    is Resource.Success -> {
                        showMessageDialog(
                            getString(R.string.upload_verify_success), {
                                startActivity(Intent(this@VerificationActivity, MainActivity::class.java))
                                finish()
                            })

                    }

                }
            }
        }
    }

}
