/*
 * Checks two limits on the profile screens: the interest editor keeps at most eight picks, and a
 * user who is already verified is refused a second verification. Both tests build the screens
 * straight from intents.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.openPicker
import testing.waitFor
import java.io.File

/** The rules the me tab's jobs rest on: eight interests at most, one verification at a time. */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun noMoreThanEightInterests() {
        // Options are loaded first; the editor then lists 24 interests from them.
        backend.success(backend.repository.getProfileOptions())
        val intent = Intent(RuntimeEnvironment.getApplication(), HobbyEditActivity::class.java)
            .putExtra("ids", (1..8).joinToString(","))
        val screen = Robolectric.buildActivity(HobbyEditActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 24 }
        // Measured and laid out by hand, so that position 10 has a view holder; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Taps a ninth interest at position 10, which must leave the chosen set unchanged.
        list.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<View>(R.id.text).performClick()
        screen.onBackPressed()
        // The result sent on back press still holds ids 1 to 8 in order; spaces around each id are
        // trimmed before parsing.
        assertEquals((1..8).toList(), shadowOf(screen).resultIntent.getStringExtra("ids")!!.split(",").map { it.trim().toInt() })
    }

    @Test
    fun aSecondVerificationIsRefusedAndClosesTheScreen() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        // The first verification goes through the repository directly, so the screen opens for a
        // user who is already verified.
        backend.success(backend.repository.verify("img/1.png"))
        val screen = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        openPicker(screen.findViewById(R.id.btnVerify))
        shadowOf(screen).nextStartedActivity
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
            cutPath = File.createTempFile("selfie", ".png").apply { writeBytes(byteArrayOf(1)) }.path
        }))
        // The refusal closes the screen without starting another one.
        waitFor { screen.isFinishing }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
