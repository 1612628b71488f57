/*
 * Base dialog that, in onCreate, removes the decor view's padding, stretches the window to full
 * width and anchors it to the bottom edge, centred horizontally; subclasses keep this placement by
 * calling super.onCreate first.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R

open class BottomDialog(context: Context) : Dialog(context, R.style.bottom_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val attr = window?.apply {
                decorView.setPadding(0, 0, 0, 0)
            }!!.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            // The edited attributes must be assigned back to the window for the new width and
            // gravity to take effect.
            window!!.attributes = attr
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
