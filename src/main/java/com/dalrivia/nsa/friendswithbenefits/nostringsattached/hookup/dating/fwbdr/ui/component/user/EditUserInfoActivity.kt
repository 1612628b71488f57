/*
 * Lets the user edit a profile and save it. loadData subscribes to five ProfileViewModel LiveData
 * streams and then calls loadUserInfo, and each stream's Loading, Success and Error states show or
 * dismiss the progress dialog. When user info arrives, bindUserInfo fills each field and attaches
 * click handlers that open pickers, option screens or text input. Their results go into the view
 * model through setter calls and are not written to the views directly. Photos go through
 * EditHeadImgView callbacks to the gallery and uploadImage, the city comes from a location
 * permission request followed by loadCity, and the Done button calls saveOptions.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import app.ui.common.showConfirmDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.LocationUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Option
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectOptionActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import app.ui.common.ImageEngine
import app.ui.common.observeNonNull
import dao.InterestDao
import app.databinding.EditUserInfoActivityBinding
import app.dialog.HeightPickerDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EditUserInfoActivity : EditUserInfoActivityBase(),
    EditHeadImgView.HeadImgCallback {
    /**
     * Assigned in setupViews, and the watchers and bind methods all read it, so they depend on
     * setupViews having run before any LiveData value is delivered.
     */
    private lateinit var bindings: EditUserInfoActivityBinding

    /**
     * Scoped to this activity's viewModelStore with the default factory, so the view model is
     * created on the first read of viewModel and is shared by every call in this screen.
     */
    private val profileViewModelLazy = ViewModelLazy(
        ProfileViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    private val viewModel: ProfileViewModel
        get() = profileViewModelLazy.value

    /**
     * Fetched on first use; the bind methods and HobbyViewHolder call it synchronously to turn
     * stored ids into display names.
     */
    private val daoLazy = kotlin.lazy {AppDatabase.getInstance().interestDao()}
    private val dao :InterestDao
    get() = daoLazy.value
    /**
     * SingleOptionActivity returns the field's option id in "optionId" (-1 if absent) and the
     * chosen item id in "id" (0 if absent). Only RESULT_OK with data is applied, so backing out
     * leaves the view model unchanged.
     */
    private val singleOptionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val optionId = it.getIntExtra("optionId", -1)
                val interestId = it.getIntExtra("id", 0)
                viewModel.setIdOption(optionId, interestId)
            }
        }
    }
    /**
     * MultiSelectOptionActivity returns the field's option id and the chosen ids as one
     * comma-separated string; a missing "ids" extra becomes an empty string.
     */
    private val multiSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val id = it.getIntExtra("optionId", -1)
                val ids = it.getStringExtra("ids")?:""
                viewModel.setIdsOption(id, ids)
            }
        }
    }
    /**
     * Hobby results always use option id 1, the same id bindHobbies is given for interests_ids, so
     * they are stored through the same setIdsOption path as other multi-select fields.
     */
    private val hobbyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val ids = it.getStringExtra("ids")?:""
                viewModel.setIdsOption(1, ids)
            }
        }
    }

    /**
     * The binding must be inflated and set as content before initView, because initView reads
     * bindings.
     */
    override fun setupViews() {
        bindings = EditUserInfoActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        initView()
    }


    /**
     * Holding either the fine or the coarse location permission is enough to continue.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val fineGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        if (fineGranted || coarseGranted) {
            // Running the check again after a grant now passes it and reaches viewModel.loadCity(). If both
            // are denied, nothing more happens.
            requestLocationPermission()
        }
    }
    /**
     * Asks for both location permissions only when neither is held; with at least one granted it
     * goes straight to loadCity, whose result reaches cityObserver.
     */
    private fun requestLocationPermission() {
        val fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            // viewModel.loadCity() runs only once a permission is held. Otherwise the result callback calls
            // back into this method.
            return
        }
        viewModel.loadCity(this)
    }
    /**
     * Done only asks the view model to save, and the outcome comes back through
     * saveOptionsLiveData to editInfoWatcher. The photo view reports gallery and delete events to
     * this activity through HeadImgCallback.
     */
    private fun initView() {
        bindings.btnDone.setOnClickListener { viewModel.saveOptions() }
        bindings.ivBack.setOnClickListener { finish() }
        bindings.photoEditView.setCallback(this)
    }
    /**
     * Observers are registered before loadUserInfo is called, so the Loading and Success states of
     * the first load reach userInfoWatcher.
     */
    override fun loadData() {
        observeNonNull(viewModel.userInfoLiveData, ::userInfoWatcher)
        observeNonNull(viewModel.saveImagesLiveData, ::editImageWatcher)
        observeNonNull(viewModel.saveOptionsLiveData, ::editInfoWatcher)
        observeNonNull(viewModel.cities, ::cityObserver)
        observeNonNull(viewModel.uploadImageLiveData, ::uploadImageWatcher)
        viewModel.loadUserInfo()
    }

    /**
     * On success the dialog is dismissed and the data bound; bindUserInfo closes the screen when
     * the data is null.
     */
    private fun userInfoWatcher(resource: Resource<UserInfoBean?>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                bindUserInfo(resource.data)
            }

            is Resource.Error -> handleError(resource.throwable)
        }
    }

    /**
     * After images are saved the view model re-sorts them. An error here only dismisses the
     * dialog, while the other watchers pass errors to handleError.
     */
    private fun editImageWatcher(resource: Resource<List<ImageData?>?>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                viewModel.sortImages()
            }

            is Resource.Error -> scheduleDismissDialog()
        }
    }

    /**
     * Typed as Resource<*> because only the state matters; success shows a confirmation whose
     * callback finishes the activity.
     */
    private fun editInfoWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                val message = getString(R.string.profile_save_success)
                showConfirmDialog(message, { finish() })
            }

            is Resource.Error -> handleError(resource.throwable)
        }
    }

    /**
     * A successful lookup with a null city only dismisses the dialog and leaves the label as it
     * was; a non-null city is stored in the view model and its name shown.
     */
    private fun cityObserver(resource: Resource<City?>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                val city = resource.data
                if (city != null) {
                    viewModel.updateCity(city)
                    bindings.locationText.text = city.name
                }
            }

            is Resource.Error -> handleError(resource.throwable)
        }
    }

    /**
     * The upload response is passed to addUploadedImage as it arrives, including when its data is
     * null.
     */
    private fun uploadImageWatcher(resource: Resource<UploadImageResponse?>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                viewModel.addUploadedImage(resource.data)
            }

            is Resource.Error -> handleError(resource.throwable)
        }
    }


    /**
     * Attached to the city label in bindUserInfo.
     */
    private fun onCityClick() {
        requestLocationPermission()
    }

    /**
     * Allows one image at a time, from the gallery or the camera, with a forced 1:1 crop at 500 by
     * 500 and compression at quality 80. The crop file name includes the current time in
     * milliseconds, so each crop gets its own name, while the camera and compressed names are
     * fixed.
     */
    override fun openGallery() {
        PictureSelector.create(this@EditUserInfoActivity)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isCamera(true)
            .imageEngine(ImageEngine.create())
            .isWeChatStyle(true)
            .setLanguage(LanguageConfig.ENGLISH)
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .maxSelectNum(1)
            .imageSpanCount(3)
            .isReturnEmpty(true)
            .cameraFileName(
                "capture.png"
            )
            .renameCompressFile(
                "compressed.png"
            )
            .renameCropFileName(
                "crop" + System.currentTimeMillis().toString() + ".png"
            )
            .isEnableCrop(true) // 是否裁剪
            .isCompress(true) // 是否压缩
            .selectionMode(PictureConfig.SINGLE) // 单选
            .cropImageWideHigh(500, 500)
            .isSingleDirectReturn(true)
            .isPreviewImage(true) // 是否可预览图片
            .compressQuality(80) // 图片压缩后输出质量 0~ 100
            .withAspectRatio(1,1)
            .showCropFrame(true)
            .showCropGrid(true)
            .minimumCompressSize(500)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // Only the first entry is used, and its cutPath, the cropped file, is uploaded;
                // the outcome arrives through uploadImageLiveData. Any exception, such as a null
                // entry reaching !!, is caught and printed, so a bad result is dropped without
                // closing the screen.
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    try {
                        // onResult Callback
                        if (!result.isNullOrEmpty()) {
                            // use the first image
                            val localMedia = result[0]
                            // use the file path
                            val newFile = File(localMedia!!.cutPath)
                            viewModel.uploadImage(newFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                    // onCancel Callback
                }
            })
    }
    /**
     * Null data closes the screen. Each bind call passes an option id that names the field to the
     * view model and the option screens, for example 21 for gender and 3 for body type.
     */
    private fun bindUserInfo(data: UserInfoBean?) {
        if (data == null) {
            finish()
            return
        }

        // head images / city
        bindings.photoEditView.setHeadImages(null)
        bindings.photoEditView.setHeadImages(data.imageArray)
        bindings.locationText.text = data.city
        // setOnClickListener replaces any earlier listener, so binding the user info again does
        // not stack handlers.
        bindings.locationText.setOnClickListener { onCityClick() }

        // hobby
        bindHobbies(bindings.interestList, data.interests_ids, 1)

        // basic info binding
        bindBirthday(bindings.birthdayText, data.birthday, 22)
        // Height is kept as a string and handled by its own picker under option id 24.
        bindHeight(bindings.heightText, data.height, 24)
        bindTextOption(bindings.nameText, data.alias, 16)
        bindTextOption(bindings.summaryText, data.summary, 17)
        bindMultiOption(bindings.languageText, data.languages_ids, 6)

        // Single-option fields hold one item id. bindSingleOption shows that item's name from the
        // DAO and leaves the text as it is when the id is null.
        bindSingleOption(bindings.genderText, data.gender, 21)
        bindSingleOption(bindings.bodyTypeText, data.bodytype_id, 3)
        bindSingleOption(bindings.relationText, data.relationship_id, 4)
        bindSingleOption(bindings.ethnicityText, data.ethnicity_id, 5)
        bindSingleOption(bindings.religionText, data.religion_id, 7)
        bindSingleOption(bindings.educationText, data.education_id, 8)
        bindSingleOption(bindings.politicalText, data.political_id, 9)

        bindSingleOption(bindings.smokingText, data.smoking_id, 10)
        bindSingleOption(bindings.drinkingText, data.drinking_id, 11)
        bindSingleOption(bindings.exerciseText, data.exercise_id, 12)
        bindSingleOption(bindings.hasKidsText, data.haskids_id, 13)
        bindSingleOption(bindings.wantKidsText, data.wantskids_id, 14)

        bindSingleOption(bindings.occupationText, data.occupation_id, 26)
        bindSingleOption(bindings.incomeText, data.income_id, 27)
    }
    /**
     * A null image is ignored; otherwise the view model deletes by the image's id.
     */
    override fun onDeleteImage(imageData: ImageData?) {
        if (imageData == null) {
            return
        }
        viewModel.deleteImage(imageData.id)
    }

    /**
     * The birthday is stored in seconds since the epoch and multiplied by 1000 for Date, so
     * 946684800 becomes 946684800000 ms; null shows the epoch date. The format follows the device
     * locale's default date style.
     */
    private fun bindBirthday(tvBirthday: TextView, birthday: Long?, optionId: Int) {
        val dateFormat = SimpleDateFormat.getDateInstance()
        tvBirthday.text = dateFormat.format(Date((birthday ?: 0L) * 1000))
        tvBirthday.setOnClickListener { view ->
            showBirthdayPicker(view)
        }
    }

    /**
     * The listener captures configId at bind time, so the option screen is opened with the
     * selection as it was when bindUserInfo last ran.
     */
    private fun bindSingleOption(textView: TextView, configId: Int?, optionId: Int) {
        configId?.let {
            textView.text = dao.getInterestName(it)
        }
        textView.setOnClickListener { view ->
            openSingleOption(optionId, configId, view)
        }
    }

    /**
     * For ids "3,7" the DAO is asked for both names, and the square brackets of the result's
     * toString form are stripped, giving a label such as "A, B".
     */
    private fun bindMultiOption(textView: TextView, ids: String?, optionId: Int) {
        ids?.let {
            val idArray = it.split(",")
            textView.text = dao.getNamesByIds(idArray).toString().replace("[\\[\\]]".toRegex(), "")
        }
        textView.setOnClickListener { view ->
            openMultiOption(ids, optionId, view)
        }
    }

    /**
     * Example: "5,11" becomes 5′11″. The comma is replaced by a prime and the "$" regex matches
     * the end of the string, which appends a double prime.
     */
    private fun bindHeight(tvHeight: TextView, height: String?, optionId: Int) {
        height?.let {
            // feet and inches are stored as "feet,inches"
            tvHeight.text = it.replace(",", "\u2032").replace("$".toRegex(), "\u2033")
        }
        tvHeight.setOnClickListener { view ->
            showHeightPicker(height, optionId, view)
        }
    }

    /**
     * A null or empty id string gives an adapter with no items. The edit button opens the editor
     * with the ids as they were at bind time.
     */
    private fun bindHobbies(recyclerView: RecyclerView, interestsIds: String?, optionId: Int) {
        recyclerView.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
        recyclerView.adapter = HobbyAdapter(interestsIds ?: "")
        bindings.btnEditInterest.setOnClickListener { view ->
            openHobbyEditor(interestsIds, view)
        }
    }

    /**
     * The text is always shown, but a click listener is attached only when the DAO has an Option
     * for this id; without one the field cannot be edited.
     */
    private fun bindTextOption(textView: TextView, value: String?, optionId: Int) {
        textView.text = value
        val option = dao.getOptionById(optionId)
        option?.let {
            textView.text = value
            textView.setOnClickListener { view ->
                openTextInput(it, value, optionId, view)
            }
        }
    }
    /**
     * The picker starts at 1 January 1999 and allows dates from 1 January 1900 up to 18 years
     * before today, so the user is at least 18 on the day of picking. Calendar.set changes only
     * the date fields, so the time of day stays the current one. The chosen date is saved in
     * seconds, the unit bindBirthday reads.
     */
    private fun showBirthdayPicker(view: View) {
        val defaultBirthDay = Calendar.getInstance()
        defaultBirthDay.set(1999, Calendar.JANUARY, 1)
        val startDate = Calendar.getInstance()
        startDate.set(1900, Calendar.JANUARY, 1)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, -18)

        val builder = TimePickerBuilder(this
            ) { date, v: View? ->
                viewModel.setBirthday(date.time / 1000)
            }
            .setLabel("", "", "", "", "", "")
            .setDate(defaultBirthDay)
            .setRangDate(startDate, endDate)

        builder.build().show()
    }
    /**
     * The current selection, which may be null, is passed so the option screen can preselect it;
     * the result arrives in singleOptionLauncher.
     */
    private fun openSingleOption(optionId: Int, interestId: Int?, view: View) {
        val intent = Intent(this, SingleOptionActivity::class.java).apply {
            putExtra("optionId", optionId)
            putExtra("selectedId", interestId)
        }
        singleOptionLauncher.launch(intent)
    }

    private fun openMultiOption(ids: String?, optionId: Int, view: View) {
        val intent = Intent(this, MultiSelectOptionActivity::class.java).apply {
            putExtra("ids", ids)
            putExtra("optionId", optionId)
        }
        multiSelectLauncher.launch(intent)
    }

    /**
     * Preselects the stored feet and inches, where any part that is not a number becomes 5, and
     * saves the choice as "feet,inches", the format bindHeight reads.
     */
    private fun showHeightPicker(height: String?, optionId: Int, view: View) {
        HeightPickerDialog(this) { feet, inches ->
            viewModel.setStringOption(optionId, "$feet,$inches")
        }.apply {
            setSelectedValues(height?.split(",")?.map { it.toIntOrNull() ?: 5 }?.toMutableList())
        }.show()
    }

    private fun openHobbyEditor(ids: String?, view: View) {
        val intent = Intent(this, HobbyEditActivity::class.java).apply {
            putExtra("ids", ids)
        }
        hobbyLauncher.launch(intent)
    }

    /**
     * The option's name and placeholder become the title and hint, and the icon comes from
     * LocationUtils by option id, falling back to 0. The last flag is true only for option 17,
     * which bindUserInfo uses for the summary. The entered text is saved with setStringOption.
     */
    private fun openTextInput(option: Option, value: String?, optionId: Int, view: View) {
        val title = option.name ?: ""
        val hint = option.placeholder ?: ""
        val content = value ?: ""
        val icon = LocationUtils.getIconMap()[optionId] ?: 0

        ContentInputActivity.start(
            title,
            hint,
            content,
            1000,
            this,
            icon,
            optionId == 17
        ) { result ->
            viewModel.setStringOption(optionId, result)
        }
    }

    // Inner classes
    inner class HobbyAdapter(private val idsString: String) : RecyclerView.Adapter<HobbyViewHolder>() {
        /**
         * The id string is split once; "12,5" gives two items.
         */
        private val hobbyIds = idsString.split(",")
        private val backgroundDrawables = arrayOf(
            R.drawable.bg_hobby0,
            R.drawable.bg_hobby1,
            R.drawable.bg_hobby2,
            R.drawable.bg_hobby3,
            R.drawable.bg_hobby4
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hobby, parent, false)
            return HobbyViewHolder(view)
        }

        override fun onBindViewHolder(holder: HobbyViewHolder, position: Int) {
            // Backgrounds repeat every five items; position 7 uses bg_hobby2 because 7 % 5 = 2.
            holder.itemView.setBackgroundResource(backgroundDrawables[position % backgroundDrawables.size])
            holder.bindHobby(hobbyIds.getOrNull(position))
        }

        /**
         * Splitting an empty string yields one empty element, so without this check an empty list
         * would show one blank item.
         */
        override fun getItemCount(): Int = if (idsString.isEmpty()) 0 else hobbyIds.size
    }

    inner class HobbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Ids are trimmed before parsing, so "3, 5" still works. The item view is cast to
         * TextView, so item_hobby's root must be a TextView.
         */
        fun bindHobby(id: String?) {
            if (id.isNullOrEmpty()) {
                (itemView as TextView).text = ""
            } else {
                (itemView as TextView).text = dao.getInterestName(id.trim().toInt())
            }
        }
    }
}
