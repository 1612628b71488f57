// Stands in for RangeSeekBar (Jay-Goo): a horizontal bar from rsb_min to rsb_max (layout attributes,
// 0 and 100 by default) with one thumb (rsb_mode single, 1) or two (range, 2, the default). A drag
// moves the nearer thumb and reports the values to the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private static final int MODE_RANGE = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius = 12 * getResources().getDisplayMetrics().density;
    private final float min;
    private final float max;
    private final boolean range;
    private float leftValue;
    private float rightValue;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attribute(context, attrs, "rsb_min", 0f);
        max = attribute(context, attrs, "rsb_max", 100f);
        range = attribute(context, attrs, "rsb_mode", MODE_RANGE) == MODE_RANGE;
        leftValue = min;
        rightValue = max;
    }

    /** The value the layout gives the named attribute (declared in the app's resources), or the fallback. */
    private static float attribute(Context context, AttributeSet attrs, String name, float fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return fallback;
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = values.getFloat(0, fallback);
        values.recycle();
        return value;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the left (or only) thumb. */
    public void setProgress(float value) {
        setProgress(value, rightValue);
    }

    public void setProgress(float leftValue, float rightValue) {
        this.rightValue = clamp(rightValue, min, max);
        this.leftValue = clamp(leftValue, min, range ? this.rightValue : max);
        changed(false);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private void changed(boolean isFromUser) {
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, range ? rightValue : max, isFromUser);
    }

    private float toX(float value) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        return max == min ? start : start + (end - start) * (value - min) / (max - min);
    }

    private float toValue(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        return end <= start ? min : clamp(min + (max - min) * (x - start) / (end - start), min, max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = toX(leftValue);
        float right = toX(rightValue);
        paint.setStrokeWidth(thumbRadius / 3);
        // The track and progress colours are fixed in this stub, whereas the library takes them
        // from the rsb_progress_default_color and rsb_progress_color layout attributes, which this
        // stub never reads.
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        paint.setColor(0xFF4A90E2);
        canvas.drawLine(range ? left : toX(min), y, range ? right : left, y, paint);
        canvas.drawCircle(left, y, thumbRadius, paint);
        if (range) canvas.drawCircle(right, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = !range || Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                // fall through: the thumb jumps to where the bar was touched
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) leftValue = range ? Math.min(value, rightValue) : value;
                else rightValue = Math.max(value, leftValue);
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
            default:
                return true;
        }
    }
}
