/*
 * Shows and edits the user's search filters. loadData attaches observers and asks
 * SearchPreferenceViewModel to load the saved preference, and populateFields draws the returned
 * bean into the views. Each multi-select row keeps its comma-separated id string in its view tag,
 * so tapping it reopens MultiSelectOptionActivity with the current selection; the result goes back
 * through viewModel.update. Sliders and the height dialog send changes straight to the view model,
 * and the save button persists them. bindings is lateinit and set in setupViews, so it must be
 * assigned before any observer callback from loadData fires.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search

import app.ui.common.showConfirmDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectOptionActivity
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.common.hideView
import app.ui.common.observeNonNull
import app.ui.common.showView
import dao.InterestDao
import app.databinding.ActivityPreferenceBinding
import app.dialog.OptionPickerDialog
import kotlin.math.roundToInt
import app.data.resource.ConnectionEvent
import app.data.resource.Resource

class PreferenceActivity : PreferenceActivityBase() {
    private lateinit var bindings: ActivityPreferenceBinding
    /**
     * Turns comma-separated id strings into display names for every multi-select row in
     * populateFields.
     */
    private val dao: InterestDao by lazy {
        AppDatabase.getInstance().interestDao()
    }

    private val viewModel: SearchPreferenceViewModel by viewModels()
    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val optionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val id = data.getIntExtra("optionId", -1)
                    val ids = data.getStringExtra("ids") ?: ""
                    // The returned option id tells update which field the ids belong to.
                    viewModel.update(id, ids)
                }
            }
        }

    /**
     * selectedIds is null when the row has no tag, for example after clearFields, so the picker
     * opens with nothing preselected.
     */
    private fun launchOptionPicker(optionId: Int, selectedIds: String?) {
        optionLauncher.launch(
            Intent(this, MultiSelectOptionActivity::class.java).apply {
                putExtra("ids", selectedIds)
                putExtra("optionId", optionId)
            }
        )
    }


    /**
     * Resets the six multi-select rows to "-" and drops their tags so an old id string is not
     * handed to the picker; heightText gets only text because its editor does not read a tag, and
     * seekGenderText is left alone.
     */
    private fun clearFields() {
        bindings.bodyTypeText.text = "-"
        bindings.bodyTypeText.tag = null
        bindings.ethnicityText.text = "-"
        bindings.ethnicityText.tag = null
        bindings.religionText.text = "-"
        bindings.religionText.tag = null
        bindings.smokingText.text = "-"
        bindings.smokingText.tag = null
        bindings.drinkingText.text = "-"
        bindings.drinkingText.tag = null
        bindings.exerciseText.text = "-"
        bindings.exerciseText.tag = null
        bindings.heightText.text = "-"
    }

    /**
     * A null bean returns early and leaves every view as it was.
     */
    private fun populateFields(data: SearchPreferenceBean?) {
        if (data == null) return

        // Range selectors
        val left = data.age_floor.let {
            // A null bound becomes 0f so setProgress always gets two numbers.
            it?.toFloat() ?: 0f
        }
        val right = data.age_upper.let {
            it?.toFloat() ?: 0f
        }
        bindings.ageRangeBar.setProgress(left, right)
        data.seek_gender?.let {
            val names = dao.getNamesByIds(it.split(","))
            // The name list's toString gives "[A, B]", and the regex strips the brackets, leaving
            // "A, B".
            bindings.seekGenderText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
        }
        data.age_floor?.let {
            bindings.ageRangeText.text = "$it"
        }
        // If age_floor is null but age_upper is set, " ~ x" is appended to whatever text the view
        // already held.
        data.age_upper?.let {
            bindings.ageRangeText.append(" ~ $it")
        }
        data.distance?.let {
            // The slider works in indices, so the stored distance is mapped back to its position
            // in distanceSteps, e.g. 200 becomes progress 2.
            val idx = distanceSteps.indexOf(it)
            bindings.distanceBar.setProgress(idx.toFloat())
        }
        bindings.seekGenderText.tag = data.seek_gender
        // Runs after seek gender, age and distance are set, so those survive. Every optional row
        // starts blank and is refilled only when its id string is non-empty.
        clearFields()
        data.bodytype_ids?.let {
            if (it.isNotEmpty()) {
                val names = dao.getNamesByIds(it.split(","))
                bindings.bodyTypeText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
                bindings.bodyTypeText.tag = it
            }
        }
        data.ethnicity_ids?.let {
            if (it.isNotEmpty()) {
                val names = dao.getNamesByIds(it.split(","))
                bindings.ethnicityText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
                bindings.ethnicityText.tag = it
            }
        }
        data.religion_ids?.let {
            if (it.isNotEmpty()) {
                val names = dao.getNamesByIds(it.split(","))
                bindings.religionText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
                bindings.religionText.tag = it
            }
        }
        data.smoking_ids?.let {
            if (it.isNotEmpty()) {
                val names = dao.getNamesByIds(it.split(","))
                bindings.smokingText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
                bindings.smokingText.tag = it
            }
        }
        data.drinking_ids?.let {
            if (it.isNotEmpty()) {
                val names = dao.getNamesByIds(it.split(","))
                bindings.drinkingText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
                bindings.drinkingText.tag = it
            }
        }
        data.exercise_ids?.let {
            if (it.isNotEmpty()) {
                val names = dao.getNamesByIds(it.split(","))
                bindings.exerciseText.text = names.toString().replace("[\\[\\]]".toRegex(), "")
                bindings.exerciseText.tag = it
            }
        }
        // Bounds are stored as "feet,inches", so "5,10" and "6,2" give "5′10″ ~ 6′2″". A value
        // that does not split into exactly two parts adds nothing, and with both bounds null the
        // text ends up empty, replacing the "-" from clearFields.
        var heightStr = ""
        data.height_floor?.let {
            heightStr = "${it.split(",").let {
                if (it.size == 2) "${it[0]}′${it[1]}″"
                else ""
            }}"
        }
        data.height_upper?.let {
            heightStr += " ~ "
            heightStr = "$heightStr${it.split(",").let {
                if (it.size == 2) "${it[0]}′${it[1]}″"
                else ""
            }}"
        }
        bindings.heightText.text = heightStr
    }

    override fun setupViews() {
        bindings = ActivityPreferenceBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        bindings.root.findViewById<TextView>(R.id.titleText).setText(R.string.title_preference)
        bindings.root.findViewById<View>(R.id.titleBack)
            .setOnClickListener {
                onBackPressed()
            }
        bindings.root.findViewById<TextView>(R.id.tvSeekGender)
            .setOnClickListener {
                // The tag read here was set from seek_gender in populateFields.
                launchOptionPicker(21, it.tag?.toString())
            }
        bindings.bodyTypeText.setOnClickListener {
            launchOptionPicker(3, it.tag?.toString())
        }
        bindings.ethnicityText.setOnClickListener {
            launchOptionPicker(5, it.tag?.toString())
        }
        bindings.titleRightButton.setOnClickListener {
            viewModel.savePreference()
        }
        bindings.root.findViewById<RangeSeekBar>(R.id.ageRange)
            .setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        // toInt truncates, so 25.7 becomes 25 in both the label and the view
                        // model.
                        val l = leftValue.toInt()
                        val r = rightValue.toInt()
                        bindings.ageRangeText.text = "$l ~ $r"
                        viewModel.updateAge(l, r)
                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            })
        bindings.root.findViewById<RangeSeekBar>(R.id.distanceBar).setOnRangeChangedListener(
            object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        // The float position is rounded to an index into distanceSteps. A value outside
                        // 0..4 would throw, so the bar's range has to stay within the list bounds.
                        val idx = leftValue.roundToInt()
                        val distance = PreferenceActivity.distanceSteps[idx]
                        viewModel.updateDistance(distance)
                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            }
        )
        // VIP status is checked once during setup. The mask and upgrade layout cover the filters
        // for non-VIP users, and reset is shown only to VIPs.
        if (UserInfoHelper.isVip()) {
            bindings.layoutVip.hideView()
            bindings.mask.hideView()
            bindings.btnReset.showView()
        } else {
            bindings.layoutVip.showView()
            bindings.mask.showView()
            bindings.btnReset.hideView()
        }
        bindings.btnReset.setOnClickListener {
            viewModel.clearFilters()
        }
        bindings.upgradeButton.setOnClickListener {
            startActivity(Intent(this, SubscribeActivity::class.java))
        }
        bindings.mask.setOnClickListener {
            startActivity(Intent(this, SubscribeActivity::class.java))
        }
        bindings.religionText.setOnClickListener {
            launchOptionPicker(7, it.tag?.toString())
        }
        bindings.smokingText.setOnClickListener {
            launchOptionPicker(10, it.tag?.toString())
        }
        bindings.drinkingText.setOnClickListener {
            launchOptionPicker(11, it.tag?.toString())
        }
        bindings.exerciseText.setOnClickListener {
            launchOptionPicker(12, it.tag?.toString())
        }
        bindings.heightText.setOnClickListener {
            // The dialog's four values are packed as "feet,inches" pairs, the same format
            // populateFields splits when it redraws the height text.
            OptionPickerDialog(this@PreferenceActivity) { fromFeet, fromInches, toFeet, toInches ->
                viewModel.updateHeight("$fromFeet,$fromInches", "$toFeet,$toInches")
            }.show()
        }
    }

    override fun loadData() {
        // 监听 EventBus 事件
        LiveEventBus.get(ConnectionEvent::class.java).observe(this) { event ->
            bindings.layoutVip.hideView()
            bindings.mask.hideView()
            bindings.btnReset.showView()
        }
        observeNonNull(viewModel.preferenceLiveData) { result ->
            when (result) {
                is Resource.Loading -> {
                    showDialog()
                }

                is Resource.Error -> {
                    handleError(result.throwable)
                }

                is Resource.Success -> {
                    // The fields are filled first and the loading dialog is dismissed after.
                    populateFields(result.data)
                    scheduleDismissDialog()
                }
            }
        }
        observeNonNull(viewModel.saveLiveData) { result ->
            when (result) {
                is Resource.Loading -> {
                    showDialog()
                }

                is Resource.Error -> {
                    handleError(result.throwable)
                }

                is Resource.Success -> {
                    scheduleDismissDialog()
                    // finish is passed as the dialog's callback, so the screen closes through the
                    // confirmation rather than straight after the save.
                    showConfirmDialog("Preference saved", { finish() })
                }
            }
        }
        // Called after both observers are attached, so the Loading state and the result reach
        // populateFields.
        viewModel.loadPreference()
    }

    companion object {
        /**
         * The distance slider's rounded position indexes this list, so the bar must span exactly
         * positions 0 to 4.
         */
        val distanceSteps = listOf(50, 100, 200, 500, 500000)
    }
}
