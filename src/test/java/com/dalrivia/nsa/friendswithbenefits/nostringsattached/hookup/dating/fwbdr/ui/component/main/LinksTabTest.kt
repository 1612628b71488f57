/*
 * Tests the match tabs opened as page 1 of MainActivity, with one inner pager page each for
 * matches, visitors, likers and favourites. openTabs stores the MatchTabsFragment in tabs once it
 * appears, and page, list and show all go through tabs, so openTabs must run first. show moves the
 * inner ViewPager2 and waits until the page has rows or an empty-state Button. visitors builds 21
 * visitors so that paging over twenty-row pages can be tested, including a page request that fails
 * through a stale token.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.all
import testing.count
import testing.pull
import testing.rows
import testing.text
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LinksTabTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLinksTabListsMatchesVisitorsLikesAndFavourites() {
        val repo = backend.repository
        // ann is registered as a woman and bob and cal as men, for the actions below.
        val ann = backend.register("ann@example.com")
        val bob = backend.register("bob@example.com", Backend.MAN)
        backend.register("cal@example.com", Backend.MAN)
        backend.signIn("bob@example.com")
        // bob acts on ann, cal views her and then acts on her, and ann acts back only on bob, so
        // the checks below find bob matched, cal a visitor, and two likers.
        backend.success(repo.requestAction(1, ann))
        backend.signIn("cal@example.com")
        backend.success(repo.getViewedUser(ann))
        backend.success(repo.requestAction(1, ann))
        backend.signIn("ann@example.com")
        backend.success(repo.requestAction(1, bob))

        // openTabs returns the activity; only its application is needed to read started intents.
        val app = shadowOf(openTabs().application)
        show(0)

        // Matched: Bob, who opens his profile
        assertEquals(listOf("bob"), list(0).rows().map { it.text(R.id.tvNameAge) })
        list(0).rows()[0].performClick()
        val open = app.nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, open.component!!.className)
        // The uid extra is bob's Int uid as register returned it.
        assertEquals(bob, open.getIntExtra("uid", 0))
        show(1)
        // Visitors: Cal, behind the upgrade banner
        assertEquals(listOf("cal"), list(1).rows().map { it.text(R.id.tvNameAge) })
        val banner = page(1).findViewById<View>(R.id.tvUpgrade)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        assertEquals(SubscribeActivity::class.java.name, app.nextStartedActivity.component!!.className)
        show(2)
        // Who liked you: the first row open, the next masked and leading to the upgrade
        val likers = list(2).rows()
        assertEquals(2, likers.size)
        // The first liker's name has no foreground, unlike the masked row after it.
        assertEquals(null, likers[0].findViewById<View>(R.id.tvNameAge).foreground)
        likers[1].performClick()
        assertEquals(SubscribeActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Your fav: empty, its button goes to the first tab
        show(3)
        // An empty page shows a Button, the first one found here.
        findButton(page(3))!!.performClick()
        val home = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Page 0 is the home tab of MainActivity.
        assertEquals(0, home.getIntExtra("page", -1))
        // A favourite added on a profile shows at once, and one removed there goes
        val profile = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get()
        waitFor { profile.window.decorView.text(R.id.tvName) == "bob" }
        profile.findViewById<View>(R.id.fav).performClick()
        // list(3) may be null while the empty state is shown, hence the safe call.
        waitFor("bob in Your fav") { list(3)?.count() == 1 }
        profile.findViewById<View>(R.id.btnFav).performClick()
        // The empty-state Button returns once bob is removed.
        waitFor("Your fav empty again") { findButton(page(3)) != null }
    }

    private lateinit var tabs: MatchTabsFragment

    /**
     * setup() returns before the fragment tagged page1 can be found, so this waits; the assignment
     * inside let makes the condition true only once tabs is set.
     */
    private fun openTabs() = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("page", 1)).setup().get()
        .also { main -> waitFor { main.supportFragmentManager.findFragmentByTag("page1")?.let { tabs = it as MatchTabsFragment } != null } }
    /**
     * Finds page i's fragment by the tag f followed by its index; the !! fails if no such fragment
     * has been created yet.
     */
    private fun page(i: Int) = tabs.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
    private fun list(i: Int) = page(i).findViewById<RecyclerView>(R.id.recyclerView)

    /** A page loads when it is first shown. */
    private fun show(i: Int) {
        tabs.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = i
        // A page counts as loaded once it has rows or shows the empty-state Button.
        waitFor { (list(i)?.childCount ?: 0) > 0 || findButton(page(i)) != null }
    }

    /** The Visitors tab, with twenty-one visitors. */
    private fun visitors(): Pair<RecyclerView, SmartRefreshLayout> {
        val ann = backend.register("ann@example.com")
        (1..21).forEach {
            // Each man signs in and views ann, which makes him one of her 21 visitors.
            backend.register("m$it@example.com", Backend.MAN)
            backend.signIn("m$it@example.com")
            backend.success(backend.repository.getViewedUser(ann))
        }
        backend.signIn("ann@example.com")
        openTabs()
        show(1)
        return list(1) to page(1).findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    }

    @Test
    fun aPullUpLoadsTheNextPageUntilAnEmptyOneAndAPullDownStartsAgain() {
        val (list, layout) = visitors()
        // Settled means the row count is reached and the refresh layout is back to None, so no
        // load is still running.
        fun settled(rows: Int) = waitFor { list.count() == rows && layout.state == RefreshState.None }
        // Visitors, twenty to a page: the second holds the last one, the third none, after which no more loads
        settled(20)
        layout.pull(up = true)
        settled(21)
        // The third page comes back empty, so the count stays at 21.
        layout.pull(up = true)
        settled(21)
        assertFalse(layout.autoLoadMore())
        // A pull down restarts from the first page, and the next pull up loads the second page
        // again.
        layout.pull()
        settled(20)
        layout.pull(up = true)
        settled(21)
    }

    @Test
    fun aFailedPageEndsItsLoadingAndItsRetryStartsAgainFromTheFirstPage() {
        val (list, layout) = visitors()
        waitFor { list.count() == 20 }
        // A stale shared_token makes the next page request fail.
        PreferenceUtils.putString(App.instance, "shared_token", "stale")
        layout.pull(up = true)
        val failed = { all(page(1)).firstOrNull { it is TextView && it.text.toString() == "Loading failed" } }
        waitFor("the failure shown and the loading ended") { failed() != null && layout.state == RefreshState.None }
        // Signing in again gives a working token before the retry, which is the second child of
        // the failure text's parent.
        backend.signIn("ann@example.com")
        (failed()!!.parent as ViewGroup).getChildAt(1).performClick()
        // layout.parent being set shows the refresh layout is back in the view tree before the
        // first page is counted.
        waitFor("the first page again") { layout.parent != null && list.count() == 20 && layout.state == RefreshState.None }
    }

    /**
     * Returns the first Button anywhere under v; the tests treat finding one as a sign of an empty
     * page.
     */
    private fun findButton(v: View): Button? = all(v).filterIsInstance<Button>().firstOrNull()
}
