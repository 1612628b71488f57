package masking

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View

/**
 * Covers views so what they show can't be seen, each keeping its place: [mask] gathers views,
 * [commit] covers them, [unmask] uncovers one.
 */
class ViewMasker {
    private val views = mutableListOf<View>()

    fun mask(view: View) {
        views.add(view)
    }

    fun commit() {
        views.forEach { cover(it, true) }
        views.clear()
    }

    fun unmask(view: View) = cover(view, false)

    private fun cover(view: View, covered: Boolean) {
        // Before Android 6 a view has no foreground to cover it with, so it is hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.foreground = if (covered) ColorDrawable(0xFFE0E0E0.toInt()) else null
        } else {
            view.visibility = if (covered) View.INVISIBLE else View.VISIBLE
        }
    }
}
