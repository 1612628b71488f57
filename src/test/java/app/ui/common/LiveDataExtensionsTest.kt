/*
 * Checks observeNonNull with an Owner whose lifecycle the test moves by hand: values reach the
 * callback only while the owner is active, nulls are skipped, and nothing arrives once the owner
 * is destroyed.
 */
package app.ui.common

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataExtensionsTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun observeNonNullSkipsNullsAndStopsWithTheOwner() {
        val owner = Owner()
        // RESUMED makes the observer active, so each value set below is delivered at once.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val data = MutableLiveData<String?>()
        val seen = mutableListOf<String>()
        owner.observeNonNull(data) { seen += it!! }

        data.value = "a"
        data.value = null
        data.value = "b"
        // Destroying the owner removes the observer, so "c" never reaches seen.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        data.value = "c"
        // Runs any main-looper work left pending before checking what was seen.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a", "b"), seen)
    }
}
