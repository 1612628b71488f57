/*
 * Bob is registered as a man for each test, and home signs a member in and gives back the main
 * screen. The first test opens the chat from Bob's profile and checks the title, his portrait in
 * RongUserInfoManager, a sent message in the chat and in the Messages tab, the head image opening
 * his profile, and the draft kept across a destroyed screen. The second checks drafts and
 * conversations stay with Ann, and that an unknown peer loads nothing.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import conversation.ChatStateHolder
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.*

/** A conversation: sends, shows the peer from the backend, opens the profile, keeps the draft. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val backend = Backend()
    // Registered while the test class is built, so Bob exists before each test signs anyone in.
    private val bob = backend.register("bob@example.com", Backend.MAN)

    @After
    fun stop() = backend.stop()

    private fun home(email: String) = backend.home(email)

    @Test
    fun aConversationSendsShowsThePeerOpensTheProfileAndKeepsTheDraft() {
        val main = home("ann@example.com")
        val profile = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get()
        profile.findViewById<View>(R.id.btnChat).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        var screen = openChat(intent)
        val activity = screen.get()
        // until waits for the lambda to give a non-null value and returns it; here, for the title
        // to read bob.
        until { activity.findViewById<TextView>(R.id.titleText).text.takeIf { it == "bob" } }
        val photo = backend.success(backend.repository.getUserInfo(bob)).imageArray!![0].url
        // The portrait is the media host joined with Bob's first photo url, as the backend returns
        // it.
        assertEquals("https://media.example/$photo", RongUserInfoManager.getInstance().getUserInfo("$bob")!!.portraitUri.toString())

        val chat = chatOf(activity)
        chat.rongExtension.inputEditText.setText("Hello Bob")
        // The extension's second child sends what was typed.
        chat.rongExtension.getChildAt(1).performClick()
        // The message list is the first child of the chat fragment's view.
        val messages = (chat.view as ViewGroup).getChildAt(0) as RecyclerView
        until { rows(messages).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(listOf("Hello Bob")), rows(messages))
        assertEquals("", chat.rongExtension.inputEditText.text.toString())
        val list = messagesTab(main).second
        // The Messages tab shows one row for Bob with his name and the last message.
        assertEquals(listOf(listOf("bob", "Hello Bob")), until { rows(list).takeIf { it.isNotEmpty() } })

        activity.findViewById<View>(R.id.headImage).performClick()
        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, shown.component!!.className)
        assertEquals(bob, shown.getIntExtra("uid", 0))

        chat.rongExtension.inputEditText.setText("See you at")
        // Destroying the screen with text in the input must keep it as a draft, which reopening
        // with the same intent puts back.
        screen.pause().stop().destroy()
        screen = openChat(intent)
        assertEquals("See you at", until { chatOf(screen.get()).rongExtension.inputEditText.text.toString().ifEmpty { null } })
    }

    // Reads Bob's private-conversation draft through RongIMClient; the looper is idled so the
    // callback runs, and "?" stays if it never succeeds, while null means no draft.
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
        val mine = openChat(intent)
        chatOf(mine.get()).rongExtension.inputEditText.setText("ann's draft")
        mine.pause().stop().destroy()
        assertEquals("ann's draft", draft())

        // After switching to cy, the wait only ends once Ann's draft no longer shows for Bob.
        val other = home("cy@example.com")
        until { true.takeIf { draft() == null } }
        val list = messagesTab(other).second
        // Bob's load ends before the unknown peer's begins
        ChatStateHolder.isLoaded = false
        val theirs = chatOf(openChat(intent).get())
        // Waits for the conversation to load, then lets a second of main-looper time pass so
        // delayed work has run before the empty checks.
        until { ChatStateHolder.isLoaded.takeIf { it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cy sees no conversation with Bob in the tab, no messages and no draft.
        assertEquals(emptyList<List<String>>(), rows(list))
        assertEquals(emptyList<List<String>>(), rows((theirs.view as ViewGroup).getChildAt(0) as RecyclerView))
        assertEquals("", theirs.rongExtension.inputEditText.text.toString())

        // A peer id no member has: its load ends with isLoaded false and an empty title.
        val unknown = openChat(Intent(intent).putExtra("targetId", "9999")).get()
        until { ChatStateHolder.isLoaded.takeIf { !it } }
        assertEquals("", unknown.findViewById<TextView>(R.id.titleText).text.toString())
    }
}
