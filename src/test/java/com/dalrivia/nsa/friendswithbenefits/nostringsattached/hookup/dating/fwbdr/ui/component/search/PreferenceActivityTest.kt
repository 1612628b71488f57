/*
 * Tests PreferenceActivity, opened from MainActivity's search page, plus SearchActivity's tabs, in
 * Robolectric against a Backend. Accounts and answers are made through the repository before
 * open() starts the home screen. open() waits for the answer tables in the local database,
 * switches to the second indicator title and taps the filter button. pick runs a
 * MultiSelectOptionActivity for one row and hands its result back by hand, and touch taps a bar at
 * a fraction of its width. The tests check loading, editing and saving preferences and their
 * effect on the grid, the non-VIP offers, tab order, and failure and retry after an expired
 * session.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.common.PreferenceUtils
import cardstack.Koloda
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.contrarywind.view.WheelView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserListAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectOptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.all
import testing.count
import testing.rows
import testing.text
import testing.waitFor
import testing.withText

/** The search preferences, opened from the home tab's filter button, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreferenceActivityTest {
    /**
     * A fresh backend for each test, as JUnit builds a new instance per test method.
     */
    private val backend = Backend()
    private val repo = backend.repository

    @After
    fun stop() = backend.stop()

    /**
     * Set by open(), which every use of grid() needs first.
     */
    private lateinit var main: MainActivity

    /** The search grid of the home tab's search page. */
    private fun grid() = all(main.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is UserListAdapter }

    /** The home screen loads the answer tables at its start; on its search page the filter button opens the preferences. */
    private fun open(): PreferenceActivity {
        // Uses whichever account was signed in last.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Option 12's answers are in the local table once the home screen has loaded it, and the
        // pickers below need them.
        waitFor { AppDatabase.getInstance().interestDao().getConfigsByOptionId(12).isNotEmpty() }
        // Index 1 of the indicator titles is the search page, where the filter button lives.
        all(main.findViewById(R.id.magic_indicator3)).filterIsInstance<ClipPagerTitleView>()[1].performClick()
        main.findViewById<View>(R.id.btnFilter).performClick()
        return Robolectric.buildActivity(PreferenceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun Activity.text(id: Int) = window.decorView.text(id)

    /** Taps the row, ticks the named answers in the picker it opens, saves there and hands the result back. */
    private fun pick(screen: PreferenceActivity, row: Int, optionId: Int, vararg names: String) {
        screen.findViewById<View>(row).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        // Each row must open the picker for its own option id.
        assertEquals(optionId, started.getIntExtra("optionId", 0))
        val picker = Robolectric.buildActivity(MultiSelectOptionActivity::class.java, started).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.count() > 0 }
        list.rows().filter { it.text(R.id.text) in names }.forEach { it.performClick() }
        // Tapping the picker's title saves the choice and sets the result.
        picker.findViewById<View>(R.id.tvAttrTitle).performClick()
        // Robolectric does not route results between separately built activities, so the picker's
        // result is delivered to the screen here.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** Touches the bar at the given fraction of its width, as a finger does. */
    private fun touch(bar: View, at: Float) {
        val t = SystemClock.uptimeMillis()
        // Down then up 10 ms apart, at 10 px from the top and the given share of the width. A
        // fraction of 0 touches the left edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * at, 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.width * at, 10f, 0))
    }

    @Test
    fun savedPreferencesLoadChangeAndSaveForTheSearch() {
        backend.register("al@example.com", Backend.MAN)
        backend.register("bea@example.com")
        backend.register("cat@example.com")
        backend.signIn("cat@example.com")
        // cat's answers satisfy every filter picked below. bea differs in answer 10, which is
        // smoking (112), and that excludes her later.
        val answers = mapOf(3 to "32", 10 to "111", 5 to "57", 7 to "84", 11 to "122", 12 to "133", 24 to "5,6")
        backend.success(repo.saveOptions(answers.entries.joinToString(",", "[", "]") { """{"id":${it.key},"content":"${it.value}"}""" }))
        backend.signIn("bea@example.com")
        backend.success(repo.saveOptions("""[{"id":10,"content":"112"}]"""))
        backend.signIn("al@example.com")
        // al starts out seeking ids 156 and 157 and smoking 111 and 112, which show below as "Man,
        // Woman" and "Never, Socially".
        backend.success(repo.savePreference("""{"age_floor":20,"age_upper":40,"distance":500,"seek_gender":"156,157","smoking_ids":"111,112"}"""))
        val screen = open()
        waitFor { screen.text(R.id.tvAgeRange).isNotEmpty() }
        assertEquals(listOf("20 ~ 40", "Man, Woman", "Never, Socially", "-"),
            listOf(R.id.tvAgeRange, R.id.tvSeekGender, R.id.tvSmoking, R.id.tvBodyType).map { screen.text(it) })
        // Both women match at first.
        waitFor { grid().count() == 2 }

        // Ticking "Man" again removes it, leaving "Woman"; the same happens to "Socially" under
        // smoking, leaving "Never".
        pick(screen, R.id.tvSeekGender, 21, "Man")
        pick(screen, R.id.tvBodyType, 3, "Athletic", "Curvy")
        pick(screen, R.id.tvSmoking, 10, "Socially")
        pick(screen, R.id.tvEthnicity, 5, "White")
        pick(screen, R.id.tvReligion, 7, "Christian")
        pick(screen, R.id.tvDrinking, 11, "Socially")
        pick(screen, R.id.tvExercise, 12, "Often")
        assertEquals(listOf("Woman", "Athletic, Curvy", "Never", "White", "Christian", "Socially", "Often"),
            listOf(R.id.tvSeekGender, R.id.tvBodyType, R.id.tvSmoking, R.id.tvEthnicity, R.id.tvReligion, R.id.tvDrinking, R.id.tvExercise).map { screen.text(it) })
        touch(screen.findViewById(R.id.ageRange), 0f)
        touch(screen.findViewById(R.id.distanceBar), 0f)
        // Touching the left edge moves the lower age end to 18; the distance touch at 0 is saved
        // as 50.
        assertEquals("18 ~ 40", screen.text(R.id.tvAgeRange))
        screen.findViewById<View>(R.id.tvHeight).performClick()
        ShadowDialog.getLatestDialog().run {
            // Wheel positions 2 and 14 show as 5′2″ and 6′2″ and are saved as "5,2" and "6,2".
            findViewById<WheelView>(R.id.wheel1).currentItem = 2
            findViewById<WheelView>(R.id.wheel2).currentItem = 14
            findViewById<View>(R.id.done).performClick()
        }
        assertEquals("5′2″ ~ 6′2″", screen.text(R.id.tvHeight))

        screen.findViewById<View>(R.id.titleBtnRight).performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the save, only cat still matches, because bea's smoking answer 112 is no longer
        // wanted.
        waitFor { screen.isFinishing && grid().count() == 1 }
        assertEquals("cat, 36", grid().rows()[0].text(R.id.tvName))
        val saved = backend.success(repo.loadPreference(null))
        // The saved values in the order listed below: ages, distance, then each id list and the
        // two height ends.
        assertEquals(listOf(18, 40, 50, "157", "32,34", "111", "57", "84", "122", "133", "5,2", "6,2"), saved.run {
            listOf(age_floor, age_upper, distance, seek_gender, bodytype_ids, smoking_ids, ethnicity_ids, religion_ids,
                drinking_ids, exercise_ids, height_floor, height_upper)
        })
    }

    /** Rules: only VIP is offered the reset; a non-VIP's taps on the upgrade and on the masked filters open the subscription. */
    @Test
    fun aNonVipIsOfferedTheUpgradeNotTheReset() {
        backend.register("al@example.com", Backend.MAN)
        backend.signIn("al@example.com")
        val screen = open()
        waitFor { screen.text(R.id.tvAgeRange).isNotEmpty() }
        // A non-VIP does not see the reset button but does see the upgrade panel.
        assertFalse(screen.findViewById<View>(R.id.btnReset).isShown)
        assertTrue(screen.findViewById<View>(R.id.layoutVip).isShown)
        screen.findViewById<View>(R.id.btnUpgrade).performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Touches the middle of the area around the advanced filters.
        touch(screen.findViewById<View>(R.id.ll_advance).parent as View, 0.5f)
        // That touch's start is awaited before it is checked.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(SubscribeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchActivityShowsEachTabsOrderAndAPreferenceButton() {
        backend.register("al@example.com", Backend.MAN)
        val bea = backend.register("bea@example.com")
        backend.register("cat@example.com")
        backend.signIn("cat@example.com")
        // cat likes bea, so bea ranks higher on the hot tab.
        backend.success(repo.requestAction(1, bea))
        backend.signIn("al@example.com")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val pager = search.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's first child is its inner RecyclerView; the current page's first list is
        // read, keeping each name up to the comma. It yields null while the page is not laid out
        // yet.
        val names = {
            val page = (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)
            page?.let(::all).orEmpty().filterIsInstance<RecyclerView>().firstOrNull()?.rows()?.map { it.text(R.id.tvName).substringBefore(",") }
        }
        // cat registered after bea, so the newest-first tab lists her first.
        waitFor("the newest first") { names() == listOf("cat", "bea") }
        search.window.decorView.withText(search.getString(R.string.search_tab_hot))!!.performClick()
        waitFor("the most liked first") { names() == listOf("bea", "cat") }
        search.findViewById<View>(R.id.titleBtnRight).performClick()
        assertEquals(PreferenceActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    /** Error paths: with a session the server no longer knows, the deck and the search show their failure, the
     * preferences tell the server's message; once signed in again, the deck's and the search's retries load them. */
    @Test
    fun anExpiredSessionFailsTheHomeTabUntilSignedInAgain() {
        backend.register("al@example.com", Backend.MAN)
        backend.register("bea@example.com")
        // A token the server does not know makes the home screen's requests fail.
        PreferenceUtils.putString(App.instance, "shared_token", "stale")
        open()
        val failed = { all(main.window.decorView).filter { it is TextView && it.text.toString() == "Loading failed" } }
        // The deck and the search grid each show "Loading failed", and the preferences toast the
        // server's session message.
        waitFor { failed().size == 2 && ShadowToast.getLatestToast()?.view?.text(R.id.text1) == "Your session has expired, please sign in again" }
        backend.signIn("al@example.com")
        // Once signed in again, the second child of each failure label's parent is tapped as its
        // retry.
        failed().forEach { (it.parent as ViewGroup).getChildAt(1).performClick() }
        // Both retries load: one row in the grid and one card in the deck.
        waitFor { grid().count() == 1 && main.findViewById<Koloda>(R.id.cardStackView)?.childCount == 1 }
    }
}
