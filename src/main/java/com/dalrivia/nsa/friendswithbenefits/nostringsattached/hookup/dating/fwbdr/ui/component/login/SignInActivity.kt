/*
 * Sign-in screen that prefills a stored email, sends the typed credentials to SigninViewModel and
 * drives a transition button from the login Resource stream. Loading starts the button animation
 * through the overridden showDialog. A success that carries data expands the button and then opens
 * MainActivity. An error shakes the button after the base error handling. binding is assigned in
 * setupViews, so every handler that touches it relies on that having run first.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.SignupActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.royrodriguez.transitionbutton.TransitionButton

import app.data.resource.FinishEvent
import app.data.resource.Resource

import app.databinding.LoginActivityBinding

import app.ui.common.PreferenceUtils
import app.ui.common.observeNonNull

class SignInActivity : SignInActivityBase() {
    private lateinit var binding: LoginActivityBinding
    private val viewModel: SigninViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        binding = LoginActivityBinding.inflate(layoutInflater)
        binding.root.findViewById<TextView>(R.id.titleText).text = "Welcome"
        binding.root.findViewById<android.view.View>(R.id.titleBack).setOnClickListener {
            onBackPressed()
        }
        setContentView(binding.root)

        // The username field is prefilled only when a value is stored under shared_email; a null
        // leaves it empty.
        PreferenceUtils.getString(this, "shared_email")?.let {
            binding.username.setText(it)
        }

        binding.loginButton.setOnClickListener {
            submitLogin()
        }

        binding.registerButton.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }

        // The terms string is rendered as HTML, and LinkMovementMethod is what makes its links
        // tappable.
        binding.agreementText.text = Html.fromHtml(getString(R.string.text_login_terms))
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun loadData() {
        observeNonNull(viewModel.loginLiveData, ::handleLoginResult)

        // A FinishEvent posted anywhere on the bus also closes this screen.
        LiveEventBus.get(FinishEvent::class.java).observe(this) {
            finish()
        }
    }

    private fun handleLoginResult(result: Resource<UserTokenBean>) {
        when (result) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> if (result.data != null) {
                scheduleDismissDialog()
                // Navigation runs in the expand animation's completion callback, so MainActivity
                // opens only after the animation ends.
                binding.loginButton.stopAnimation(TransitionButton.StopAnimationStyle.EXPAND) {
                    navigateToMain()
                }
            }
            is Resource.Error -> {
                scheduleDismissDialog()
                handleError(result.throwable)
            }
        }
    }

    override fun handleError(e: Throwable?) {
        super.handleError(e)
        // Runs after the base class's error handling and replaces the loading animation with a
        // shake.
        binding.loginButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
    }

    /**
     * Left empty because the button animation stands in for a dialog; the result handler stops it
     * instead.
     */
    override fun scheduleDismissDialog() {
        // No-op
    }

    override fun showDialog() {
        binding.loginButton.startAnimation()
    }

    private fun submitLogin() {
        // Only the username is trimmed here; the password is passed exactly as typed.
        val username = binding.username.text.trim().toString()
        val password = binding.passwordInput.text.toString()
        viewModel.login(username, password)
    }

    private fun navigateToMain() {
        val intent = Intent(this@SignInActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        this@SignInActivity.startActivity(intent)
        // finish removes sign-in from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }
}
