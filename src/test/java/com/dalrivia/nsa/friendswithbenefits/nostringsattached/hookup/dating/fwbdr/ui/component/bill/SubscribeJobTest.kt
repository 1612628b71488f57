/*
 * Before each test Ann is registered and signed in through Backend, and the backend is stopped
 * after. One test picks a plan on SubscribeActivity and checks the order kept on the server and
 * the billing toast; the other hands a purchase straight to the view models of SubscribeActivity
 * and SettingActivity and checks it is refused. Both end with assertLocked.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testing.Backend
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SubscribeJobTest {
    private val backend = Backend()

    @Before
    fun signIn() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
    }

    @After
    fun stop() = backend.stop()

    /**
     * Collects views whose shown text contains the given text, ignoring case.
     */
    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    private fun assertLocked() {
        // VIP stays off both on the device and in what the backend returns from getUserInfo(0).
        assertFalse(UserInfoHelper.isVip())
        assertFalse(backend.success(backend.repository.getUserInfo(0)).isVip)
    }

    @Test
    fun choosingAPlanMakesAnOrderAndAsksTheStoreWhichIsUnavailable() {
        val subscribe = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        val root = subscribe.window.decorView
        val plans = subscribe.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { plans.adapter!!.itemCount == 3 }
        // The adapter holding 3 plans isn't enough to click one; the rows must also be laid out as
        // children.
        waitFor("the plans laid out on the screen") { plans.childCount == 3 }
        assertTrue(0 < root.withText(subscribe.getString(R.string.vip_privilege_title_filters)).size)
        // single() also checks exactly one view shows this plan's title.
        root.withText("3 months VIP").single().performClick()
        waitFor { toast() != null }
        assertEquals("toast", "Billing service unavailable on device.", toast())
        // Exactly one order is kept on the server, and its pid field, read by reflection, is 2.
        val order = orders().values.single()
        assertEquals(2, order.javaClass.getDeclaredField("pid").apply { isAccessible = true }.get(order))
        assertLocked()
    }

    /** Were a purchase handed on, from Subscribe or from Restore, the backend refuses it: no success is shown. */
    @Test
    fun aPurchaseHandedToTheBackendIsRefusedAndVipStaysLocked() {
        val subscribe = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        // Hands a purchase to the backend directly with order id GPA.1 and an empty receipt
        // object, without going through the store.
        ViewModelProvider(subscribe)[SubscribeViewModel::class.java].saveOrder("GPA.1", "{}")
        waitFor { toast() != null }
        assertEquals("The store receipt can't be verified here, so VIP stays locked", toast())
        // No AlertDialog is shown, so no success is reported.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Clears the earlier toast, so the wait below only ends on the toast from SettingActivity.
        ShadowToast.reset()
        ViewModelProvider(setting)[SettingViewModel::class.java].updateProfile("GPA.1", "{}")
        waitFor { toast() != null }
        // The subscribe button stays visible, since VIP wasn't granted.
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.btnSubscribe).visibility)
        assertLocked()
    }

    /**
     * The toast text read from the text1 view inside the toast; null while no toast has been
     * shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text1)?.text?.toString()

    /**
     * The server's orders map, keyed by Int, read through its private field by reflection.
     */
    @Suppress("UNCHECKED_CAST")
    private fun orders() = StubServer::class.java.getDeclaredField("orders")
        .apply { isAccessible = true }.get(backend.server) as Map<Int, Any>
}
