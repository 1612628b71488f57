package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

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

        val started = listOf(R.string.you_liked, R.string.setting_blocked_member, R.string.feedback,
            R.string.subscribe, R.string.privacy_policy, R.string.service_agreement).map {
            setting.row(it).performClick()
            shadowOf(setting).nextStartedActivity
        }
        assertEquals(listOf(UserActivity::class.java.name, UserActivity::class.java.name,
            FeedbackActivity::class.java.name, SubscribeActivity::class.java.name),
            started.take(4).map { it.component!!.className })
        assertEquals(listOf(2, 5), started.take(2).map { it.getIntExtra("type", 0) })
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), started.drop(4).map { it.action })
        assertEquals(listOf("Privacy-Policy.html", "Terms.html"), started.drop(4).map { it.data!!.lastPathSegment })
    }
}
