/*
 * Covers adding and deleting a profile photo and the selfie verification for an account that
 * signIn registers and signs in before each test. The picker's own screens are never used:
 * openPicker starts it from a view, and pick then calls the selector's static result listener with
 * a single item whose crop path is a one-byte temp file, so the app uploads that file. Outcomes
 * are checked through me(), which reads the user back from the repository.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.count
import testing.openPicker
import testing.rows
import testing.waitFor
import java.io.File

/** The photo and verification screens of the me tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoAndVerificationTest {
    private val backend = Backend()

    @Before
    fun signIn() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
    }

    @After
    fun stop() = backend.stop()

    private fun me(): UserInfoBean = backend.success(backend.repository.getUserInfo(0))
    /**
     * Calls the static result listener held by PictureSelectionConfig; each test calls openPicker
     * before pick.
     */
    private fun pick() = PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
        cutPath = File.createTempFile("crop", ".png").apply { writeBytes(byteArrayOf(7)) }.path
    }))

    /** Nothing in the app opens this screen, so it is started on its own. */
    @Test
    fun editPhotoAddsAndDeletesAPhoto() {
        val screen = Robolectric.buildActivity(EditPhotoActivity::class.java).setup().get()
        val tiles = screen.findViewById<RecyclerView>(R.id.rvHeadImg)
        // There is one tile more than there are photos: with one photo there are two tiles, and
        // the second one opens the picker.
        waitFor { tiles.count() == 2 }
        openPicker(tiles.rows()[1])
        pick()
        waitFor { me().imageArray!!.size == 2 && tiles.count() == 3 }
        // The two photos carry sort values 1 and 2; they are sorted first, so the order the server
        // returns them in does not matter.
        assertEquals(listOf(1, 2), me().imageArray!!.map { it.sort }.sorted())

        (tiles.rows()[0] as ViewGroup).getChildAt(1).performClick()
        waitFor { me().imageArray!!.size == 1 && tiles.count() == 2 }
    }

    @Test
    fun verificationUploadsASelfieThenGoesOnToMain() {
        val screen = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        openPicker(screen.findViewById(R.id.btnVerify))
        // Takes the intent the picker started off the queue, so the later check sees only the move
        // to the main screen.
        shadowOf(screen).nextStartedActivity
        pick()
        // Waits both for the server to mark the user verified and for the result alert to show.
        waitFor { me().verified == 1 && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun verificationSkipGoesOnToMain() {
        val screen = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tvSkip).performClick()
        // Skip starts the main screen and finishes this one straight away, with no wait needed.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
