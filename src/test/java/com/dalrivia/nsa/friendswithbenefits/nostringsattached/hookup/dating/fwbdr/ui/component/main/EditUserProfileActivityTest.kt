package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class EditUserProfileActivityTest {
    private val backend = Backend()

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

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun editsBirthdayAndGenderAndSendsANonVipToSubscribe() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        backend.success(backend.repository.getProfileOptions())
        val screen = Robolectric.buildActivity(EditUserProfileActivity::class.java).setup().get()
        val name = screen.findViewById<TextView>(R.id.tvName)
        waitFor { name.text.toString() == "ann" }

        name.performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        screen.findViewById<View>(R.id.tvBirthday).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Confirm")!!.performClick()

        screen.findViewById<View>(R.id.tvGender).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        val options = Robolectric.buildActivity(SingleOptionActivity::class.java, started.intent).setup().get()
        val list = options.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(options).resultIntent)

        screen.findViewById<View>(R.id.btnDone).performClick()
        waitFor { me().gender == Backend.MAN }
        assertEquals(Backend.MAN, me().gender)
        assertEquals(27, me().age)
        waitFor { ShadowDialog.getLatestDialog().isShowing }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
