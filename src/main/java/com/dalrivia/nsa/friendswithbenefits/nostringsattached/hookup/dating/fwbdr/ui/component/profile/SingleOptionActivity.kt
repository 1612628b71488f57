/*
 * Lets the user pick one config for an option and returns the pick to the caller. setupViews reads
 * optionId, sets up the list and titles the screen from the stored option. loadData then asks the
 * view model for that option's configs. Each successful result makes showConfig build a fresh
 * SingleSelectAdapter. That adapter's click listener is onSelected, which sends the id back and
 * finishes the screen.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import app.data.resource.Resource
import app.databinding.SingleOptionActivityBinding
import app.dialog.ItemSpacingDecoration
import app.ui.common.observeNonNull
import io.rong.imkit.picture.tools.ScreenUtils

class SingleOptionActivity : SingleOptionActivityBase() {

    private val viewModel: OptionEditViewModel by viewModels()

    private lateinit var bindings: SingleOptionActivityBinding

    private var adapter: SingleSelectAdapter? = null

    private var optionId: Int = 0


    // Hands the chosen config id back to the caller and closes the screen.
    private fun onSelected(id: Int) {
        val intent = Intent().apply {
            putExtra("id", id)
            putExtra("optionId", this@SingleOptionActivity.optionId)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setupViews() {
        bindings = SingleOptionActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        // A missing extra gives -1. loadData uses this value, so it relies on setupViews having
        // run first; otherwise it requests option 0.
        optionId = intent.getIntExtra("optionId", -1)

        bindings.backImage.setOnClickListener {
            onBackPressed()
        }

        bindings.optionList.layoutManager =
            LinearLayoutManager(this)
        bindings.optionList.addItemDecoration(ItemSpacingDecoration(ScreenUtils.dip2px(this, 4F)))

        val option = AppDatabase.getInstance().interestDao().getOptionById(optionId)
        // With no stored option, titleText keeps its layout text.
        if (option != null) {
            bindings.titleText.text = option.name
        }
    }

    private fun showConfig(res: Resource<List<Config>>) {
        if (res is Resource.Success) {
            // Results that are not Success are ignored, and the list stays as it was. A Success
            // with null data throws here.
            val data = res.data!!
            adapter = SingleSelectAdapter(data).apply {
                setListener(this@SingleOptionActivity::onSelected)
                // The caller's current choice is marked before the adapter is attached, because
                // setSelectedId does not redraw rows. With no extra, id 0 is marked.
                setSelectedId(intent.getIntExtra("selectedId", 0))
            }
            bindings.optionList.adapter = adapter
        }
    }

    override fun loadData() {
        viewModel.loadOptions(optionId)
        observeNonNull(viewModel.configs, ::showConfig)
    }
}
