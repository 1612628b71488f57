/*
 * Drives the sign-in screen under Robolectric against a Backend made fresh for each test, since
 * JUnit builds a new instance per test method and stop() ends it afterwards. signIn builds a
 * resumed SignInActivity, types into both fields and clicks login. The answer comes back from
 * network threads, so each check is wrapped in await, which pumps the main looper until the check
 * yields a value. toast reads the text of the latest toast for the error cases.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.SignupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun signIn(email: String, password: String): Activity {
        // setup() runs create, start and resume, so the views exist and are attached before they
        // are filled in.
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.username).setText(email)
        activity.findViewById<EditText>(R.id.passwordInput).setText(password)
        activity.findViewById<TextView>(R.id.loginButton).performClick()
        return activity
    }

    @Test
    fun theRightPasswordOpensTheHomeScreenAndTheEmailIsKept() {
        val uid = backend.register("ann@example.com")
        val activity = signIn("ann@example.com", Backend.PASSWORD)
        // nextStartedActivity stays null until sign-in succeeds and launches something, so await
        // polls it rather than reading it once.
        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // The uid stored under shared_uid must equal the one register returned for ann.
        assertEquals(uid, PreferenceUtils.getInt(activity, "shared_uid"))

        // A second, fresh activity still shows the email, so it was stored and not just held by
        // the first instance.
        val again = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        assertEquals("ann@example.com", again.findViewById<EditText>(R.id.username).text.toString())
        again.findViewById<TextView>(R.id.registerButton).performClick()
        assertEquals(SignupActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun badInputAndAWrongPasswordShowTheirMessages() {
        backend.register("ann@example.com")
        val app = RuntimeEnvironment.getApplication()
        // Each case gives an email, a password and the expected toast; the third passes the
        // screen's own checks and is refused by the backend with its message.
        for ((email, password, message) in listOf(
            Triple("ann@", Backend.PASSWORD, app.getString(R.string.invalid_username)),
            Triple("ann@example.com", "12345", app.getString(R.string.invalid_password)),
            Triple("ann@example.com", "wrong-password", "Wrong email or password")
        )) {
            val activity = signIn(email, password)
            // takeIf keeps await waiting until the latest toast carries exactly this case's
            // message.
            await { toast().takeIf { it == message } }
            // A refused sign-in must not start any activity.
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
    }
}

/** Runs the main looper until [get] gives something, while the network answers on other threads. */
internal fun <T : Any> await(get: () -> T?): T {
    // 100 rounds of 100 ms virtual looper time plus a 50 ms real sleep give the network threads
    // about 5 seconds of wall time before the timeout.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/**
 * Null when no toast has been shown or its view holds no TextView with id text1.
 */
internal fun toast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text1)?.text?.toString()
