/*
 * Lets the user edit their own profile. setupViews inflates the layout, then loadData attaches
 * watchers to four ProfileViewModel streams and requests the user info. When that info arrives,
 * bindUserInfo fills the head images, city, birthday, alias and gender, and wires each field to a
 * date picker, a single-option screen or a text input screen whose result is written back into the
 * view model. The city lookup waits on location permission, and its result comes back through
 * cityObserver. Each watcher maps Loading, Success and Error to the base's showDialog,
 * scheduleDismissDialog and handleError, and a successful save closes the screen after a confirm
 * dialog.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.LocationUtils
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.databinding.ActivityEditUserProfileBinding
import app.ui.common.observeNonNull
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionActivity
import app.ui.common.showConfirmDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EditUserProfileActivity : EditUserProfileActivityBase() {

    /**
     * Assigned only in setupViews; every binder and watcher reads it, so touching it before
     * setupViews throws UninitializedPropertyAccessException.
     */
    private lateinit var bindings: ActivityEditUserProfileBinding

    private val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * Lazy, so the database is not asked for its dao until bindGender or bindName first needs a
     * name or option.
     */
    private val interestDao by lazy { AppDatabase.getInstance().interestDao() }


    /**
     * Registered during construction, as the Activity Result API requires, and receives the choice
     * made in SingleOptionActivity.
     */
    private val singleOptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val optionId = data.getIntExtra("optionId", -1)
                    val id = data.getIntExtra("id", 0)
                    profileViewModel.setIdOption(optionId, id)
                }
            }
        }

    /**
     * Receives the answer to the dialog launched by requestLocation.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // A granted fine or coarse location permission triggers the lookup
        if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true || result[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            // Re-entering requestLocation now passes its permission check and reaches loadCity.
            requestLocation()
        }
    }

    private fun bindBirthday(tvBirthday: TextView, birthday: Long?, attrId: Int) {
        // Birthdays are held in seconds, so they are scaled to milliseconds. For example,
        // 946684800 becomes 946684800000 ms. A null birthday becomes 0, which shows the epoch
        // date.
        tvBirthday.text =
            SimpleDateFormat.getDateInstance().format(Date((birthday ?: 0L) * 1000))
        tvBirthday.setOnClickListener {
            showBirthdayPicker()
        }
    }

    private fun showBirthdayPicker() {
        // Month 0 is January, so the picker opens on 1 January 1999. Calendar.set leaves the time
        // of day taken from now.
        val initialDate = Calendar.getInstance().apply { set(1999, 0, 1) } // 要设置初始时间
        val start = Calendar.getInstance().apply { set(1900, 0, 1) }
        // The latest date that can be picked is today minus 18 years, and the earliest is 1
        // January 1900.
        val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }

        val pvTime = TimePickerBuilder(this) { date, _ ->
            profileViewModel.setBirthday(date.time / 1000)
        }.setLabel("", "", "", "", "", "")
            .setDate(initialDate)
            .setRangDate(start, maxDate)
            .build()
        pvTime.show()
    }

    private fun bindGender(textView: TextView, value: Int?, attrId: Int) {
        // A null gender leaves the text as it was, but the click listener is still attached.
        value?.let {
            textView.text = interestDao.getInterestName(it)
        }
        textView.setOnClickListener {
            val intent = Intent(this, SingleOptionActivity::class.java).apply {
                // The attribute id and current selection go to SingleOptionActivity. Its reply
                // arrives in singleOptionLauncher, not here.
                putExtra("optionId", attrId)
                putExtra("selectedId", value)
            }
            singleOptionLauncher.launch(intent)
        }
    }

    private fun bindName(textView: TextView, value: String?, attrId: Int) {
        // Set before the lookup, so the alias still shows when getOptionById returns null. In that
        // case the field gets no click listener.
        textView.text = value
        val option = interestDao.getOptionById(attrId) ?: return
        textView.text = value
        textView.setOnClickListener {
            // Users for whom UserInfoHelper.isVip is false are sent to SubscribeActivity instead
            // of the input screen.
            if (!UserInfoHelper.isVip()){
                startActivity(Intent(this, SubscribeActivity::class.java))
               return@setOnClickListener
            }
            // Null option texts and a null value become empty strings. An id absent from the icon
            // map gives icon 0.
            ContentInputActivity.start(
                option.name ?: "",
                option.placeholder ?: "",
                value ?: "",
                1000,
                this,
                LocationUtils.getIconMap()[attrId] ?: 0,
                attrId == 17
            ){
                // The entered text is stored against this attribute id and is only persisted when
                // Done calls saveOptions.
                profileViewModel.setStringOption(attrId, it)
            }
        }
    }

    private fun bindUserInfo(data: UserInfoBean?) {
        // Without user info there is nothing to edit, so the screen closes.
        if (data == null) {
            finish()
            return
        }
        // The head image view receives null first and then the new array.
        bindings.headImgView.setHeadImages(null)
        bindings.headImgView.setHeadImages(data.imageArray)
        bindings.locationText.text = data.city
        bindings.locationText.setOnClickListener {
            pickCity()
        }
        // The fixed attribute ids tie each field to its option: 22 for birthday, 16 for alias and
        // 21 for gender.
        bindBirthday(bindings.birthdayText, data.birthday, 22)
        bindName(bindings.nameText, data.alias, 16)
        bindGender(bindings.genderText, data.gender, 21)
    }


    /**
     * The city is not picked from a list. It comes from the location lookup and arrives in
     * cityObserver.
     */
    private fun pickCity() {
        requestLocation()
    }

    private fun requestLocation() {
        // A permission request is made only when both fine and coarse location are denied. Holding
        // either one goes straight to loadCity.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            return
        }

        profileViewModel.loadCity(this)
    }

    private fun uploadImageWatcher(resource: Resource<UploadImageResponse>) {
        when (resource) {
            is Resource.Success -> {
                scheduleDismissDialog()
                // The returned upload data is appended to the view model's images.
                profileViewModel.addUploadedImage(resource.data)
            }

            is Resource.Loading -> {
                showDialog()
            }

            is Resource.Error -> {
                handleError(resource.throwable)
            }
        }
    }

    private fun userInfoWatcher(resource: Resource<UserInfoBean>) {
        when (resource) {
            is Resource.Loading -> {
                showDialog()
            }

            is Resource.Success -> {
                scheduleDismissDialog()
                bindUserInfo(resource.data)
            }

            is Resource.Error -> {
                handleError(resource.throwable)
            }
        }
    }

    private fun editInfoWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                showDialog()
            }

            is Resource.Success -> {
                scheduleDismissDialog()
                // Only after the user confirms the success dialog does the screen finish.
                showConfirmDialog(getString(R.string.profile_save_success), {
                    finish()
                })
            }

            is Resource.Error -> {
                handleError(resource.throwable)
            }
        }
    }

    private fun cityObserver(resource: Resource<City>) {
        when (resource) {
            is Resource.Loading -> {
                showDialog()
            }

            is Resource.Success -> {
                scheduleDismissDialog()
               // A success without a city is ignored. Otherwise the view model and the label are
               // updated together.
               resource.data?.let { city ->
                    profileViewModel.updateCity(city)
                    bindings.locationText.text = city.name
                }
            }

            is Resource.Error -> {
                handleError(resource.throwable)
            }
        }
    }

    override fun setupViews() {
        // Must run before loadData's watchers fire, because they all bind through this field.
        bindings = ActivityEditUserProfileBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        initView()
    }

    private fun initView() {
        bindings.btnDone.setOnClickListener {
            // Sends every staged option change at once. The result arrives in editInfoWatcher.
            profileViewModel.saveOptions()
        }
        bindings.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        // 观察用户信息
        observeNonNull(profileViewModel.userInfoLiveData, ::userInfoWatcher)

        // 观察保存结果
        observeNonNull(profileViewModel.saveOptionsLiveData, ::editInfoWatcher)

        // 观察城市查询结果
        observeNonNull(profileViewModel.cities, ::cityObserver)

        observeNonNull(profileViewModel.uploadImageLiveData, ::uploadImageWatcher)

        // Started after all four observers are attached. Its result reaches userInfoWatcher and
        // then bindUserInfo.
        profileViewModel.loadUserInfo()
    }
}
