/*
 * Lets the user pick several configs for one option and returns the picks to the caller.
 * setupViews inflates the layout, reads the option id from the launching intent and fills the
 * title and header from the interest DAO. loadData then subscribes to the view model and starts
 * the load, and it relies on optionId already being set by setupViews. When configs arrive,
 * showConfig builds the adapter and preselects the ids passed in. saveSelection sends the option
 * id and the chosen ids back.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.LocationUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import app.ui.common.observeNonNull
import app.data.resource.Resource
import app.databinding.MultiSelectOptionActivityBinding
import app.dialog.ItemSpacingDecoration
import io.rong.imkit.picture.tools.ScreenUtils

class MultiSelectOptionActivity : MultiSelectOptionActivityBase() {
    private lateinit var bindings: MultiSelectOptionActivityBinding
    private val viewModel by viewModels<MultiSelectViewModel>()
    /**
     * Set from the "optionId" extra in setupViews. It is -1 when that extra is absent, which makes
     * loadData finish the activity.
     */
    private var optionId = 0
    /**
     * Stays null until the first successful load. Saving before then returns RESULT_OK with no
     * extras.
     */
    private var adapter: MultiSelectAdapter? = null

    private fun showConfig(resource: Resource<List<Config>>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                val result = resource.data!!
                adapter = MultiSelectAdapter(result).apply {
                    // An ids extra such as "3, 7" becomes [3, 7]. Any non-numeric piece throws
                    // before setSelectedIds runs, so nothing is preselected.
                    intent.getStringExtra("ids")?.let {
                        try {
                            this.setSelectedIds(
                                it.split(",")
                                    .map { it.trim() }
                                    .map { it.toInt() }
                                    .toMutableList()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                bindings.optionList.adapter = adapter
            }
            is Resource.Error -> scheduleDismissDialog()
        }
    }

    fun saveSelection() {
        // Extras are added only once the adapter exists. For example, selected ids [3, 7] are sent
        // as "3, 7", which showConfig's parsing can read back.
        val data = Intent().apply {
            adapter?.let {
                putExtra("optionId", optionId)
                // Strip the list brackets, leaving a comma-separated id string
                putExtra(
                    "ids",
                    it.getSelectedIds().toString().replace("[\\[\\]]".toRegex(), "")
                )
            }
        }
        setResult(RESULT_OK, data)
        // setResult runs first so the result is delivered when the activity closes.
        super.onBackPressed()
    }

    override fun setupViews() {
        bindings = MultiSelectOptionActivityBinding.inflate(layoutInflater)
            .apply { setContentView(root) }
        optionId = intent.getIntExtra("optionId", -1)
        bindings.titleText.text = AppDatabase.getInstance().interestDao().getOptionById(optionId)?.name
        bindings.optionList.layoutManager = LinearLayoutManager(this)
        bindings.backImage.setOnClickListener { onBackPressed() }
        bindings.saveButton.setOnClickListener {
            saveSelection()
        }
        bindings.optionList.addItemDecoration(ItemSpacingDecoration(ScreenUtils.dip2px(this, 4f)))
        // The header icon comes from LocationUtils' map keyed by optionId. A missing entry gives
        // 0, which sets no top drawable.
        AppDatabase.getInstance().interestDao().getOptionById(optionId)?.also { option ->
            bindings.titleText.text = option.name
            bindings.headerText.text = option.name
            bindings.headerText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                LocationUtils.getIconMap()[optionId] ?: 0,
                0,
                0
            )
        }
    }

    override fun loadData() {
        // Loading shows the dialog, Success builds the adapter, and Error only dismisses the
        // dialog.
        observeNonNull(viewModel.configs, ::showConfig)
        if (optionId == -1) {
            finish()
            return
        }
        viewModel.loadOptions(optionId)
    }
}
