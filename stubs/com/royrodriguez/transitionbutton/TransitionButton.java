// Stands in for TransitionButton (royrodriguez): a button that shrinks into a spinning circle while
// work runs, then either grows to fill the screen (EXPAND, before moving on) or springs back to its
// size and text and shakes (SHAKE); the listener is told when that ends.
package com.royrodriguez.transitionbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

public class TransitionButton extends AppCompatButton {
    public enum StopAnimationStyle { EXPAND, SHAKE }

    public interface OnAnimationStopEndListener {
        void onAnimationStopEnd();
    }

    private static final long DURATION = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator spinner = ValueAnimator.ofFloat(0f, 360f);
    private CharSequence label;
    private int fullWidth;
    private int paramsWidth;
    private boolean loading;

    public TransitionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        spinner.setDuration(800);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(animation -> invalidate());
    }

    public void startAnimation() {
        if (loading) return;
        loading = true;
        label = getText();
        fullWidth = getWidth();
        paramsWidth = getLayoutParams().width;
        setText("");
        setClickable(false);
        resize(getHeight(), null);
        spinner.start();
    }

    public void stopAnimation(StopAnimationStyle style, OnAnimationStopEndListener listener) {
        spinner.cancel();
        if (style == StopAnimationStyle.EXPAND) {
            View screen = getRootView();
            float scale = 2f * Math.max(screen.getWidth(), screen.getHeight()) / Math.max(getHeight(), 1);
            animate().scaleX(scale).scaleY(scale).setDuration(DURATION).withEndAction(() -> {
                if (listener != null) listener.onAnimationStopEnd();
                setScaleX(1f);
                setScaleY(1f);
                restore(null);
            }).start();
        } else {
            restore(() -> {
                ObjectAnimator shake = ObjectAnimator.ofFloat(this, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                shake.setDuration(DURATION);
                shake.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) listener.onAnimationStopEnd();
                    }
                });
                shake.start();
            });
        }
    }

    /** Gives the button back its width and text, then runs after. */
    private void restore(Runnable after) {
        Runnable done = () -> {
            if (after != null) after.run();
        };
        if (!loading) {
            done.run();
            return;
        }
        loading = false;
        setText(label);
        setClickable(true);
        resize(fullWidth, () -> {
            getLayoutParams().width = paramsWidth;
            requestLayout();
            done.run();
        });
    }

    private void resize(int width, Runnable end) {
        ValueAnimator animator = ValueAnimator.ofInt(getWidth(), width).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) return;
        float radius = getHeight() / 4f;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        // The spinner here is drawn in the button's text colour, whereas the library draws its
        // loader in the colour of its loaderColor attribute, which this stub never reads.
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(x - radius, y - radius, x + radius, y + radius, (float) spinner.getAnimatedValue(), 270f, false, paint);
    }
}
