/*
 * Screen for reporting a user. It lists reasons through ReasonAdapter, reads an optional free-text
 * description and passes both, with the target uid, to ReportViewModel. Progress comes back
 * through the view model's result LiveData, which drives a loading dialog, error handling, or a
 * success message whose dismissal closes the screen.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.ui.common.observeNonNull
import app.data.resource.Resource
import app.databinding.ReportActivityBinding
import app.ui.common.showMessageDialog

class ReportActivity : ReportActivityBase() {
    private lateinit var bindings: ReportActivityBinding
    private val viewModel: ReportViewModel by viewModels()
    /**
     * Id of the reported user; stays 0 when the launching intent has no "uid" extra.
     */
    private var uid: Int = 0
    private val reasonAdapter: ReasonAdapter by lazy {
        ReasonAdapter()
    }

    private fun setupRecyclerView() {
        bindings.recyclerView.adapter = reasonAdapter
        bindings.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun setupViews() {
        // Bindings are created here first, because setupRecyclerView and the click handlers below
        // all read them.
        bindings = ReportActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        setupRecyclerView()
        bindings.submitButton.setOnClickListener {
            submitReport()
        }
        bindings.backButton.setOnClickListener {
            onBackPressed()
        }
        uid = intent.getIntExtra("uid", 0)
    }

    private fun submitReport() {
        // An empty description is replaced with the fixed text "no comment", so the detail sent is
        // never empty.
        val comment = bindings.descriptionInput.text.toString()
        viewModel.report(
            reason = reasonAdapter.selectedReason,
            detail = comment.ifEmpty {
                "no comment"
            },
            uid = uid
        )
    }

    private fun reportWatcher(result: Resource<*>) {
        when (result) {
            is Resource.Loading -> {
                // The view model sets Loading before the request starts, so this dialog appears as
                // soon as submit is pressed.
                showDialog()
            }

            is Resource.Error -> {
                handleError(result.throwable)
            }

            is Resource.Success -> {
                // The loading dialog is dismissed before the success message is shown; confirming
                // that message finishes the activity.
                scheduleDismissDialog()
                showMessageDialog(getString(R.string.report_success), {
                    finish()
                })
            }
        }
    }

    override fun loadData() {
        // Subscribes reportWatcher to viewModel.result, which gets a new value at the start of
        // every report call.
        observeNonNull(viewModel.result, ::reportWatcher)
    }

}
