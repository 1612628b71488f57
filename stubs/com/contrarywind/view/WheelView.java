// Stands in for Android-PickerView's WheelView (contrarywind): a vertical wheel of the adapter's items
// with the current one between two lines in the middle. It is turned by dragging or flinging, or by
// tapping an item, settles on an item and tells the OnItemSelectedListener; it wraps round if cyclic.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * position is a float moved by drag distance over itemHeight. On release a tap or fling picks a
 * target, and settleOn animates position to it, then wraps it into currentItem and tells the
 * listener. A settle cancelled by a new touch or setCurrentItem tells nothing. For example, with
 * ten cyclic items, settling on -1 gives (-1 % 10 + 10) % 10 = 9. Without wrap round, dragging
 * stays within -0.5 to count - 0.5 and the target within 0 to count - 1. onDraw paints the rows
 * around position and skips indices outside the adapter.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int gravity = Gravity.CENTER;
    private int currentItem;
    /** The item at the middle line, between two items while turning. */
    private float position;
    private float lastY;
    private float downY;
    private VelocityTracker velocity;
    private ValueAnimator settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        itemHeight = paint.getTextSize() * 2.2f;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        if (settling != null) settling.cancel();
        this.currentItem = currentItem;
        position = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Where the items stand across the wheel: Gravity.LEFT, RIGHT or CENTER. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        paint.setColor(0xFFD0D0D0);
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
        int count = count();
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int k = first; k <= first + VISIBLE_ITEMS + 2; k++) {
            int index = cyclic && count > 0 ? wrap(k, count) : k;
            if (index < 0 || index >= count) continue;
            String text = String.valueOf(adapter.getItem(index));
            float width = paint.measureText(text);
            float x = gravity == Gravity.LEFT ? getPaddingLeft()
                    : gravity == Gravity.RIGHT ? getWidth() - getPaddingRight() - width : (getWidth() - width) / 2;
            float y = middle + (k - position) * itemHeight - (paint.descent() + paint.ascent()) / 2;
            paint.setColor(Math.abs(k - position) < 0.5f ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settling != null) settling.cancel();
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight;
                if (!cyclic) position = Math.max(-0.5f, Math.min(count() - 0.5f, position));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float target = Math.abs(event.getY() - downY) < itemHeight / 4
                        ? position + (event.getY() - getHeight() / 2f) / itemHeight // a tap: the item tapped
                        : position - velocity.getYVelocity() / itemHeight * 0.2f; // a fling runs on a little
                velocity.recycle();
                velocity = null;
                settleOn(Math.round(target));
                break;
        }
        return true;
    }

    private static int wrap(int item, int count) {
        return (item % count + count) % count;
    }

    private void settleOn(int item) {
        int count = count();
        int target = cyclic ? item : Math.max(0, Math.min(count - 1, item));
        settling = ValueAnimator.ofFloat(position, target).setDuration(200);
        settling.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settling.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                currentItem = wrap(target, count);
                position = currentItem;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
            }
        });
        settling.start();
    }
}
