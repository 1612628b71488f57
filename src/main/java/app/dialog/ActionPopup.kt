/*
 * Shows a centred white message on a translucent black panel over the activity. The panel closes
 * 2000 ms later or on a tap on the text. Each public method only picks the message and passes it
 * to show.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean

/**
 * A short note in the middle of the screen on what an action on a member did. It closes by itself
 * after a moment, or on a tap.
 */
class ActionPopup(private val activity: Activity) :
    PopupWindow(TextView(activity), WRAP_CONTENT, WRAP_CONTENT) {

    private val text = contentView as TextView
    private val autoDismiss = Runnable { dismiss() }

    init {
        // Converts 24 dp to pixels: at density 2.0, the padding is 48 px on each side.
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextColor(Color.WHITE)
        text.textSize = 18f
        text.gravity = Gravity.CENTER
        text.setOnClickListener { dismiss() }
        setBackgroundDrawable(ColorDrawable(0xCC000000.toInt()))
        isOutsideTouchable = true
    }

    fun showMatched(user: UserInfoBean) = show("It's a match!\nYou and ${user.alias} like each other.")

    fun showLiked() = show("Liked")

    fun showPassed() = show("Passed")

    fun showFavorited() = show("Added to your favourites")

    private fun show(message: String) {
        if (activity.isFinishing) return
        text.text = message
        // Restarting the timer gives every message a full 2000 ms: showLiked at 0 followed by
        // showPassed at 1500 closes the popup at 3500.
        text.removeCallbacks(autoDismiss)
        if (!isShowing) showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        text.postDelayed(autoDismiss, 2000)
    }
}
