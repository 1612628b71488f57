/*
 * Checks that winking at a member from UserDetailActivity sends the chosen phrase as a private
 * chat message, and that winking again shows a refusal. MainActivity is built first so the chat
 * connects. read() then asks for the history of the private conversation targeted at bob's id, and
 * its callback stores the result in sent, which waitFor polls. The wink dialog's first phrase is
 * tapped and must arrive as the only message, and a second tap must show the once-a-week refusal.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.count
import testing.rows
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class WinkTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aWinkIsSentAsAChatMessageAndOnlyOnceAWeek() {
        backend.register("ann@example.com")
        // Registered returns bob's user id, which is the chat target and the "uid" extra of the
        // detail screen.
        val bob = backend.register("bob@example.com", Backend.MAN)
        backend.signIn("ann@example.com")
        // The home screen connects the chat
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var sent: List<Message>? = null
        // Asynchronous; errors are ignored and leave sent unchanged, so waitFor simply asks again.
        fun read() = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "$bob",
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent = t }
                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
        // Passes once any history can be read, even an empty one, which shows the chat client is
        // usable.
        waitFor { read(); sent != null }

        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, Intent().putExtra("uid", bob)).setup().get()
        val wink = detail.window.decorView.findViewById<View>(R.id.btnLike)
        wink.performClick()
        // The wink opens a dialog listing phrases; the first row is tapped and its text kept.
        val phrase = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            waitFor { list.count() > 0 }
            list.rows()[0].findViewById<TextView>(R.id.text).also { it.performClick() }.text.toString()
        }
        assertEquals(detail.getString(R.string.flirt_1), phrase)
        // Cleared so the next wait only passes on a new read that returns messages.
        sent = null
        waitFor { read(); sent?.isNotEmpty() == true }
        // Exactly one message, and its text is the tapped phrase.
        assertEquals(listOf(phrase), sent!!.map { (it.content as TextMessage).content })

        // A second wink within the week is refused
        wink.performClick()
        val refusal = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        // The expected text, with its double space, must match the dialog exactly.
        assertEquals("You can ONLY wink at the same  member once a week.", refusal.text.toString())
    }
}
