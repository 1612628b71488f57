/*
 * Shows hobby options from the view model's configs in a centered flexbox list and returns the
 * chosen ids to the caller. The starting selection comes from the "ids" extra. It is applied once
 * in setupViews and again after the configs arrive. Every back press, including the back button,
 * returns the selection as RESULT_OK with an "ids" extra.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.Intent
import androidx.activity.viewModels
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import app.databinding.HobbyEditActivityBinding
import app.ui.common.observeNonNull
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class HobbyEditActivity : HobbyEditActivityBase() {

    private lateinit var bindings: HobbyEditActivityBinding
    private val viewModel: InterestSelectViewModel by viewModels()

    private val adapter by lazy { HobbyAdapter() }
    /**
     * Kept so the starting selection can be applied again once configs load, since the adapter may
     * have no hobbies yet when setupViews runs.
     */
    private var ids: String? = null

    override fun setupViews() {
        bindings = HobbyEditActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        bindings.backButton.setOnClickListener { onBackPressed() }
        bindings.recyclerView.adapter = adapter
        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
        layoutManager.justifyContent = JustifyContent.CENTER
        bindings.recyclerView.layoutManager = layoutManager

        ids = intent.getStringExtra("ids")
        adapter.selectByIds(ids)

    }

    override fun loadData() {
        observeNonNull(viewModel.configs, ::configWatcher)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // comma-separated ids without the list brackets
        val ids = adapter.selectedHobbies.map { it.id }.toString()
            .replace("[\\[\\]]".toRegex(), "")
        // For ids 3 and 7, List.toString gives "[3, 7]" and the regex strips the brackets, so the
        // extra is "3, 7" with a space after each comma. An empty selection gives an empty string.
        intent.putExtra("ids", ids)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    private fun configWatcher(resource: Resource<List<Config>>) {
        when(resource) {
            is Resource.Loading -> showDialog()
            is Resource.Error -> scheduleDismissDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                adapter.addHobbies(resource.data)
                adapter.selectByIds(ids)
            }
        }
    }

}
