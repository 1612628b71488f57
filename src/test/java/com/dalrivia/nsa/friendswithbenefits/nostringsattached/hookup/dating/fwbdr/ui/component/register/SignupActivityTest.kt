/*
 * Walks SignupActivity's pager steps in Robolectric against a Backend, with Geocoder shadowed so
 * any location resolves to Springfield. next taps the button and waits for the pager to reach a
 * given step, and toStep2 fills step 1: age, height through a tapped wheel, and location through
 * an enabled network provider. Then it moves on to the account step. One test signs up completely
 * and checks the stored account; the others check a location request with every provider off, the
 * account field messages, and leaving by back presses.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.contrarywind.view.WheelView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.await
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.toast
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.openPicker
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.Locale

/** The device's geocoder names the place a location is in. */
@Implements(Geocoder::class)
class SpringfieldGeocoder {
    /**
     * Ignores the coordinates and max, and always returns one US address whose locality is
     * Springfield.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.US).apply { locality = "Springfield" })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class])
class SignupActivityTest {
    private val backend = Backend()
    /**
     * Built lazily, so the activity only starts at its first use inside a test, after anything the
     * test sets up before that use.
     */
    private val activity by lazy { Robolectric.buildActivity(SignupActivity::class.java).setup().get() }
    private val pager get() = activity.findViewById<ViewPager2>(R.id.viewPager2)

    @After
    fun stop() = backend.stop()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    /**
     * The block yields null until the pager shows step, which is what the await waits on.
     */
    private fun next(step: Int) {
        click(R.id.btnNext)
        await { pager.currentItem.takeIf { it == step } }
    }
    /**
     * Waits for a dialog to show, then taps the given button inside it.
     */
    private fun pickIn(dialogButton: Int) = await { ShadowDialog.getLatestDialog() }.findViewById<View>(dialogButton).performClick()

    /** Taps the height wheel [rows] items below its middle line: the wheel turns to that item. */
    private fun tapWheel(rows: Int) {
        val wheel = await { ShadowDialog.getLatestDialog() }.findViewById<WheelView>(R.id.wheel1)
        // Runs pending main-thread work so the dialog's wheel has its size before the touch point
        // is worked out.
        shadowOf(Looper.getMainLooper()).idle()
        // The middle line plus rows times 18 scaled pixels times 2.2. For example, with height 400
        // and scaledDensity 1, rows 2 gives y = 200 + 79.2 = 279.2.
        val y = wheel.height / 2f + rows * 18 * wheel.resources.displayMetrics.scaledDensity * 2.2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same time and place make a tap, not a drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, wheel.width / 2f, y, 0))
        }
        // Gives the wheel's scroll 300 ms of main-looper time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun toStep2() {
        next(1)
        click(R.id.ageText)
        // Accepts the age picker as it opens; the first test shows that this stores age 23.
        pickIn(R.id.doneButton)
        click(R.id.heightText)
        tapWheel(2)
        pickIn(R.id.done)
        val app = RuntimeEnvironment.getApplication()
        // Granted before the tap, because the location lookup needs the permission.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val device = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        device.setLocationEnabled(true)
        // The network's location serves with GPS off
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        device.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 39.8; longitude = -89.6
        })
        click(R.id.locationText)
        // The field fills with the shadow geocoder's locality once the location has been read.
        await { activity.findViewById<TextView>(R.id.locationText).text.takeIf { it == "Springfield" } }
        next(2)
    }

    @Test
    fun signingUpRegistersWithThePhotoAndOpensTheHomeScreen() {
        click(R.id.selfGenderFemale)
        click(R.id.seekGenderMale)
        toStep2()
        // Going back from the account step must land on step 1, and next(2) must still pass from
        // there.
        click(R.id.titleBack)
        await { pager.currentItem.takeIf { it == 1 } }
        next(2)
        type(R.id.emailInput, "bea@example.com")
        type(R.id.usernameInput, "Bea")
        type(R.id.passwordInput, Backend.PASSWORD)
        next(3)
        // On the last step the button reads the submit label.
        assertEquals(activity.getString(R.string.text_btn_submit), activity.findViewById<TextView>(R.id.btnNext).text)
        openPicker(activity.findViewById(R.id.ivHeadImg))
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val photo = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers a cropped photo through the picker's listener, with path and cutPath pointing
        // at the same temp file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.path; cutPath = photo.path; isCut = true }))
        click(R.id.btnNext)

        // Signup finishes by starting MainActivity and closing itself.
        val main = await { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(activity.isFinishing)
        // Signs in as the new member so that the repository reads her record.
        backend.signIn("bea@example.com")
        val me = backend.success(backend.repository.getUserInfo(0))
        // Alias, gender, the geocoded city, height as the tapped wheel left it, and the age
        // picker's untouched value.
        assertEquals(listOf("Bea", 157, "Springfield", "5,8", 23), listOf(me.alias, me.gender, me.city, me.height, me.age))
        assertEquals(1, me.imageArray!!.size)
    }

    @Test
    fun askingToTurnLocationOnLeavesThePlaceEmptyWithoutCrashing() {
        // Collects exceptions thrown on any thread through the default handler, so a crash in
        // background work fails the test instead of being missed.
        val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            next(1)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
            val device = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            // Every provider off: the tap asks Play services to turn location on
            device.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            click(R.id.locationText)
            // About two seconds, both on the main looper and in real time, so that background
            // callbacks get a chance to run.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertEquals("", activity.findViewById<TextView>(R.id.locationText).text.toString())
        } finally {
            // Restored so that later tests use the earlier handler again.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun accountChecksShowTheirMessagesAndBackLeavesFromTheFirstStep() {
        toStep2()
        // Each row is email, name, password and the message expected; a list is destructured by
        // position, which is why the values are cast.
        for ((email, name, password, message) in listOf(
            listOf("bea@", "Bea", Backend.PASSWORD, R.string.emal_malformated),
            listOf("bea@example.com", " ", Backend.PASSWORD, R.string.invalid_username),
            listOf("bea@example.com", "Bea", "12345", R.string.password_too_short)
        )) {
            type(R.id.emailInput, email as String)
            type(R.id.usernameInput, name as String)
            type(R.id.passwordInput, password as String)
            click(R.id.btnNext)
            // Each bad field must show its own toast and keep the pager on step 2.
            await { toast().takeIf { it == activity.getString(message as Int) } }
            assertEquals(2, pager.currentItem)
        }
        // Each back press moves back one step; on step 0 it finishes the activity.
        activity.onBackPressed()
        await { pager.currentItem.takeIf { it == 1 } }
        activity.onBackPressed()
        await { pager.currentItem.takeIf { it == 0 } }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
