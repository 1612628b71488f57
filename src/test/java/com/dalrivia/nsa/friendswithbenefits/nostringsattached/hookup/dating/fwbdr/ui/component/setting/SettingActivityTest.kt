/*
 * Drives the settings screen under Robolectric against a signed-up account, checking log out,
 * account deletion and what happens with a wrong password. The lazy activity registers and signs
 * in just before it builds the screen, so the first use of activity in a test fixes the account
 * state; the deletion test builds the home screen before that first use. The helpers run in a
 * fixed order: click taps a row found by its text, confirm accepts the latest alert once its
 * message matches, and nextScreen returns the intent the screen started.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.await
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.toast
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val backend = Backend()
    /**
     * Built on first use only, so register and signIn run at that moment and anything a test does
     * before touching activity happens before the sign-in.
     */
    private val activity by lazy {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * await hands back the dialog once the latest one is an AlertDialog; the check fails if its
     * message differs from the string resource, and only then is the positive button pressed.
     */
    private fun confirm(message: Int) {
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(activity.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Deletion takes two dialogs: the tip alert, accepted through confirm, then the password
     * dialog, told apart by not being an AlertDialog, whose edit field gets the password before
     * done is pressed.
     */
    private fun deleteWith(password: String) {
        click(R.string.delete_account)
        confirm(R.string.tip_delete_account)
        val dialog = await { ShadowDialog.getLatestDialog()?.takeUnless { it is AlertDialog } }
        dialog.findViewById<EditText>(R.id.edit).setText(password)
        dialog.findViewById<TextView>(R.id.done).performClick()
    }

    /**
     * Collects every view in the window whose text matches the resource and clicks it; single()
     * fails the test if the label is missing or shown more than once.
     */
    private fun click(text: Int) = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
    }.single().performClick()

    /**
     * Returns the intent of the next activity the settings screen starts, waiting until there is
     * one.
     */
    private fun nextScreen(): Intent = await { shadowOf(activity).nextStartedActivity }

    @Test
    fun loggingOutClearsTheSessionAndShowsTheLaunchScreen() {
        click(R.string.log_out)
        confirm(R.string.msg_logout)
        val next = nextScreen()
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        // Both flags together start the launch screen in a new, cleared task, so no earlier screen
        // stays behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertNull(PreferenceUtils.getString(activity, "shared_token"))
    }

    @Test
    fun deletingTheAccountRemovesItFromTheServerAndClosesTheHomeScreen() {
        // Built before the deletion so that isFinishing can show the home screen is closed as
        // well.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        deleteWith(Backend.PASSWORD)
        assertEquals(LaunchActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(home.isFinishing)
        assertNull(PreferenceUtils.getString(activity, "shared_token"))
        assertNull(PreferenceUtils.getString(activity, "shared_email"))
        // assertThrows expects signIn to raise an AssertionError, which shows the account no
        // longer exists on the server.
        assertThrows(AssertionError::class.java) { backend.signIn("ann@example.com") }
    }

    @Test
    fun aWrongPasswordKeepsTheAccount() {
        deleteWith("not-my-password")
        // Waits for this exact toast text rather than any toast.
        await { toast().takeIf { it == "Wrong password" } }
        assertNull(shadowOf(activity).nextStartedActivity)
        // No screen was started, and signing in still succeeds, so the account was kept.
        backend.signIn("ann@example.com")
    }
}
