/*
 * Edits ann's profile through EditUserProfileActivity and checks what the repository then returns.
 * open registers ann, signs her in, loads the profile options, builds the screen into screen and
 * waits until her name shows, so each test must call it before touching screen. The gender picker
 * is driven by hand: its started-for-result intent builds a SingleOptionActivity, and that
 * activity's result intent is fed back with receiveResult. A Robolectric shadow replaces the
 * geocoder, so the location lookup names Lyon for any coordinates.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.count
import testing.rows
import testing.waitFor
import testing.withText
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EditUserProfileActivityTest {
    private val backend = Backend()
    /**
     * Set only by open; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: EditUserProfileActivity

    @After
    fun stop() = backend.stop()

    /**
     * Rereads the profile from the repository on each call, so waitFor sees saved changes as they
     * land.
     */
    private fun me(): UserInfoBean = backend.success(backend.repository.getUserInfo(0))

    private fun open() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        backend.success(backend.repository.getProfileOptions())
        screen = Robolectric.buildActivity(EditUserProfileActivity::class.java).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvName).text.toString() == "ann" }
    }

    @Test
    fun editsBirthdayAndGenderAndSendsANonVipToSubscribe() {
        open()
        // Tapping the name sends this freshly registered user to SubscribeActivity instead of
        // editing it.
        screen.findViewById<View>(R.id.tvName).performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        screen.findViewById<View>(R.id.tvBirthday).performClick()
        // Confirms the birthday picker as it opens; the age check below expects 27 from that date.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Confirm")!!.performClick()

        screen.findViewById<View>(R.id.tvGender).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        // Robolectric does not launch the picker itself, so it is built from the captured intent.
        val options = Robolectric.buildActivity(SingleOptionActivity::class.java, started.intent).setup().get()
        val list = options.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.count() == 2 }
        // The first of the two options is the one the later check expects as Backend.MAN.
        list.rows()[0].performClick()
        // Hands the picker's result back to screen as the answer to its request, as the system
        // would on return.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(options).resultIntent)

        screen.findViewById<View>(R.id.btnDone).performClick()
        waitFor { me().gender == Backend.MAN }
        assertEquals(27, me().age)
        // A dialog must be showing once the save has gone through.
        waitFor { ShadowDialog.getLatestDialog().isShowing }
    }

    /** The place the device's geocoder names for any location. */
    @Implements(Geocoder::class)
    class LyonGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int) = listOf(Address(Locale.FRANCE).apply { locality = "Lyon" })
    }

    @Test
    @Config(shadows = [LyonGeocoder::class])
    fun cityComesFromTheDeviceLocation() {
        val app = RuntimeEnvironment.getApplication()
        // The permission and the last known GPS fix are set before open, so the screen can read
        // the location when asked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.76; longitude = 4.84 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        open()
        val city = screen.findViewById<TextView>(R.id.tvLocation)
        city.performClick()
        waitFor { city.text.toString() == "Lyon" }
        screen.findViewById<View>(R.id.btnDone).performClick()
        waitFor { me().city == "Lyon" }
        // The saved latitude must match the device fix to within 0.001.
        assertEquals(45.76, me().latitude!!, 0.001)
    }
}
