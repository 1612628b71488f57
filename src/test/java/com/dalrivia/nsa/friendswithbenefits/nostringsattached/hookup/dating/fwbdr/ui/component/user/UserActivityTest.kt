/*
 * Tests the member lists that UserActivity shows, picked by its type extra: the liked and blocked
 * lists reached from Settings, a list locked for non-VIP users, paging by pulling up and down, a
 * failed load and an empty list. fromSettings opens Settings, taps a row by its label and builds
 * UserActivity from the intent that tap started. The app getter reads started activities from the
 * application shadow, which sees intents from every screen in the test. Accounts and actions are
 * set up through the backend before a screen opens.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.data.resource.ConnectionEvent
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.jeremyliao.liveeventbus.LiveEventBus
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.text
import testing.count
import testing.pull
import testing.rows
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UserActivityTest {
    private val backend = Backend()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = backend.stop()

    /** Opens the list that the Settings row with this text starts. */
    private fun fromSettings(label: Int): View {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Picks the first touchable TextView whose text equals the label; first throws if no row
        // matches.
        val row = settings.window.decorView.touchables.first { (it as? TextView)?.text == settings.getString(label) }
        row.performClick()
        // The intent the tap started is read from the application shadow and given to
        // UserActivity, so its type extra picks the list.
        return Robolectric.buildActivity(UserActivity::class.java, app.nextStartedActivity).setup().get().window.decorView
    }

    @Test
    fun settingsOpenTheLikedAndBlockedListsWhichOpenAMember() {
        backend.register("ann@example.com")
        val bob = backend.register("bob@example.com", Backend.MAN)
        val cal = backend.register("cal@example.com", Backend.MAN)
        backend.signIn("ann@example.com")
        // Action 1 puts bob in the liked list and action 3 puts cal in the blocked list, as the
        // checks below show.
        backend.success(backend.repository.requestAction(1, bob))
        backend.success(backend.repository.requestAction(3, cal))

        val liked = fromSettings(R.string.you_liked).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { liked.count() == 1 }
        liked.rows()[0].performClick()
        val open = app.nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, open.component!!.className)
        // The detail screen gets the member through the uid extra.
        assertEquals(bob, open.getIntExtra("uid", 0))
        val blocked = fromSettings(R.string.setting_blocked_member).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { blocked.count() == 1 }
        blocked.rows()[0].performClick()
        assertEquals(cal, app.nextStartedActivity.getIntExtra("uid", 0))
    }

    @Test
    fun aVipOnlyListShowsANonVipUserTheUpgradePrompt() {
        val ann = backend.register("ann@example.com")
        backend.register("bob@example.com", Backend.MAN)
        backend.signIn("bob@example.com")
        // Bob acts on Ann before she signs in, so type 1 has one entry to count for her.
        backend.success(backend.repository.requestAction(1, ann))
        backend.signIn("ann@example.com")
        val root = Robolectric.buildActivity(UserActivity::class.java, Intent().putExtra("type", 1)).setup().get().window.decorView
        val number = root.findViewById<TextView>(R.id.tvNumber)
        waitFor { number.isShown }
        // For a non-VIP user the list stays hidden; only the count and the upgrade action show.
        assertEquals(View.GONE, root.findViewById<View>(R.id.refreshLayout).visibility)
        assertEquals(root.context.getString(R.string.n_liked_you, 1), number.text.toString())
        root.findViewById<View>(R.id.textAction).performClick()
        assertEquals(SubscribeActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun aPullUpLoadsTheNextPageUntilTheLastAndAPullDownStartsAgain() {
        backend.register("ann@example.com")
        // 21 members, one more than a full page.
        val liked = (1..21).map { backend.register("m$it@example.com", Backend.MAN) }
        backend.signIn("ann@example.com")
        liked.forEach { backend.success(backend.repository.requestAction(1, it)) }
        val root = Robolectric.buildActivity(UserActivity::class.java, Intent().putExtra("type", 2)).setup().get().window.decorView
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        val layout = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Settled means both the row count matches and the refresh layout is back to None, so a
        // load still running is not taken for the result.
        fun settled(rows: Int) = waitFor { list.count() == rows && layout.state == RefreshState.None }
        // Twenty to a page: the second holds the last one, after which no more loads
        settled(20)
        layout.pull(up = true)
        settled(21)
        // autoLoadMore tells whether it started a load; false means no page is left.
        assertFalse(layout.autoLoadMore())
        // Pulling down replaces the list with the first page of 20 instead of adding to it.
        layout.pull()
        settled(20)
        layout.pull(up = true)
        settled(21)
        // A connection event reloads the first page in place of the rows
        LiveEventBus.get(ConnectionEvent::class.java).post(ConnectionEvent())
        settled(20)
    }

    @Test
    fun aFailedLoadEndsTheLoadingAndTellsWhy() {
        backend.register("ann@example.com")
        // An unknown token is stored in place of a sign-in, so the first load fails with an
        // expired session.
        PreferenceUtils.putString(App.instance, "shared_token", "stale")
        val root = Robolectric.buildActivity(UserActivity::class.java, Intent().putExtra("type", 2)).setup().get().window.decorView
        // The toast text is read from its text1 view through the text helper.
        waitFor { ShadowToast.getLatestToast()?.view?.text(R.id.text1) == "Your session has expired, please sign in again" }
        // The failure still ends the refresh, leaving the layout idle in None.
        assertEquals(RefreshState.None, root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).state)
    }

    @Test
    fun anEmptyListShowsItsEmptyStateWhichLeadsToMatching() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        // Type 4 with nothing to show brings up the empty text for matches.
        val root = Robolectric.buildActivity(UserActivity::class.java, Intent().putExtra("type", 4)).setup().get().window.decorView
        val empty = root.findViewById<TextView>(R.id.textEmpty)
        waitFor { empty.isShown }
        assertEquals(root.context.getString(R.string.text_empty_matched), empty.text.toString())
        root.findViewById<View>(R.id.textAction).performClick()
        val home = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The -1 default means a missing page extra would fail the check, so page 0 has to be sent
        // explicitly.
        assertEquals(0, home.getIntExtra("page", -1))
    }
}
