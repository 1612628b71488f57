/*
 * Checks the chat side of the home screen, with a Backend per test instance. bob is registered as
 * a man when the instance is built, so every test can message or match him. Helpers from testing
 * (send, messagesTab, until, laidOut, rows) drive the screen; until retries its block until it
 * yields a value. Each test ends by reading the intent that MainActivity started.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.*

/** Chat: the home screen connects with the backend's token; the Messages tab lists conversations. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val backend = Backend()
    // Declared after backend, so it is initialised once backend exists.
    private val bob = backend.register("bob@example.com", Backend.MAN)

    @After
    fun stop() = backend.stop()

    private fun home(email: String) = backend.home(email)

    @Test
    fun theChatConnectsWithTheBackendsToken() {
        home("ann@example.com")
        val token = backend.success(backend.repository.getChatToken())
        // The message sent to bob names the chat token as its sender, which shows the home screen
        // connected with that token.
        assertEquals(token, send(bob, "hi")!!.senderUserId)
    }

    @Test
    fun theMessagesTabShowsMatchesWhichOpenTheirChat() {
        val ann = backend.register("ann@example.com")
        // The same action 1 goes from bob to ann and then from ann to bob, each signed in as its
        // actor; the assertions below expect this pair to show bob as a match.
        backend.signIn("bob@example.com")
        backend.success(backend.repository.requestAction(1, ann))
        backend.signIn("ann@example.com")
        backend.success(backend.repository.requestAction(1, bob))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("page", 0)).setup().get()
        val strip = messagesTab(main).first.findViewById<RecyclerView>(R.id.recyclerView)
        // getChildAt(0) stays null until the strip has laid out its first item, so until keeps
        // retrying.
        val match = until { laidOut(strip).let { strip.getChildAt(0) } }
        assertEquals("bob", match.findViewById<TextView>(R.id.text).text.toString())
        match.performClick()
        // The click opens a chat whose targetId is bob's uid as a String.
        assertEquals(bob.toString(), shadowOf(main).nextStartedActivity.getStringExtra("targetId"))
    }

    @Test
    fun theMessagesTabListsConversationsAndOpensThemAndFeedback() {
        val cy = backend.register("cy@example.com", Backend.MAN)
        val main = home("ann@example.com")
        // cy is messaged after bob, so cy's conversation is the latest and heads the list.
        send(bob, "hello bob")
        send(cy, "hi cy")
        val (tab, list) = messagesTab(main)
        // Latest first, each peer named once the backend has answered.
        val shown = listOf(listOf("cy", "hi cy"), listOf("bob", "hello bob"))
        until { rows(list).takeIf { it == shown } }

        // Row 1 is bob's conversation under the order checked above.
        list.getChildAt(1).performClick()
        val chat = shadowOf(main).nextStartedActivity
        // resolveActivity finds the activity that would handle the intent, so the check holds
        // whether or not the intent names its component.
        assertEquals(ConversationActivity::class.java.name, main.packageManager.resolveActivity(chat, 0)!!.activityInfo.name)
        assertEquals(bob.toString(), chat.getStringExtra("targetId"))

        tab.findViewById<TextView>(R.id.feedbackButton).performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
