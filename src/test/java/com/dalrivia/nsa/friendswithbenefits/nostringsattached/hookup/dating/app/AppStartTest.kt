/*
 * Each test goes through launch, which asks the package manager for the launcher activity and
 * builds it. Without a session the launch screen shows its sign-in and sign-up actions and a terms
 * text with links, then draws itself to a file; with a session registered and signed in through
 * Backend, it starts MainActivity, whose first tab is checked.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainTabsFragment
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.LaunchActivity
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
import org.robolectric.annotation.GraphicsMode
import testing.Backend
import java.io.File

/**
 * The app starts as Android starts it: the manifest's application, then its launcher activity,
 * against the backend stand-in. The first screen is also drawn to a file (-Dscreenshot=<png>).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    private fun launch(): LaunchActivity {
        // The intent a home screen sends, limited to this app's package, so the manifest decides
        // which activity answers.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // Fails here if the manifest names another launcher, before anything is built.
        assertEquals(LaunchActivity::class.java.name, launcher)
        // setup runs the activity through create, start, resume and makes it visible.
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    @Test
    fun withoutASessionTheLaunchScreenOffersSignInAndSignUp() {
        // Shows the manifest's application class was created and set App.instance.
        assertTrue(App.instance is App)
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layoutActions).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.signInButton).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.mailSignUpButton).visibility)
        val terms = root.findViewById<TextView>(R.id.agreementText).text as Spanned
        // At least one URLSpan means the terms text carries a link.
        assertTrue(terms.getSpans(0, terms.length, URLSpan::class.java).isNotEmpty())
        screenshot(root)
    }

    @Test
    fun withASessionItGoesOnToTheHomeTab() {
        backend.register("ann@example.com")
        backend.signIn("ann@example.com")
        // The launch screen doesn't stay: the activity it starts next must be MainActivity.
        val next = shadowOf(launch()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home tab's fragment is added under the tag page0 and must be visible.
        val home = main.supportFragmentManager.findFragmentByTag("page0")
        assertTrue(home is MainTabsFragment && home.isVisible)
    }

    private fun screenshot(root: View) {
        // Needs the root laid out with a non-zero size; createBitmap refuses zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The -Dscreenshot property chooses the file; target/launch-screen.png otherwise.
        val file = File(System.getProperty("screenshot", "target/launch-screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
