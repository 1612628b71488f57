/*
 * Shows the signed-in user's own profile screen and sends each edit either to another activity or
 * to one of three fragment-scoped view models. createView inflates the binding and wires the
 * buttons, setupViews subscribes to view-model LiveData and to bus events, and loadData starts the
 * user-info and preference loads that pull-to-refresh also repeats. Each request reports back as a
 * Resource: Loading shows the loading dialog, while Success or Error stops the refresh or
 * dismisses the dialog and may start the next call. Photo verification runs camera capture, then
 * upload, then submitting the returned image path. Every observer writes to bindings, so
 * createView must have run before any of them fires.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.data.resource.ConnectionEvent
import app.data.resource.PreferenceEvent
import app.data.resource.RefreshEvent
import app.data.resource.Resource
import app.databinding.MineFragmentBinding
import app.ui.common.ImageEngine
import app.ui.common.hideView
import app.ui.common.loadAvatar
import app.ui.common.observeNonNull
import app.ui.common.openInstagramGallery
import app.ui.common.showView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.PreferenceActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.EditUserInfoActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.HobbyEditActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File

/**
 * Also acts as the HeadImgCallback of editHeadImageView, so that widget's delete and add-photo
 * actions arrive in onDeleteImage and openGallery.
 */
class ProfileFragment : ProfileFragmentBase(), EditHeadImgView.HeadImgCallback {
    /**
     * Assigned only in createView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindings: MineFragmentBinding
    
    /**
     * Created lazily on first access and scoped to this fragment, so all observers and click
     * handlers here share one instance.
     */
    private val profileModel: ProfileViewModel by viewModels()
    private val preferenceModel: SearchPreferenceViewModel by viewModels()
    private val verificationModel: VerificationViewModel by viewModels()
    // 本地常量或单例
    private val interestDao = AppDatabase.getInstance().interestDao()
    
    // 防止重复弹窗
    private var completeDialogShown = false

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires.
     */
    private val hobbyEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing "ids" extra is passed on as an empty string, not null.
                val newIds = data.getStringExtra("ids")
                profileModel.setIdsOption(1, newIds ?: "")
                // The save result is delivered through saveOptionsLiveData and handled by
                // editInfoWatcher.
                profileModel.saveOptions()
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The apply block runs while bindings is still unassigned, so listeners inside it read
        // bindings only when clicked, after assignment.
        bindings = MineFragmentBinding.inflate(inflater, container, false).apply {
            editHeadImageView.setCallback(this@ProfileFragment)

            settingButton.setOnClickListener {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
            refreshLayout.setOnRefreshListener {
                // The refresh indicator is stopped only by the userInfoLiveData observer, not by
                // the preference load.
                loadData()
            }
            refreshLayout.setEnableLoadMore(false)
            
            nameText.setOnClickListener {
                startActivity(Intent(requireContext(), EditUserProfileActivity::class.java))
            }
            
            btnUpgrade.setOnClickListener {
                startActivity(Intent(requireContext(), SubscribeActivity::class.java))
            }
            editLookingForButton.setOnClickListener {
                startActivity(Intent(requireContext(), PreferenceActivity::class.java))
            }

            editInterestButton.setOnClickListener {
                val intent = Intent(requireContext(), HobbyEditActivity::class.java)
                // The tag holds interests_ids stored by bindUserInfo; before the first bind it is
                // null and an empty string is sent.
                intent.putExtra("ids", it.tag?.toString() ?: "")
                hobbyEditLauncher.launch(intent)
            }

            editAboutMeButton.setOnClickListener {
                // Prefills the editor with the current about text and passes 1000 as the limit.
                // The callback stores the content under key 17 and saves right away.
                ContentInputActivity.start(
                    "About me",
                    getString(R.string.hint_about_me),
                    bindings.aboutMeText.text.toString(),
                    1000,
                    requireContext(),
                    0,
                    true
                ) { content ->
                    profileModel.setStringOption(17, content)
                    profileModel.saveOptions()
                }
            }
        }
        return bindings.root
    }
    
