/*
 * Collects the user's own sex, the sex they seek, and an age range. It then writes the two sex
 * codes as int options on the shared RegisterViewModel and advances. Each sex is kept as a string
 * code and shown by toggling the selected state on a pair of views. The age bounds are kept in
 * fields that only user drags on the range bar change.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.RegisterFirstFragmentBinding
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

class RegisterPreferenceFragment : RegisterPreferenceFragmentBase() {
    private lateinit var bindings:RegisterFirstFragmentBinding
    private val viewModel:RegisterViewModel by activityViewModels()

    private val sexFemale="157"
    private val sexMale="156"
    private var selectedSex=sexMale
    private var selectedPartnerSex=sexFemale
    private var minAge=18
    private var maxAge=70

    /**
     * Clears both views before selecting the one that matches. A code matching neither branch
     * leaves both views unselected.
     */
    private fun updatePartnerSex(gender: String){
        selectedPartnerSex = gender
        bindings.seekGenderFemale.isSelected = false
        bindings.seekGenderMale.isSelected = false
        when(gender){
            sexFemale->bindings.seekGenderFemale.isSelected = true
            sexMale->bindings.seekGenderMale.isSelected = true

        }
    }
    private fun updateSex(gender:String){
        selectedSex= gender
        bindings.selfGenderFemale.isSelected=false
        bindings.selfGenderMale.isSelected=false
        when(selectedSex){
            sexFemale->bindings.selfGenderFemale.isSelected=true
            sexMale->bindings.selfGenderMale.isSelected=true

        }
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
       bindings=RegisterFirstFragmentBinding.inflate(inflater)
        bindings.selfGenderMale.setOnClickListener{ updateSex(sexMale)}
        bindings.selfGenderFemale.setOnClickListener{updateSex(sexFemale)}
        bindings.seekGenderFemale.setOnClickListener{updatePartnerSex(sexFemale)}
        bindings.seekGenderMale.setOnClickListener{updatePartnerSex(sexMale)}
        // These calls run the listeners set just above, so they must come after them. They make
        // the defaults visible: own sex male and sought sex female, matching the initial field
        // values.
        bindings.selfGenderMale.callOnClick()
        bindings.seekGenderFemale.callOnClick()
        // Places the thumbs at 18 and 70, the initial minAge and maxAge.
        bindings.ageRange.setProgress(minAge.toFloat(),maxAge.toFloat())
        bindings.ageRange.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only drags by the user update the fields and the label. toInt truncates, so 24.7
                // becomes 24 and the label reads, for example, "24 ~ 60".
                if (isFromUser){
                    minAge=leftValue.toInt()
                    maxAge= rightValue.toInt()
                    bindings.ageRangeText.text = "$minAge ~ $maxAge"
                }

            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

        })

        return bindings.root

    }

    override fun setupViews() {

    }

    override fun loadData() {

    }

    override fun submit() {
        // toInt parses the stored string codes. Any exception is swallowed, and the step then does
        // not advance.
        try {
            // option keys for the user's own sex and the sought sex
            viewModel.putIntOption(21,selectedSex.toInt())
                .putIntOption(-104,selectedPartnerSex.toInt())
            viewModel.nextStep()
        } catch (e: Exception) {
        }
    }
}
