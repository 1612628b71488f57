/*
 * Helpers for Robolectric tests that reach the chat screens. home registers and signs a member in
 * through Backend before building MainActivity. messagesTab then opens the third bottom-navigation
 * item and waits for its list. openChat and chatOf build a ConversationActivity and take its
 * ChatFragment. Every wait goes through until, so pending main-thread work and network results can
 * land.
 */
package testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import conversation.ChatFragment
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Driving the chat screens: waiting on the main looper, reading list rows, sending as the app does. */
fun <T> until(value: () -> T?): T {
    // Makes up to 100 rounds, each running 20 ms of looper time and sleeping 30 ms of real time,
    // so roughly 3 s of real time pass before it fails; null means not ready yet.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        value()?.let { return it }
        Thread.sleep(30)
    }
    // fail always throws; the throw after it only gives the function an ending that type-checks as
    // T.
    fail("timed out")
    throw AssertionError()
}

/**
 * A fixed 720 by 1280 measure and layout makes a RecyclerView create views for the rows that fit
 * in that height.
 */
fun laidOut(view: View) = view.apply {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 1280)
}

/** Each row's texts, laid out as the screen lays them out. */
fun rows(list: RecyclerView) = (0 until laidOut(list).let { list.childCount }).map { i ->
    (list.getChildAt(i) as ViewGroup).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() } }
}

/**
 * On an error callback, sent stays null, so until times out and fails the test.
 */
fun send(to: Int, text: String): Message? {
    var sent: Message? = null
    val message = Message.obtain(to.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text))
    RongIM.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
        override fun onSuccess(m: Message) { sent = m }
        override fun onError(m: Message, e: RongIMClient.ErrorCode) {}
    })
    return until { sent }
}

fun Backend.home(email: String): MainActivity {
    register(email)
    signIn(email)
    return Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("page", 0)).setup().get()
}

fun messagesTab(main: MainActivity): Pair<View, RecyclerView> {
    val nav = main.findViewById<BottomNavigationView>(R.id.navigation)
    // Index 2 is the third menu item, whose fragment carries the tag page2.
    nav.selectedItemId = nav.menu.getItem(2).itemId
    val tab = until { main.supportFragmentManager.findFragmentByTag("page2")?.view }
    // as? keeps until polling while the container's first child is missing or not yet a
    // RecyclerView.
    return tab to until { tab.findViewById<ViewGroup>(R.id.container).getChildAt(0) as? RecyclerView }
}

fun openChat(intent: Intent) = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()

/**
 * The cast throws when the container holds no ChatFragment.
 */
fun chatOf(activity: ConversationActivity) =
    activity.supportFragmentManager.findFragmentById(R.id.container) as ChatFragment

