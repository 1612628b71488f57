/*
 * Walks the settings rows, the feedback form and restore purchase under Robolectric, each test
 * registering and signing in on a fresh Backend that stop() ends afterwards. Screens are built
 * directly or, as with settings, by following the intent the previous screen started through open.
 * The dialog and message getters always read the latest dialog, and message stays null unless that
 * dialog is an AlertDialog still showing, so a test can wait for one particular message. Stored
 * feedback is read back from the server's private reports field by reflection.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserActivity
import org.junit.After
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testing.Backend
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    /**
     * Runs the tasks queued on the main looper, so work posted by a click is done before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the activity class named in the intent and passes the intent along so its extras
     * reach the screen, then drains the main looper; the cast to T is unchecked, so a wrong type
     * argument only fails where the result is used.
     */
    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private val dialog get() = ShadowDialog.getLatestDialog() as? AlertDialog
    /**
     * Null when there is no AlertDialog or the latest one was dismissed, so a message from an
     * older dialog never matches.
     */
    private val message get() = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Returns the one view on this screen whose text matches the resource; single() fails if none
     * or several match.
     */
    private fun Activity.row(text: Int): View {
        val rows = ArrayList<View>()
        window.decorView.findViewsWithText(rows, getString(text), View.FIND_VIEWS_WITH_TEXT)
        return rows.single()
    }

    @Test
    fun settingsOpenTheListsFeedbackSubscribeAndTheLegalPages() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.tabMe).performClick()
        idle()
        main.findViewById<View>(R.id.btnSetting).performClick()
        val setting = open<SettingActivity>(shadowOf(main).nextStartedActivity)
        assertEquals("Settings", setting.findViewById<TextView>(R.id.titleText).text)

        // Each row is clicked in turn and the intent it started is kept in list order, so the take
        // and drop checks below depend on this order.
        val started = listOf(R.string.you_liked, R.string.setting_blocked_member, R.string.feedback,
            R.string.subscribe, R.string.privacy_policy, R.string.service_agreement).map {
            setting.row(it).performClick()
            shadowOf(setting).nextStartedActivity
        }
        assertEquals(listOf(UserActivity::class.java.name, UserActivity::class.java.name,
            FeedbackActivity::class.java.name, SubscribeActivity::class.java.name),
            started.take(4).map { it.component!!.className })
        // The liked and blocked rows open the same screen and differ only in the type extra, 2 and
        // 5.
        assertEquals(listOf(2, 5), started.take(2).map { it.getIntExtra("type", 0) })
        // The two legal rows open ACTION_VIEW intents instead of a screen of the app, and only the
        // last path segment of each URI is checked.
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), started.drop(4).map { it.action })
        assertEquals(listOf("Privacy-Policy.html", "Terms.html"), started.drop(4).map { it.data!!.lastPathSegment })
    }

    @Test
    fun feedbackNeedsATitleAndADetailAndIsStoredOnTheServer() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val done = feedback.findViewById<View>(R.id.btnDone)
        // With both fields empty the title requirement is reported first; each dialog is dismissed
        // so that message can read the next one.
        done.performClick()
        assertEquals(feedback.getString(R.string.feedback_title_needed), message)
        dialog!!.dismiss()
        feedback.findViewById<EditText>(R.id.editTitle).setText("Photos")
        done.performClick()
        assertEquals(feedback.getString(R.string.msg_detail_require), message)
        dialog!!.dismiss()
        feedback.findViewById<EditText>(R.id.editDetail).setText("Uploads are slow")
        done.performClick()
        // The success message comes after the click, not at once, hence waitFor rather than a
        // direct check.
        waitFor { message == feedback.getString(R.string.feedback_success) }
        val report = reports().single()
        // The stored report has kind feedback, the title as reason and the detail as desc.
        assertEquals(listOf("feedback", "Photos", "Uploads are slow"), listOf(report["kind"], report["reason"], report["desc"]))
        // Accepting the success alert finishes the feedback screen once the looper has drained.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun restoringPurchasesWithNoStoreSaysSoAndUnlocksNothing() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.row(R.string.restore_purchase).performClick()
        // Any toast ends the wait; its text is checked on the next line.
        waitFor { toast() != null }
        // With no store the client can't connect: the failure is shown, and no success message.
        assertEquals("Service connection is disconnected.", toast())
        assertEquals(null, message)
        // Nothing is unlocked: the subscribe button stays visible, and neither UserInfoHelper nor
        // the server's user info reports VIP.
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.btnSubscribe).visibility)
        assertFalse(UserInfoHelper.isVip())
        assertFalse(backend.success(backend.repository.getUserInfo(0)).isVip)
    }

    /**
     * Text of the latest toast, read from the text1 view inside it, or null if no toast has shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text1)?.text?.toString()

    /**
     * Reads the private reports list of the StubServer held by backend; the field name must match
     * the one in StubServer, or getDeclaredField throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reports() = StubServer::class.java.getDeclaredField("reports")
        .apply { isAccessible = true }.get(backend.server) as List<Map<String, Any?>>
}