    /**
     * Observers only update views or chain the next view-model call. Loading shows the dialog, and
     * Success or Error dismisses it or hands the throwable to handleError.
     */
    override fun setupViews() {
        // Observe Profile Info
        observeNonNull(profileModel.userInfoLiveData) { resource ->
            if (resource is Resource.Loading) {
                // Nothing to do while loading
            } else if (resource is Resource.Success) {
                // Both Success and Error stop the refresh indicator with 300 passed as the delay,
                // so a failed pull does not leave it running.
                bindings.refreshLayout.finishRefresh(300)
                bindUserInfo(resource.data)
            } else if (resource is Resource.Error) {
                bindings.refreshLayout.finishRefresh(300)
            }
        }

        // Observe Image Operations
        observeNonNull(profileModel.saveImagesLiveData) { resource ->
            editImageWatcher(resource)
        }
        // Save and delete share editImageWatcher, so either one that succeeds is followed by
        // saveOptions.
        observeNonNull(profileModel.deleteImageLiveData, ::editImageWatcher)
        
        // Observe Info Updates
        observeNonNull(profileModel.saveOptionsLiveData) { resource ->
            editInfoWatcher(resource)
        }

        // Observe Upload
        observeNonNull(profileModel.uploadImageLiveData) { resource ->
            uploadImageWatcher(resource)
        }

        // Observe Preference
        observeNonNull(preferenceModel.preferenceLiveData) { resource ->
            preferenceWatcher(resource)
        }

        // Observe Verification
        observeNonNull(verificationModel.uploadImageResult) { resource ->
            if (resource is Resource.Loading) {
                showLoadingDialog()
            } else if (resource is Resource.Error) {
                handleError(resource.throwable)
            } else if (resource is Resource.Success) {
                // Dismissal is only scheduled. The submit call below emits its own Loading, which
                // shows the dialog again before the verify step starts.
                scheduleDismissDialog()
                // Upload success, now verify using the returned image path
                verificationModel.submitVerifyImage(resource.data?.image)
            }
        }

        observeNonNull(verificationModel.verifyResult) { resource ->
            if (resource is Resource.Loading) {
                showLoadingDialog()
            } else if (resource is Resource.Error) {
                handleError(resource.throwable)
            } else if (resource is Resource.Success) {
                scheduleDismissDialog()
                // Verification success
                bindings.verifyStatusText.text = "Verifying"
            }
        }

        LiveEventBus.get(ConnectionEvent::class.java).observe(this) {
            // Hides the upgrade button; the next bindUserInfo shows or hides it again from
            // UserInfoHelper.isVip().
            bindings.btnUpgrade.hideView()
        }
        // These bus events let other screens make this one reload after they change data.
        LiveEventBus.get(RefreshEvent::class.java).observe(this) {
            profileModel.loadUserInfo()
        }
        LiveEventBus.get(PreferenceEvent::class.java).observe(this) {
            preferenceModel.loadPreference()
        }
    }

    override fun loadData() {
        profileModel.loadUserInfo()
        preferenceModel.loadPreference()
    }

    override fun onDeleteImage(image: ImageData?) {
        // A null image is ignored, so no delete request is sent.
        image?.let { profileModel.deleteImage(it.id) }
    }

    override fun openGallery() {
        openInstagramGallery(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: List<LocalMedia>?) {
                try {
                    // Only the first item's cutPath is uploaded. A null cutPath makes File throw,
                    // and the catch block only prints the stack trace.
                    if (result.isNullOrEmpty()) return
                    profileModel.uploadImage(File(result[0].cutPath))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancel() {}
        })
    }

