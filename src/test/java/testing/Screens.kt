package testing

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds (for at most 5 s), while the app's network calls finish; [what] names it. */
fun waitFor(what: String = "the expected state", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("the screen never reached $what")
        Thread.sleep(20)
    }
}

/** Taps a menu item as the menu does. */
fun MenuItem.tap() {
    javaClass.getMethod("invoke").invoke(this)
}

/** The list's row views, laid out on a tall screen so that every row has one. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The list's row count once it has loaded. */
fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The view and every view inside it. */
fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

/** Taps [view] to open PictureSelector, which ignores an opening within 800 ms (real time) of the one before. */
fun openPicker(view: View) {
    Thread.sleep(800)
    view.performClick()
}

/** The first view under this one that shows [text]. */
fun View.withText(text: String): View? = all(this).firstOrNull { it is TextView && it.text.toString() == text }

/** Pulls the list down, or up past its end, and lets go: the layout turns to refreshing (loading) and calls its listener. */
fun SmartRefreshLayout.pull(up: Boolean = false) {
    fun call(name: String, type: Class<*>, arg: Any) =
        SmartRefreshLayout::class.java.getDeclaredMethod(name, type).run { isAccessible = true; invoke(this@pull, arg) }
    if (up) call("setStateLoading", Boolean::class.java, true) else {
        // What the end of the header's opening does (that animation does not end under Robolectric)
        call("notifyStateChanged", RefreshState::class.java, RefreshState.Refreshing)
        SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .run { isAccessible = true; (get(this@pull) as OnRefreshListener).onRefresh(this@pull) }
    }
}
