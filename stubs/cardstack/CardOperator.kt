// Part of the Koloda stand-in: moves the deck's top card. It follows a drag (tilting the card and
// fading in its like or pass overlay), then throws the card out or lets it spring back, and reports
// to a CardSwipeListener.
package cardstack

import android.view.ViewPropertyAnimator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CardOperator(
    private val card: CardOverlayLayout,
    private val adapterPosition: Int,
    private val swipeListener: CardSwipeListener
) {
    private var state = AnimationState.NO_ANIMATION

    fun drag(dx: Float, dy: Float) {
        if (state != AnimationState.NO_ANIMATION || card.width == 0) return
        card.translationX = dx
        card.translationY = dy
        card.rotation = MAX_ROTATION * dx / card.width
        val progress = (dx / (card.width * SWIPE_FRACTION)).coerceIn(-1f, 1f)
        card.setLeftOverlayAlpha(min(progress, 0f))
        card.setRightOverlayAlpha(max(progress, 0f))
        swipeListener.onSideProgress(adapterPosition, card, progress)
    }

    /** A card dragged past the swipe fraction of its width goes out on that side. */
    fun release() {
        if (state != AnimationState.NO_ANIMATION) return
        if (card.width > 0 && abs(card.translationX) >= card.width * SWIPE_FRACTION) {
            swipe(card.translationX > 0, true)
            return
        }
        animate({ translationX(0f).translationY(0f).rotation(0f) }) {
            card.setLeftOverlayAlpha(0f)
            card.setRightOverlayAlpha(0f)
            swipeListener.onCardReturned(adapterPosition, card)
        }
    }

    /** [byUser] tells a swipe from a throw asked for by the deck's host; the card ends tilted to its side. */
    fun swipe(toRight: Boolean, byUser: Boolean) {
        if (state != AnimationState.NO_ANIMATION) return
        val side = if (toRight) 1f else -1f
        if (toRight) card.setRightOverlayAlpha(1f) else card.setLeftOverlayAlpha(1f)
        animate({ translationX(side * max(card.width, 1) * 1.5f).rotation(side * MAX_ROTATION) }) {
            swipeListener.onCardSwiped(adapterPosition, card, byUser)
        }
    }

    private fun animate(moves: ViewPropertyAnimator.() -> Unit, end: () -> Unit) {
        state = AnimationState.ANIMATION_START
        card.animate().apply(moves).setDuration(DURATION)
            .withStartAction { state = AnimationState.ANIMATION_IN_PROGRESS }
            .withEndAction {
                state = AnimationState.NO_ANIMATION
                end()
            }.start()
    }

    private companion object {
        const val MAX_ROTATION = 15f
        const val SWIPE_FRACTION = 0.4f
        const val DURATION = 250L
    }
}