    private fun bindUserInfo(data: UserInfoBean?) {
        // A null payload leaves every view as it was.
        data ?: return

        data.headImageUrl?.let { bindings.headImageView.loadAvatar(it) }
        
        bindings.nameText.text = data.alias
        // For example, age 25, genderText "Male" and city "Lyon" give "25 · Male · Lyon".
        bindings.infosText.text = "${data.age} · ${data.genderText} · ${data.city}"

        bindings.editHeadImageView.setHeadImages(data.imageArray)

        // VIP status comes from UserInfoHelper rather than from data, and it is checked again on
        // every bind.
        if (UserInfoHelper.isVip()) {
            bindings.btnUpgrade.hideView()
        } else {
            bindings.btnUpgrade.showView()
        }

        bindings.tvAppearance.text = data.appearanceDisplay
        
        // Each optional section is made visible and filled only when its text is non-null and
        // non-empty. No branch here hides it.
        data.backgroundDisplay?.takeIf { it.isNotEmpty() }?.let {
            bindings.tvBackground.showView()
            bindings.tvBackground.text = it
        }
        data.lifeStyleDisplay?.takeIf { it.isNotEmpty() }?.let {
            bindings.tvLifeStyle.showView()
            bindings.tvLifeStyle.text = it
        }
        data.appearanceDisplay?.takeIf { it.isNotEmpty() }?.let {
            bindings.tvAppearance.showView()
            bindings.tvAppearance.text = it
        }
        bindings.aboutMeText.text = data.summary

        // Stores the interest ids on the button so its click handler can pass them to
        // HobbyEditActivity.
        bindings.editInterestButton.tag = data.interests_ids
        bindings.interestsText.text = data.interests
        
        // The listener is replaced on every bind, so repeated refreshes leave a single handler.
        bindings.editDetailButton.setOnClickListener {
            startActivity(Intent(requireContext(), EditUserInfoActivity::class.java))
        }

        // With completePercent 75 the dialog appears on the first bind only; with 80 or more it
        // never appears.
        if (data.completePercent < 80 && !completeDialogShown) {
            completeDialogShown = true
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.dialog_profile_complete)
            dialog.findViewById<View>(R.id.btnOk).apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.findViewById<ArcProgress>(R.id.arc_progress).apply {
                progress = data.completePercent
            }
            dialog.show()
        }

        // Values other than 0 to 3 match no branch and keep the previous text.
        when (data.verified) {
            0 -> {
                bindings.verifyStatusText.text = "Verify"
            }
            3 -> {
                bindings.verifyStatusText.text = "Declined"
            }
            1 -> {
                bindings.verifyStatusText.text = "Verifying"
            }
            2 -> {
                bindings.verifyStatusText.text = "Verified"
            }
        }

        // The picker is wired only for status 0 or 3. For other statuses the listener is cleared.
        if (data.verified == 0 || data.verified == 3) {
            bindings.verifyLayout.setOnClickListener {
                openPicker()
            }
        } else {
            bindings.verifyLayout.setOnClickListener(null)
        }
    }

    /**
     * Opens the camera for one image, crops it 1:1 to 500 by 500, and compresses it at quality 80.
     * The first result's cutPath goes to uploadVerifyImage, whose result is handled in setupViews.
     */
    private fun openPicker() {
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
                        if (result.isNullOrEmpty()) return
                        verificationModel.uploadVerifyImage(File(result[0].cutPath))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Unlike the other watchers, Error here only dismisses the dialog and does not call
     * handleError. Success runs saveOptions, whose states then go to editInfoWatcher.
     */
    private fun editImageWatcher(resource: Resource<*>) {
        if (resource is Resource.Loading) showLoadingDialog()
        else if (resource is Resource.Error) {
            scheduleDismissDialog()
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            profileModel.saveOptions()
        }
    }

    /**
     * Error hands the throwable to handleError instead of scheduling dismissal.
     */
    private fun editInfoWatcher(resource: Resource<*>) {
        if (resource is Resource.Loading) showLoadingDialog()
        else if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
        }
    }

    /**
     * Success passes the upload response to addUploadedImage, which may be null when data is null.
     */
    private fun uploadImageWatcher(resource: Resource<UploadImageResponse?>) {
        if (resource is Resource.Loading) showLoadingDialog()
        else if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            profileModel.addUploadedImage(resource.data)
        }
    }

    /**
     * Loading and Error states are ignored, so the text keeps its previous value.
     */
    private fun preferenceWatcher(resource: Resource<SearchPreferenceBean?>) {
        if (resource is Resource.Success) {
            bindings.lookingForText.text = resource.data?.displayName
        }
    }
}
