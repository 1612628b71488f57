package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import conversation.ChatFragment
import conversation.ChatStateHolder
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.time.Duration

/** Chat: the home screen connects it, the Messages tab lists conversations, a conversation sends. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val backend = Backend()
    private val bob = backend.register("bob@example.com", Backend.MAN)

    @After
    fun stop() = backend.stop()

    private fun <T> until(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(30)
        }
        fail("timed out")
        throw AssertionError()
    }

    private fun laidOut(view: View) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    /** Each row's texts, laid out as the screen lays them out. */
    private fun rows(list: RecyclerView) = (0 until laidOut(list).let { list.childCount }).map { i ->
        (list.getChildAt(i) as ViewGroup).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() } }
    }

    private fun send(to: Int, text: String): Message? {
        var sent: Message? = null
        val message = Message.obtain(to.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text))
        RongIM.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onSuccess(m: Message) { sent = m }
            override fun onError(m: Message, e: RongIMClient.ErrorCode) {}
        })
        return until { sent }
    }

    private fun home(email: String): MainActivity {
        backend.register(email)
        backend.signIn(email)
        return Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("page", 0)).setup().get()
    }

    private fun messagesTab(main: MainActivity): Pair<View, RecyclerView> {
        val nav = main.findViewById<BottomNavigationView>(R.id.navigation)
        nav.selectedItemId = nav.menu.getItem(2).itemId
        val tab = until { main.supportFragmentManager.findFragmentByTag("page2")?.view }
        return tab to until { tab.findViewById<ViewGroup>(R.id.container).getChildAt(0) as? RecyclerView }
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()

    private fun chatOf(activity: ConversationActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as ChatFragment

    @Test
    fun theChatConnectsWithTheBackendsToken() {
        home("ann@example.com")
        val token = backend.success(backend.repository.status())
        assertEquals(token, send(bob, "hi")!!.senderUserId)
    }

    @Test
    fun theMessagesTabListsConversationsAndOpensThemAndFeedback() {
        val cy = backend.register("cy@example.com", Backend.MAN)
        val main = home("ann@example.com")
        send(bob, "hello bob")
        send(cy, "hi cy")
        val (tab, list) = messagesTab(main)
        until { rows(list).takeIf { it.size == 2 && it[1][0] == "bob" } }
        assertEquals(listOf(listOf("cy", "hi cy"), listOf("bob", "hello bob")), rows(list))

        list.getChildAt(1).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, main.packageManager.resolveActivity(chat, 0)!!.activityInfo.name)
        assertEquals(bob.toString(), chat.getStringExtra("targetId"))

        tab.findViewById<TextView>(R.id.feedbackButton).performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aConversationSendsShowsThePeerOpensTheProfileAndKeepsTheDraft() {
        val main = home("ann@example.com")
        val profile = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get()
        profile.findViewById<View>(R.id.btnChat).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        var screen = open(intent)
        val activity = screen.get()
        until { activity.findViewById<TextView>(R.id.titleText).text.takeIf { it == "bob" } }
        val photo = backend.success(backend.repository.getUserInfo(bob)).imageArray!![0].url
        assertEquals("https://media.example/$photo", RongUserInfoManager.getInstance().getUserInfo("$bob")!!.portraitUri.toString())

        val chat = chatOf(activity)
        chat.rongExtension.inputEditText.setText("Hello Bob")
        chat.rongExtension.getChildAt(1).performClick()
        val messages = (chat.view as ViewGroup).getChildAt(0) as RecyclerView
        until { rows(messages).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(listOf("Hello Bob")), rows(messages))
        assertEquals("", chat.rongExtension.inputEditText.text.toString())
        val list = messagesTab(main).second
        assertEquals(listOf(listOf("bob", "Hello Bob")), until { rows(list).takeIf { it.isNotEmpty() } })

        activity.findViewById<View>(R.id.headImage).performClick()
        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, shown.component!!.className)
        assertEquals(bob, shown.getIntExtra("uid", 0))

        chat.rongExtension.inputEditText.setText("See you at")
        screen.pause().stop().destroy()
        screen = open(intent)
        assertEquals("See you at", until { chatOf(screen.get()).rongExtension.inputEditText.text.toString().ifEmpty { null } })
    }

    private fun draft(): String? {
        var draft: String? = "?"
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, "$bob",
            object : RongIMClient.ResultCallback<String>() {
                override fun onSuccess(s: String?) { draft = s }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        return draft
    }

    @Test
    fun conversationsAndDraftsBelongToTheSignedInMemberAndAnUnknownPeerLoadsNothing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java).putExtra("targetId", "$bob")
        home("ann@example.com")
        send(bob, "ann's message")
        val mine = open(intent)
        chatOf(mine.get()).rongExtension.inputEditText.setText("ann's draft")
        mine.pause().stop().destroy()
        assertEquals("ann's draft", draft())

        val other = home("cy@example.com")
        until { true.takeIf { draft() == null } }
        val list = messagesTab(other).second
        val theirs = chatOf(open(intent).get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<List<String>>(), rows(list))
        assertEquals(emptyList<List<String>>(), rows((theirs.view as ViewGroup).getChildAt(0) as RecyclerView))
        assertEquals("", theirs.rongExtension.inputEditText.text.toString())

        val unknown = open(Intent(intent).putExtra("targetId", "9999")).get()
        until { ChatStateHolder.isLoaded.takeIf { !it } }
        assertEquals("", unknown.findViewById<TextView>(R.id.titleText).text.toString())
    }
}
