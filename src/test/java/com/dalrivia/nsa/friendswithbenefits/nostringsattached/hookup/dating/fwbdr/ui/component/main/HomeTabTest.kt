/*
 * Drives MainActivity's home tab as a man, al, sees it: a swipe deck of women, plus a search grid
 * reached through the tab indicator. home registers al and then the women in order, so in a fresh
 * Backend al gets uid 1 and the women 2 upward, which the uid checks rely on. It signs in as the
 * last woman to run before, then as al, and opens the activity. Touches are sent as MotionEvents
 * followed by idle, so animations and posted work finish. waitFor then polls until the server or
 * the screen shows the expected state.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cardstack.Koloda
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.PreferenceActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import testing.Backend
import testing.all
import testing.pull
import testing.waitFor
import java.time.Duration

/** The home tab of MainActivity, driven as a user does, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTabTest {
    private val backend = Backend()
    private val repo = backend.repository

    @After
    fun stop() = backend.stop()

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; with 0, only tasks
     * already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Al (a man) and the women named; [before] runs signed in as the last woman, the top card; then Al opens the app. */
    private fun home(vararg women: String, before: () -> Unit = {}): MainActivity {
        backend.register("al@example.com", Backend.MAN)
        women.forEach { backend.register(it) }
        // The last woman is signed in so that before acts as her.
        backend.signIn(women.last())
        before()
        backend.signIn("al@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /**
     * Collects the text of every TextView under v, as gathered by all.
     */
    private fun texts(v: View): List<String> = all(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** What every window shows, popups included. */
    private fun windowTexts(): List<String> {
        // Reads the framework's private list of root views from WindowManagerGlobal by reflection;
        // that list includes popups that lie outside the activity's own decor view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.flatMap { texts(it as View) }
    }

    /**
     * Starts at the deck's centre, makes five moves of dx/5 each at 10 ms steps, then lifts at
     * centre plus dx after 60 ms; with dx 500 the moves reach +100, +200 and so on up to +500.
     */
    private fun drag(deck: Koloda, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val x = deck.width / 2f
        val y = deck.height / 2f
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) deck.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0))
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0))
        // 400 ms of looper time lets the card finish flying off before the next check.
        idle(400)
    }

    private fun topName(deck: Koloda) = deck.getChildAt(deck.childCount - 1).findViewById<TextView>(R.id.tvNameAge).text.toString()

    private fun tap(deck: Koloda) {
        val t = SystemClock.uptimeMillis()
        // A down and an up at one point with no move between, so the deck reads it as a tap on the
        // top card.
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        idle(400)
    }

    /**
     * The deck draws its top card as its last child.
     */
    private fun top(deck: Koloda, id: Int) = deck.getChildAt(deck.childCount - 1).findViewById<View>(id)

    /**
     * Returns the aliases on page 1 of the user list of the given type, as the signed-in user sees
     * it.
     */
    private fun names(type: Int) = backend.success(repo.getUsers(type, 1)).list!!.map { it.alias }

    @Test
    fun swipeDeckLikesPassesBlocksAndOpensProfiles() {
        val main = home("cat@example.com", "dee@example.com", "eve@example.com", "bea@example.com") {
            // Runs as bea, the last woman, toward uid 1, which is al.
            backend.success(repo.requestAction(1, 1))
        }
        val app = shadowOf(main.application)
        waitFor("cards shown") { (main.findViewById<Koloda>(R.id.cardStackView)?.childCount ?: 0) > 0 }
        val deck = main.findViewById<Koloda>(R.id.cardStackView)
        // bea was registered last, so her card is on top.
        assertEquals("bea (36)", (top(deck, R.id.tvNameAge) as TextView).text.toString())
        tap(deck)
        val detail = app.nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, detail.component!!.className)
        // uid 5 follows from registration order: al is 1, then cat, dee, eve and bea take 2 to 5.
        assertEquals(5, detail.getIntExtra("uid", 0))
        assertEquals("bea", detail.getStringExtra("userName"))
        top(deck, R.id.btnChat).performClick()
        assertEquals("5", app.nextStartedActivity.getStringExtra("targetId"))

        // A right drag on bea, who already acted on al, brings up the match popup and puts her in
        // list 4.
        drag(deck, 500f)
        waitFor("the match popup") { windowTexts().any { it.startsWith("It's a match!") } }
        assertEquals(listOf("bea"), names(4))

        top(deck, R.id.menu).performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(1) }
        idle(400)
        val report = app.nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        // uid 4 is eve, the card under bea, now on top.
        assertEquals(4, report.getIntExtra("uid", 0))
        top(deck, R.id.menu).performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(0) }
        idle(400)
        drag(deck, -500f)
        // Waits until the server has recorded the choices made through menu item 0 and the left
        // drag, on eve and dee, in list 5.
        waitFor("the server holds every choice") { names(5).toSet() == setOf("dee", "eve") }
        assertEquals(listOf("bea"), names(2))
        // With no users left, the deck gives way to the empty view checked next.
        assertTrue(backend.success(repo.getUsers()).isEmpty())

        val empty = main.findViewById<View>(R.id.ivHeadImg)
        assertTrue(empty.isShown)
        backend.register("fay@example.com")
        // Signs in as al again after fay's registration, so the reload asks as al.
        backend.signIn("al@example.com")
        (empty.parent as View).performClick()
        // Tapping the empty view's parent reloads the deck, which then holds only fay's card.
        waitFor("the reloaded deck") { deck.isShown && deck.childCount == 1 }
        assertEquals("fay (36)", (top(deck, R.id.tvNameAge) as TextView).text.toString())
    }

    @Test
    fun indicatorSwitchesToSearchAndFilterOpensPreferences() {
        val main = home("bea@example.com")
        val indicator = main.findViewById<ViewGroup>(R.id.magic_indicator3)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        // The second title switches the pager to item 1, the search page.
        all(indicator).filterIsInstance<ClipPagerTitleView>()[1].performClick()
        idle()
        assertEquals(1, pager.currentItem)
        main.findViewById<View>(R.id.btnFilter).performClick()
        assertEquals(PreferenceActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchPagesLikesUnlikesAndOpensProfiles() {
        // The 22 women take uids 2 to 23, so w22 is uid 23.
        val women = (1..22).map { "w$it@example.com" }.toTypedArray()
        // w22, signed in last, acts on al before he opens the app.
        val main = home(*women) { backend.success(repo.requestAction(1, 1)) }
        all(main.findViewById(R.id.magic_indicator3)).filterIsInstance<ClipPagerTitleView>()[1].performClick()
        idle()
        // Found anew on each call as the first shown RecyclerView whose adapter is a
        // UserListAdapter.
        val grid = { all(main.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is UserListAdapter } }
        @Suppress("UNCHECKED_CAST")
        val cell = { i: Int -> (grid().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a -> a.createViewHolder(grid(), 0).also { a.bindViewHolder(it, i) }.itemView } }
        // Twenty to a page, newest first, so the first page runs from w22 down to w3.
        waitFor("the newest first") { grid().adapter!!.itemCount == 20 }
        assertEquals("w22, 36", cell(0).findViewById<TextView>(R.id.tvName).text.toString())
        val refresh = grid().parent as SmartRefreshLayout
        refresh.pull(up = true)
        // The second page holds the remaining 2, giving 22, and the refresh must settle before
        // more input.
        waitFor("the last page") { grid().adapter!!.itemCount == 22 && refresh.state == RefreshState.None }
        // autoLoadMore returns false here, so no further load starts after the last page.
        assertFalse(refresh.autoLoadMore())
        refresh.pull()
        // A pull down resets paging to the first page of 20.
        waitFor("the first page again") { grid().adapter!!.itemCount == 20 && refresh.state == RefreshState.None }

        cell(0).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(23, detail.getIntExtra("uid", 0))
        val heart = { cell(0).findViewById<ImageView>(R.id.ivLike) }
        heart().performClick()
        // w22 acted on al first, so liking her makes a match and puts her in list 4.
        waitFor("the match popup") { windowTexts().any { it.startsWith("It's a match!") } }
        assertEquals(listOf("w22"), names(4))
        idle()
        // idle lets the adapter rebind, after which the heart is drawn from ic_like_red.
        assertEquals(R.mipmap.ic_like_red, shadowOf(heart().drawable).createdFromResId)
        heart().performClick()
        // A second tap undoes the like, and list 2 empties on the server.
        waitFor("the unlike held") { names(2).isEmpty() }
        idle()
        assertEquals(R.mipmap.ic_like_white, shadowOf(heart().drawable).createdFromResId)
    }
}
