package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.os.Looper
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

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    private fun me(): UserInfoBean = backend.success(backend.repository.getUserInfo(0))
    private fun pick() = PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
        cutPath = File.createTempFile("crop", ".png").apply { writeBytes(byteArrayOf(7)) }.path
    }))

    @Test
    fun verificationUploadsASelfie() {
        val screen = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btnVerify).performClick()
        shadowOf(screen).nextStartedActivity
        pick()
        waitFor { me().verified == 1 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(1, me().verified)
    }

    @Test
    fun verificationSkipGoesOnToMain() {
        val screen = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.tvSkip).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
