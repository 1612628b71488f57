/*
 * Splash screen that sends a user with a stored token straight to the main screen and otherwise
 * reveals the sign-in and sign-up actions. setupViews inflates the layout, wires the buttons and
 * agreement links, and requests location. loadData then picks the route, subscribes to ExitEvent
 * and starts loading profile options. binding is lateinit, so loadData must run after setupViews
 * or it throws UninitializedPropertyAccessException.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SignInActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.SignupActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.data.resource.ExitEvent
import app.databinding.LaunchActivityBinding
import app.ui.common.LocationHelper
import app.ui.common.PreferenceUtils
import app.ui.common.showView

class LaunchActivity : SplashActivityBase() {
    private val splashViewModel: SplashViewModel by viewModels()
    private lateinit var binding: LaunchActivityBinding
    override fun setupViews() {
        binding = LaunchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // fromHtml turns the string's markup into styled text, and the movement method on the next
        // line makes its links respond to taps.
        binding.agreementText.text =
            Html.fromHtml(getString(R.string.text_service_term_splash))
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.signInButton.setOnClickListener { startActivity(Intent(this, SignInActivity::class.java)) }
        binding.mailSignUpButton.setOnClickListener { startActivity(Intent(this, SignupActivity::class.java)) }
        // The location result itself is not used here.
        LocationHelper.requestLocation(this,
            {

            })
    }

    override fun loadData() {

        // TextUtils.isEmpty treats both null and "" as empty, so a missing token also shows the
        // action buttons.
        if (TextUtils.isEmpty(PreferenceUtils.getString(this, "shared_token"))) {
            binding.layoutActions.showView()
            
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }

        // The observer is bound to this activity's lifecycle, so any ExitEvent posted while it is
        // active closes the splash.
        LiveEventBus.get(ExitEvent::class.java).observe(this, Observer {
            finish()

        })

        // This still runs in the token branch, because finish() does not stop the rest of the
        // method.
        splashViewModel.loadProfileOptions()

    }
}
