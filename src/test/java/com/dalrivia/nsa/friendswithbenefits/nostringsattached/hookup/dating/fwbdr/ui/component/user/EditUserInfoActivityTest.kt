package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity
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
class EditUserInfoActivityTest {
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

    private fun tapRows(screen: Activity, vararg rows: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > rows.max() }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        rows.forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
    }

    @Test
    fun doneSavesEveryEditedField() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        backend.success(backend.repository.getProfileOptions())
        val screen = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvName).text.toString() == "ann" }

        screen.findViewById<View>(R.id.tvBodyType).performClick()
        val single = shadowOf(screen).nextStartedActivityForResult
        val options = Robolectric.buildActivity(SingleOptionActivity::class.java, single.intent).setup().get()
        tapRows(options, 0)
        shadowOf(screen).receiveResult(single.intent, Activity.RESULT_OK, shadowOf(options).resultIntent)

        screen.findViewById<View>(R.id.tvSummary).performClick()
        val input = Robolectric.buildActivity(ContentInputActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        input.findViewById<EditText>(R.id.edit).setText("About ann")
        input.findViewById<View>(R.id.btnDone).performClick()

        screen.findViewById<View>(R.id.btnDone).performClick()
        waitFor { me().summary == "About ann" }
        assertEquals(31, me().bodytype_id)
        assertEquals("About ann", me().summary)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
