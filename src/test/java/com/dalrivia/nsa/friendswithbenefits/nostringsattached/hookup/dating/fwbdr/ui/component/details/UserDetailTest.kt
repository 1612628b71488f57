/*
 * Every test registers members through Backend and opens UserDetailActivity for a uid. The first
 * signs Bob and Ann in turn to play out like, match, favourite, chat, block and unblock, a
 * pull-to-refresh and a visit, checking each against the backend lists read by uids. The others
 * cover a pass, one's own profile, a member blocked earlier and a uid no member has.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.pull
import testing.tap
import testing.text
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UserDetailTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    /**
     * Uids in the signed-in member's list of the given type, first page.
     */
    private fun uids(type: Int) = backend.success(backend.repository.getUsers(type, 1)).list!!.map { it.uid }

    @Test
    fun aMembersProfileTakesLikeMatchFavouriteChatBlockAndUnblock() {
        val ann = backend.register("ann@example.com")
        val bob = backend.register("bob@example.com", Backend.MAN)
        backend.signIn("bob@example.com")
        // Bob likes Ann first, so her like below makes the match.
        backend.success(backend.repository.requestAction(1, ann))
        backend.signIn("ann@example.com")

        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get()
        val root = detail.window.decorView
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits for both the name and the looking-for text, so the profile is fully loaded.
        waitFor { root.text(R.id.tvName) == "bob" && root.text(R.id.tvLookingfor).isNotEmpty() }
        assertEquals("bob", root.text(R.id.textTitle))
        // Whole years from the birthday to today, so the expected age holds on any day the test
        // runs.
        val age = java.time.Period.between(java.time.LocalDate.of(1990, 1, 1), java.time.LocalDate.now()).years
        assertEquals("$age", root.text(R.id.tvBaseInfo).substringBefore(" · "))

        // Like: Bob liked Ann already, so it is a match
        root.findViewById<View>(R.id.like).performClick()
        // The match shows in a popup window whose text starts with It's a match!, and Bob then
        // appears in Ann's list of type 4.
        waitFor { (app.latestPopupWindow?.contentView as? TextView)?.text?.startsWith("It's a match!") == true }
        assertEquals(listOf(bob), uids(4))
        // Favourite, kept on the device for Your fav
        root.findViewById<View>(R.id.fav).performClick()
        // The favourite shows up in the backend's getFavorites answer for Ann.
        assertEquals(listOf(bob), backend.success(backend.repository.getFavorites()).list!!.map { it.uid })
        // Chat
        root.findViewById<View>(R.id.chat).performClick()
        // The chat button starts an activity with Bob's uid as a string targetId.
        assertEquals(bob.toString(), app.nextStartedActivity.getStringExtra("targetId"))
        // Block, then unblock, the menu switching between them
        root.findViewById<View>(R.id.btnMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Item 1 blocks and item 2 unblocks; after each tap only the other one stays visible, and
        // list 5 holds Bob only while he is blocked.
        menu.getItem(1).tap()
        waitFor { !menu.getItem(1).isVisible && menu.getItem(2).isVisible }
        assertEquals(listOf(bob), uids(5))
        menu.getItem(2).tap()
        waitFor { menu.getItem(1).isVisible && !menu.getItem(2).isVisible }
        assertEquals(detail.getString(R.string.removed_from_block_list), ShadowToast.getLatestToast().view!!.text(R.id.text1))
        assertEquals(emptyList<Int>(), uids(5))
        // Pull to refresh shows what Bob has since written, and ends
        backend.signIn("bob@example.com")
        // Bob writes Fresh as option 17, then Ann is signed in again before refreshing.
        backend.success(backend.repository.saveOptions("""[{"id":17,"content":"Fresh"}]"""))
        backend.signIn("ann@example.com")
        val refresh = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.pull()
        // Also waits for the refresh state to return to None, so the pull has ended, not just
        // loaded.
        waitFor("the refreshed profile") { root.text(R.id.tvAboutMe) == "Fresh" && refresh.state == RefreshState.None }
        // The visit shows in Bob's Visitors
        backend.signIn("bob@example.com")
        // Ann's visit shows in Bob's list of type 3.
        assertEquals(listOf(ann), uids(3))
    }

    @Test
    fun passingALikedMemberShowsItsPopupAndTheServerKeepsThePass() {
        backend.register("ann@example.com")
        val bob = backend.register("bob@example.com", Backend.MAN)
        backend.signIn("ann@example.com")
        // Ann has liked Bob before the pass; the pass is then kept by the backend as passed 1, and
        // list 2 is empty.
        backend.success(backend.repository.requestAction(1, bob))
        val root = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get().window.decorView
        waitFor { root.text(R.id.tvName) == "bob" }
        root.findViewById<View>(R.id.pass).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { (app.latestPopupWindow?.contentView as? TextView)?.text?.toString() == "Passed" }
        assertEquals(1, backend.success(backend.repository.getUserInfo(bob)).passed)
        assertEquals(emptyList<Int>(), uids(2))
    }

    @Test
    fun onOnesOwnProfileTheActionsAreHidden() {
        val ann = backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", ann)).setup().get()
        val root = detail.window.decorView
        waitFor { root.text(R.id.tvName) == "ann" }
        // On one's own profile the action bar is pushed 1000 px down and the menu button isn't
        // shown.
        assertEquals(1000f, root.findViewById<View>(R.id.layoutActions).translationY)
        assertFalse(root.findViewById<View>(R.id.btnMenu).isShown)
    }

    @Test
    fun theProfileOfAMemberBlockedEarlierOffersUnblockAndHidesTheActions() {
        backend.register("ann@example.com")
        val bob = backend.register("bob@example.com", Backend.MAN)
        backend.signIn("ann@example.com")
        // Action 3 blocks Bob before his profile opens, so the menu offers unblock and the action
        // bar isn't shown.
        backend.success(backend.repository.requestAction(3, bob))
        val root = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get().window.decorView
        root.findViewById<View>(R.id.btnMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        waitFor { !menu.getItem(1).isVisible && menu.getItem(2).isVisible }
        assertFalse(root.findViewById<View>(R.id.layoutActions).isShown)
    }

    @Test
    fun theProfileOfAMemberWhoIsGoneShowsTheServersAnswer() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        // Uid 999 belongs to no member; the backend's message reaches the screen as a toast.
        Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", 999)).setup()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("This member doesn't exist", ShadowToast.getLatestToast().view!!.text(R.id.text1))
    }
}
