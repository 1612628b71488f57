// Stands in for the Koloda card deck view (the part of Koloda this package lacked): it stacks the
// adapter's next cards, each wrapped in a CardOverlayLayout with the like and pass overlays; the top
// card is dragged and swiped by CardOperator, and taps on it, swipes and the emptied deck are told to
// the KolodaListener. onClickLeft throws the top card out to the left, as the deck's pass button does.
package cardstack

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Adapter
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import kotlin.math.abs

/**
 * showDeck rebuilds every child from topIndex whenever the adapter is set or reports a change, and
 * after each swipe. It adds the deepest card first so the front card draws on top, skips indices
 * past the end unless circle loading wraps them, and gives only the front card a CardOperator.
 * Touches feed the GestureDetector, and once horizontal movement passes the touch slop the deck
 * intercepts them and drives the operator. With no cards the operator is null and touches go
 * unhandled. After a swipe the listener hears how the card left, then topIndex advances and
 * onEmptyDeck or onNewTopCard follows.
 */
class Koloda @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var adapter: Adapter? = null
    private var listener: KolodaListener? = null
    private var leftOverlay: Int? = null
    private var rightOverlay: Int? = null
    private var needCircleLoading = false
    private var topIndex = 0
    private var operator: CardOperator? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val observer = object : DataSetObserver() {
        override fun onChanged() = showDeck()
        override fun onInvalidated() = showDeck()
    }

    /** Cards keep their own size and margins, centred in the deck. */
    private val cardParams = object : CardOverlayLayout.LayoutParamsUpdater {
        override fun applyLayoutParams(layoutParamsCardView: LayoutParams?) {
            layoutParamsCardView?.gravity = Gravity.CENTER
        }
    }

    private val swipeListener = object : CardSwipeListener {
        override fun onSideProgress(adapterPosition: Int, card: View, sideProgress: Float) {
            listener?.onCardDrag(adapterPosition - 1, card, sideProgress)
        }

        override fun onCardSwiped(adapterPosition: Int, card: View, notify: Boolean) {
            val position = adapterPosition - 1
            when {
                !notify -> listener?.onClickLeft(position)
                card.rotation > 0 -> listener?.onCardSwipedRight(position)
                else -> listener?.onCardSwipedLeft(position)
            }
            topIndex++
            showDeck()
            if (operator == null) listener?.onEmptyDeck() else listener?.onNewTopCard(topPosition())
        }

        override fun onCardSelected(adapterPosition: Int, card: View) {}
        override fun onCardAppeared(adapterPosition: Int, card: View) {}
        override fun onOffsetProgress(adapterPosition: Int, card: View, offsetProgress: Float) {}
        override fun onCardRemove(adapterPosition: Int, card: View, isCardRemove: Boolean) {}
        override fun onCardBottom(adapterPosition: Int, card: View) {}
        override fun onCardReturned(adapterPosition: Int, card: View) {}
        override fun onCardUndo(adapterPosition: Int, card: View, notify: Boolean) {}
        override fun onCardRewind(adapterPosition: Int, card: View, notify: Boolean) {}
        override fun onCardSwipeComplete(adapterPosition: Int, card: View, notify: Boolean) {}
        override fun onCardReset(adapterPosition: Int, card: View) {}
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onCardSingleTap(topPosition())
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onCardDoubleTap(topPosition())
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (!dragging) listener?.onCardLongPress(topPosition())
        }
    })

    fun setAdapter(adapter: Adapter?) {
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        topIndex = 0
        showDeck()
    }

    fun setLeftOverlay(@DrawableRes overlay: Int) {
        leftOverlay = overlay
    }

    fun setRightOverlay(@DrawableRes overlay: Int) {
        rightOverlay = overlay
    }

    /** Whether the deck starts again from the first card after the last. */
    fun setNeedCircleLoading(needCircleLoading: Boolean) {
        this.needCircleLoading = needCircleLoading
    }

    fun setKolodaListener(listener: KolodaListener?) {
        this.listener = listener
    }

    fun onClickLeft() {
        operator?.swipe(toRight = false, byUser = false)
    }

    private fun cardIndex(index: Int): Int? {
        val count = adapter?.count ?: 0
        return when {
            index < count -> index
            needCircleLoading && count > 0 -> index % count
            else -> null
        }
    }

    private fun topPosition() = (cardIndex(topIndex) ?: topIndex) - 1

    /** Lays out the top card and the two after it, each a little smaller and lower. */
    private fun showDeck() {
        removeAllViews()
        operator = null
        val adapter = adapter ?: return
        for (depth in VISIBLE_CARDS - 1 downTo 0) {
            val index = cardIndex(topIndex + depth) ?: continue
            val card = CardOverlayLayout(context, cardParams = cardParams)
            card.attachCard(adapter.getView(index, null, this), rightOverlay, leftOverlay)
            card.scaleX = 1f - depth * 0.04f
            card.scaleY = card.scaleX
            card.translationY = depth * 8 * resources.displayMetrics.density
            addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (depth == 0) operator = CardOperator(card, index, swipeListener)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = dragging || abs(ev.x - downX) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val operator = operator ?: return false
        gestures.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                dragging = dragging || abs(ev.x - downX) > touchSlop
                if (dragging) operator.drag(ev.x - downX, ev.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) operator.release()
                dragging = false
            }
        }
        return true
    }

    private companion object {
        const val VISIBLE_CARDS = 3
    }
}
