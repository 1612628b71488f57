/*
 * Opens ReportActivity for a member in Robolectric against a Backend and submits through the title
 * view. A valid report must show the success dialog and reach the server with sender, target,
 * reason and comment, read back by reflection from the server's private reports list. A report on
 * an unknown member must show the server's message as a toast and leave the screen open.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.count
import testing.rows
import testing.text
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aReportWithItsReasonAndCommentReachesTheServer() {
        // register returns each member's id, which the report is compared against.
        val ann = backend.register("ann@example.com")
        val bob = backend.register("bob@example.com", Backend.MAN)
        backend.signIn("ann@example.com")
        val report = Robolectric.buildActivity(ReportActivity::class.java, Intent().putExtra("uid", bob)).setup().get()
        val root = report.window.decorView
        val reasons = root.findViewById<RecyclerView>(R.id.recyclerView)
        // Seven reasons are listed, and the second one is chosen.
        assertEquals(7, reasons.count())
        reasons.rows()[1].performClick()
        root.findViewById<EditText>(R.id.descriptionInput).setText("Photos of someone else")
        // Tapping the title view submits the report.
        root.findViewById<TextView>(R.id.titleText).performClick()

        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(report.getString(R.string.report_success), done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Reads the server's private reports field by reflection; single() also requires that
        // exactly one report was stored.
        @Suppress("UNCHECKED_CAST")
        val held = backend.server.javaClass.getDeclaredField("reports").apply { isAccessible = true }
            .get(backend.server) as List<Map<String, Any>>
        assertEquals(listOf(ann, bob, report.getString(R.string.report_reason_fake), "Photos of someone else"),
            held.single().let { listOf(it["from"], it["uid"], it["reason"], it["desc"]) })
        // Confirming the success dialog closes the report screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { report.isFinishing }
    }

    @Test
    fun aRefusedReportShowsWhyAndTheScreenStaysOpen() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        // No member with id 999 was registered.
        val report = Robolectric.buildActivity(ReportActivity::class.java, Intent().putExtra("uid", 999)).setup().get()
        report.window.decorView.findViewById<TextView>(R.id.titleText).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        // The toast uses a custom view, so its message is read from the text1 view inside it.
        assertEquals("This member doesn't exist", ShadowToast.getLatestToast().view!!.text(R.id.text1))
        assertFalse(report.isFinishing)
    }
}
