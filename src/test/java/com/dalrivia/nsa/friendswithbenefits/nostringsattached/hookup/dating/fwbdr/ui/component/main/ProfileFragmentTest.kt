/*
 * Drives the me tab of MainActivity in Robolectric against a fresh Backend for each test. meTab
 * must run first: it registers and signs in ann, optionally saves her profile answers on the
 * server, opens the tab and waits for her name, and only then are main and token set for the other
 * helpers. Each test acts through the real views or the picker's result listener. It then checks
 * both the server's copy, read fresh through me(), and the labels, polling with waitFor because
 * loads and saves finish later. elsewhere edits the server directly, which lets the last test see
 * a pull to refresh pick up outside changes.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.HobbyEditActivity
import com.github.lzyzsd.circleprogress.ArcProgress
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import testing.Backend
import testing.openPicker
import testing.pull
import testing.waitFor
import java.io.File

/** The me tab against the backend stand-in, as a signed-in member sees and edits it. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own backend
     * and its own accounts.
     */
    private val backend = Backend()
    private lateinit var main: MainActivity
    private lateinit var token: String
    /**
     * Read on each use, because main is only assigned inside meTab.
     */
    private val root get() = main.window.decorView

    /**
     * Runs after every test, including a failed one, so the backend stops each time.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Each pair becomes one answer object, so (23 to "Paris") is saved as
     * [{"id":23,"content":"Paris"}]. With no pairs, nothing is saved and ann keeps her
     * registration defaults.
     */
    private fun meTab(vararg options: Pair<Int, String>): View {
        backend.register("ann@example.com")
        // Kept for elsewhere, which posts with this same session.
        token = backend.signIn("ann@example.com").token
        if (options.isNotEmpty()) backend.success(backend.repository.saveOptions(
            options.joinToString(",", "[", "]") { "{\"id\":${it.first},\"content\":\"${it.second}\"}" }))
        // The "page" extra 3 opens MainActivity on the tab whose name view this method then waits
        // for.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("page", 3)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The name only appears once the profile has loaded, so every test starts with a filled-in
        // tab.
        waitFor { text(R.id.tvName) == "ann" }
        return root
    }

    /** Changes my profile on the server behind the app's back, as another device would. */
    private fun elsewhere(path: String, json: String) = OkHttpClient().newCall(Request.Builder()
        .url(System.getProperty("api.base.url") + path)
        .post(FormBody.Builder().add("token", token).add("jsonData", json).build()).build()).execute().close()

    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
    /**
     * Asks the server each time it is called, so a waitFor on it keeps seeing new data.
     */
    private fun me(): UserInfoBean = backend.success(backend.repository.getUserInfo(0))
    private fun photos() = root.findViewById<RecyclerView>(R.id.editHeaadImageView)

    @Test
    fun showsMyProfileAsTheServerHoldsIt() {
        // Answer 23 feeds the place in tvInfos and 24 the height. Ids 31, 111 and 41 come back as
        // names from the app's interest table, and 1 holds the interest list "2,5".
        meTab(23 to "Paris", 24 to "5,9", 3 to "31", 10 to "111", 4 to "41", 17 to "Hello there", 1 to "2,5")
        // Age and gender are not saved here; they come from the registration that meTab performs.
        assertEquals("36 · Woman · Paris", text(R.id.tvInfos))
        val names = AppDatabaseNames()
        // The saved height "5,9" is shown as 5′9″.
        assertEquals("5′9″ · ${names[31]}", text(R.id.tvAppearance))
        assertEquals(names[111], text(R.id.tvLifeStyle))
        assertEquals(names[41], text(R.id.tvBackground))
        assertEquals("Hello there", text(R.id.tvAboutMe))
        assertEquals("${names[2]}, ${names[5]}", text(R.id.tvInterests))
        assertEquals("Verify", text(R.id.tvVerifyStatus))
        // The looking-for range loads separately from the profile, so it is awaited before it is
        // compared. "18 - 70" is what shows when no preference has been saved.
        waitFor { text(R.id.tvLookingfor).isNotEmpty() }
        assertEquals("18 - 70", text(R.id.tvLookingfor))
        // The list holds one more cell than there are photos; here that leaves exactly one photo.
        assertEquals(1, photos().adapter!!.itemCount - 1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's arc must show the completion percent that the server holds for ann.
        assertEquals(me().completePercent, dialog.findViewById<ArcProgress>(R.id.arc_progress).progress)
    }

    @Test
    fun addsAndDeletesAPhoto() {
        meTab()
        // With one photo at position 0, position 1 is the extra cell, and tapping it opens the
        // picker.
        openPicker(photos().findViewHolderForAdapterPosition(1)!!.itemView)
        val picked = File.createTempFile("crop", ".png").apply { writeBytes(byteArrayOf(7, 8)) }
        // Calls the picker's static listener directly, as if the user had cropped the file; only
        // cutPath is filled in.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = picked.path }))
        // Two photos on the server and three cells on screen, because the extra cell stays.
        waitFor { me().imageArray!!.size == 2 && photos().adapter!!.itemCount == 3 }
        // Sorted first, because the server's order of the photos is not relied on.
        assertEquals(listOf(1, 2), me().imageArray!!.map { it.sort }.sorted())
        assertEquals(3, photos().adapter!!.itemCount)

        val first = me().imageArray!!.first()
        ((photos().findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(1)).performClick()
        waitFor { me().imageArray!!.size == 1 && photos().adapter!!.itemCount == 2 }
        assertTrue(me().imageArray!!.none { it.id == first.id })
    }

    @Test
    fun choosesInterests() {
        meTab(1 to "2")
        root.findViewById<View>(R.id.btnEditInterest).performClick()
        // The edit button starts HobbyEditActivity for a result, so this test has to deliver that
        // result itself.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(HobbyEditActivity::class.java.name, started.intent.component!!.className)
        val hobby = Robolectric.buildActivity(HobbyEditActivity::class.java, started.intent).setup().get()
        val list = hobby.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until all 24 interests are listed.
        waitFor { list.adapter!!.itemCount == 24 }
        // The list is measured and laid out by hand so that a view holder exists for position 6.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Toggles the row at position 6, which the assertions below show to be interest id 7.
        list.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<View>(R.id.text).performClick()
        hobby.onBackPressed()
        // Robolectric does not pass a result between activities built separately, so the result
        // intent is handed to main here.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(hobby).resultIntent)
        val names = AppDatabaseNames()
        waitFor { me().interests_ids?.contains("7") == true }
        // The new interest is added after the existing one, giving 2 then 7.
        assertEquals(listOf(2, 7), me().interests_ids!!.split(",").map { it.trim().toInt() })
        waitFor { text(R.id.tvInterests) == "${names[2]}, ${names[7]}" }
        assertEquals("${names[2]}, ${names[7]}", text(R.id.tvInterests))
    }

    @Test
    fun editsAboutMe() {
        meTab()
        root.findViewById<View>(R.id.btnEditAboutMe).performClick()
        // About me is started as a plain activity, not for a result; the text is saved from
        // ContentInputActivity.
        val next = shadowOf(main).nextStartedActivity
        val input = Robolectric.buildActivity(ContentInputActivity::class.java, next).setup().get()
        // Types 1200 characters, and both the server and the label are expected to hold only the
        // first 1000.
        input.findViewById<EditText>(R.id.edit).setText("x".repeat(1200))
        input.findViewById<View>(R.id.btnDone).performClick()
        waitFor { me().summary != null }
        assertEquals("x".repeat(1000), me().summary)
        assertEquals("x".repeat(1000), text(R.id.tvAboutMe))
    }

    @Test
    fun submitsASelfieForVerification() {
        meTab()
        openPicker(root.findViewById(R.id.layoutVerify))
        val selfie = File.createTempFile("selfie", ".png").apply { writeBytes(byteArrayOf(1)) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = selfie.path }))
        // Before a selfie the label reads "Verify", as in the first test; sending one flips the
        // server's verified to 1 and the label to "Verifying".
        waitFor { me().verified == 1 && text(R.id.tvVerifyStatus) == "Verifying" }
        assertEquals(1, me().verified)
        assertEquals("Verifying", text(R.id.tvVerifyStatus))
    }

    @Test
    fun pullToRefreshShowsWhatTheServerNowHolds() {
        meTab()
        // The first load has to finish, or the refresh could be confused with it.
        waitFor { text(R.id.tvLookingfor) == "18 - 70" }
        // Answer 17 is the about-me text, and the preference change sets a new age range.
        elsewhere("edit/submit", "[{\"id\":17,\"content\":\"Fresh\"}]")
        elsewhere("search/updatePreferences", "{\"age_floor\":25,\"age_upper\":40}")
        assertEquals("Fresh", me().summary)
        // Walks up the parents of the name view to the nearest SmartRefreshLayout and pulls it.
        generateSequence(root.findViewById<View>(R.id.tvName)) { it.parent as? View }.filterIsInstance<SmartRefreshLayout>().first().pull()
        waitFor { text(R.id.tvAboutMe) == "Fresh" && text(R.id.tvLookingfor) == "25 - 40" }
    }

    /**
     * Looks up an interest name by id in the app's local database; the get operator makes
     * names[id] work.
     */
    private class AppDatabaseNames {
        operator fun get(id: Int) = com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db
            .AppDatabase.getInstance().interestDao().getInterestName(id)
    }
}
