/*
 * Final account step of registration. It reads the email, username and password from the inflated
 * layout and rejects the first invalid one with a toast. Only when all three pass does it store
 * them in the activity-scoped RegisterViewModel and advance it. createView must run before submit,
 * because submit reads from the binding that createView assigns.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.ui.common.CryptoUtils
import app.ui.common.EmailValidator
import app.ui.common.showToast
import app.databinding.RegisterThirdFragmentBinding

class AccountFragment : AccountFragmentBase() {

    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * Assigned in createView; because it is lateinit, reading it in submit before then throws.
     */
    private lateinit var binding: RegisterThirdFragmentBinding

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = RegisterThirdFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews() {

    }

    override fun loadData() {

    }

    /**
     * Checks run in the order email, username, password and stop at the first failure, so the user
     * sees one toast at a time. Email and username are trimmed but the password is not, so
     * surrounding spaces count toward its length.
     */
    override fun submit() {
        val email = binding.emailInput.text.toString().trim()
        val username = binding.usernameInput.text.toString().trim()
        val password = binding.passwordInput.text.toString()

        if (!EmailValidator.isValidEmail(email)) {
            showToast(R.string.emal_malformated)
            return
        }

        if (TextUtils.isEmpty(username)) {
            showToast(R.string.invalid_username)
            return
        }

        // A five-character password fails here and a six-character one passes.
        if (password.length < 6) {
            showToast(R.string.password_too_short)
            return
        }

        // The password is stored only as the CryptoUtils.MD5 result, never as the raw text. The
        // three calls are chained because each putStringOption result accepts the next one.
        viewModel.putStringOption(-100, email)
            .putStringOption(-101, CryptoUtils.MD5(password))
            .putStringOption(16, username)
        // Reached only after all three options have been stored.
        viewModel.nextStep()
    }

}
