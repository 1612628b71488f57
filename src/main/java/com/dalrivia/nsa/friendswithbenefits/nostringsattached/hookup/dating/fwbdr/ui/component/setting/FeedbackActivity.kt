/*
 * Collects a feedback title and detail, requires both to be non-empty, and hands them to
 * FeedbackViewModel. loadData observes the view model's resultLiveData. feedbackWatcher turns
 * Loading into a progress dialog and Error into handleError. It turns Success into a message whose
 * callback closes the screen. bindings is assigned in setupViews and read again when the user
 * submits.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import android.view.View
import androidx.activity.viewModels
import app.ui.common.showMessageDialog
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.data.resource.Resource
import app.databinding.FeedBackActivityBinding
import app.ui.common.observeNonNull

class FeedbackActivity : FeedbackActivityBase() {
    private val viewModel: FeedbackViewModel by viewModels()
    private lateinit var bindings: FeedBackActivityBinding

    override fun setupViews() {
        bindings = FeedBackActivityBinding.inflate(layoutInflater)
        super.setContentView(bindings.root)

        bindings.cancelButton.setOnClickListener(::onBackClicked)
        bindings.doneButton.setOnClickListener(::onSubmitClicked)
    }

    override fun loadData() {
        observeNonNull(viewModel.resultLiveData) { feedbackWatcher(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        submitFeedback()
    }

    private fun submitFeedback() {
        val title = bindings.titleEdit.text.toString()
        val detail = bindings.detailEdit.text.toString()

        // The title is checked first, so when both fields are empty only the title message
        // appears. Text is not trimmed, so a title of spaces passes.
        if (title.isEmpty()) {
            showMessageDialog(getString(R.string.feedback_title_needed))
        } else if (detail.isEmpty()) {
            showMessageDialog(getString(R.string.msg_detail_require))
        } else {
            // Validation happens here, so the view model only receives non-empty strings.
            viewModel.submitFeedback(title, detail)
        }
    }

    private fun feedbackWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Error -> handleError(resource.throwable)
            is Resource.Success -> {
                scheduleDismissDialog()

                // finish is passed as the dialog's callback rather than called directly.
                showMessageDialog(getString(R.string.feedback_success), {
                    finish()
                })
            }
        }
    }

}
