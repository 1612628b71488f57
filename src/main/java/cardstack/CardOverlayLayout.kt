/*
 * Wraps one card view in a FrameLayout together with optional left and right overlay images that
 * sit exactly on top of it. attachCard has to run first to add the card and the overlays; after
 * that the owner drives each overlay's opacity from swipe progress and the card's opacity through
 * layoutAlpha. On every measure pass the LayoutParamsUpdater rewrites the card's params and both
 * overlays copy them, so all three views keep the same size, gravity, margins and padding.
 */
package cardstack

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import kotlin.math.abs

class CardOverlayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                                  var cardParams: LayoutParamsUpdater
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rightOverlayView: ImageView? = null
    private var leftOverlayView: ImageView? = null
    private var cardView: View? = null
    /**
     * Kept so that onMeasure can apply it again on each pass; the setter also updates the card at
     * once, but does nothing to the card before attachCard.
     */
    var layoutAlpha = 1f
        set(value) {
            field = value
            cardView?.alpha = value
        }

    /**
     * Adds the card first, then the left overlay, then the right one, and each overlay only when
     * its drawable resource id is non-null. Both overlays start at alpha 0, so only the card shows
     * until progress is reported. Children added later draw on top, and on API 21 and above a
     * translationZ of 10 also keeps the overlays above the card. Calling this again adds more
     * children and replaces the stored references.
     */
    fun attachCard(cardView: View?, rightOverlayImage: Int?, leftOverlayImage: Int?) {
        this.cardView = cardView
        addView(cardView)
        if (leftOverlayImage != null) {
            leftOverlayView = ImageView(context)
            leftOverlayView?.setImageDrawable(ContextCompat.getDrawable(context, leftOverlayImage))
            leftOverlayView?.alpha = 0f
            this.addView(leftOverlayView)
        }
        if (rightOverlayImage != null) {
            rightOverlayView = ImageView(context)
            rightOverlayView?.setImageDrawable(ContextCompat.getDrawable(context, rightOverlayImage))
            rightOverlayView?.alpha = 0f
            this.addView(rightOverlayView)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rightOverlayView?.translationZ = 10f
            leftOverlayView?.translationZ = 10f
            cardView?.translationZ = 0f
        }
    }

    /**
     * Takes the absolute value, so a leftward progress reported as negative still shows, e.g. -0.4
     * gives alpha 0.4.
     */
    fun setLeftOverlayAlpha(progress: Float) {
        leftOverlayView?.alpha = abs(progress)
    }

    /**
     * Unlike the left side, the sign is kept, so the value reaches the view unchanged.
     */
    fun setRightOverlayAlpha(progress: Float) {
        rightOverlayView?.alpha = progress
    }

    /**
     * Needs attachCard to have run with a card whose params are FrameLayout.LayoutParams.
     * cardParams edits that params object in place first. Its width, height, gravity and margins,
     * along with the card's padding, are then copied onto each overlay so the image lines up with
     * the card.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val layoutParams = cardView?.layoutParams as LayoutParams
        cardView?.alpha = layoutAlpha
        cardParams.applyLayoutParams(layoutParams)
        // The overlays get their params from addView, so in practice this only skips a side that
        // was never attached.
        if (rightOverlayView != null && rightOverlayView!!.layoutParams != null) {
            val paramsRight = rightOverlayView?.layoutParams as LayoutParams
            paramsRight.width = layoutParams.width
            paramsRight.height = layoutParams.height
            paramsRight.gravity = layoutParams.gravity
            paramsRight.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
            rightOverlayView?.setPadding(
                cardView?.paddingLeft ?: 0, cardView?.paddingTop ?: 0,
                cardView?.paddingRight ?: 0, cardView?.paddingBottom ?: 0
            )
        }
        if (leftOverlayView != null && leftOverlayView!!.layoutParams != null) {
            val paramsLeft = leftOverlayView?.layoutParams as LayoutParams
            paramsLeft.width = layoutParams.width
            paramsLeft.height = layoutParams.height
            paramsLeft.gravity = layoutParams.gravity
            paramsLeft.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
            leftOverlayView?.setPadding(
                cardView?.paddingLeft ?: 0, cardView?.paddingTop ?: 0,
                cardView?.paddingRight ?: 0, cardView?.paddingBottom ?: 0
            )
        }
        // Measured once the card's and the overlays' params are applied
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Hook through which the owner sets the card's size, gravity and margins. It receives the
     * card's own params object, so its changes take effect in the same measure pass.
     */
    interface LayoutParamsUpdater {
        fun applyLayoutParams(layoutParamsCardView: LayoutParams?)
    }
}
