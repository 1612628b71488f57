/*
 * Edits every field of the signed-in profile and checks that pressing done saves them all on the
 * server. Each row opens its own screen: choose builds the option screen from the intent the row
 * started for a result, taps rows by position and hands the result intent back, while type fills
 * the text input screen and presses its done button. Height and birthday go through dialogs
 * instead, accepting the value each one shows. screen is lateinit and set inside the test, so the
 * helpers work only after that.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectOptionActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.count
import testing.rows
import testing.waitFor
import testing.withText
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class EditUserInfoActivityTest {
    private val backend = Backend()
    private lateinit var screen: EditUserInfoActivity

    @After
    fun stop() = backend.stop()

    /**
     * Fetches the user from the repository on every call, so a wait on it sees changes once they
     * are saved.
     */
    private fun me(): UserInfoBean = backend.success(backend.repository.getUserInfo(0))

    /** Opens the row's option screen, taps its [choices] and hands its result back. */
    private fun choose(row: Int, screenClass: Class<out Activity>, vararg choices: Int, save: Int? = null) {
        screen.findViewById<View>(row).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        val options = Robolectric.buildActivity(screenClass, started.intent).setup().get()
        val list = options.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the list has more rows than the highest index to tap; max() throws if no
        // choices are given.
        waitFor { list.count() > choices.max() }
        val rows = list.rows()
        choices.forEach { rows[it].performClick() }
        // When save is null nothing more is clicked, so the result is whatever the taps alone
        // left.
        save?.let { options.findViewById<View>(it).performClick() }
        // Hands the option screen's result to the edit screen as RESULT_OK for the original
        // request intent.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(options).resultIntent)
    }

    /**
     * Unlike choose, the input screen is started without a result, and nothing is handed back
     * here.
     */
    private fun type(row: Int, text: String) {
        screen.findViewById<View>(row).performClick()
        val input = Robolectric.buildActivity(ContentInputActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        input.findViewById<EditText>(R.id.edit).setText(text)
        input.findViewById<View>(R.id.btnDone).performClick()
    }

    @Test
    fun doneSavesEveryEditedField() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        backend.success(backend.repository.getProfileOptions())
        screen = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        // Edits start only once the loaded profile shows on screen.
        waitFor { screen.findViewById<TextView>(R.id.tvName).text.toString() == "ann" }

        choose(R.id.tvBodyType, SingleOptionActivity::class.java, 0)
        // Rows 0 and 2 are picked here, and the row then reads them joined by a comma and a space.
        choose(R.id.tvLanguage, MultiSelectOptionActivity::class.java, 0, 2, save = R.id.tvAttrTitle)
        assertEquals("English, French", screen.findViewById<TextView>(R.id.tvLanguage).text.toString())
        type(R.id.tvSummary, "About ann")
        type(R.id.tvName, "Anna")
        screen.findViewById<View>(R.id.tvHeight).performClick()
        // Accepts the height dialog's current value unchanged; that value is saved as 5,2, as
        // checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.done).performClick()
        screen.findViewById<View>(R.id.tvBirthday).performClick()
        // The birthday picker's Confirm button is found by its text in the dialog window and
        // accepts the date already set.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Confirm")!!.performClick()

        screen.findViewById<View>(R.id.btnDone).performClick()
        waitFor { me().summary == "About ann" }
        with(me()) {
            // These are the server ids of the picked options: 31 for the first body type, 61 and
            // 63 for the first and third languages.
            assertEquals(31, bodytype_id)
            assertEquals("61,63", languages_ids)
            assertEquals("Anna", alias)
            assertEquals("5,2", height)
            // The birthday is stored as epoch seconds and turned back into a local date in the
            // system zone before the comparison.
            assertEquals(LocalDate.of(1999, 1, 1), Instant.ofEpochSecond(birthday!!).atZone(ZoneId.systemDefault()).toLocalDate())
        }
        // An alert appears after the save; the test ends once it is showing.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    }
}
