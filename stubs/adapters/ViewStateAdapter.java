/*
 * Stand-in for insetter-dbx's data-binding adapter (its applyInsetsFromBooleans), which no registry
 * here serves. The binding classes call it with the flags their layouts set: it adds the window's
 * insets to a view's padding or margins on the sides the flags name, on top of the view's own.
 */
package adapters;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewStateAdapter {
  /** The padding and margins each view had before any insets were added to them. */
  private static final Map<View, int[]> initialState = new WeakHashMap<>();

  private ViewStateAdapter() {
  }

  public static void apply(View view, boolean consumeSystemWindowInsets,
      boolean paddingLeft, boolean paddingTop, boolean paddingRight, boolean paddingBottom,
      boolean paddingGestureLeft, boolean paddingGestureTop, boolean paddingGestureRight,
      boolean paddingGestureBottom,
      boolean marginLeft, boolean marginTop, boolean marginRight, boolean marginBottom,
      boolean marginGestureLeft, boolean marginGestureTop, boolean marginGestureRight,
      boolean marginGestureBottom) {
    boolean[] padding = {paddingLeft, paddingTop, paddingRight, paddingBottom};
    boolean[] paddingGesture =
        {paddingGestureLeft, paddingGestureTop, paddingGestureRight, paddingGestureBottom};
    boolean[] margin = {marginLeft, marginTop, marginRight, marginBottom};
    boolean[] marginGesture =
        {marginGestureLeft, marginGestureTop, marginGestureRight, marginGestureBottom};
    int[] initial = initialState.get(view);
    if (initial == null) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
          ? (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(0, 0);
      initial = new int[] {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
          view.getPaddingBottom(), margins.leftMargin, margins.topMargin, margins.rightMargin,
          margins.bottomMargin};
      initialState.put(view, initial);
    }
    final int[] base = initial;
    final boolean anyMargin = marginLeft || marginTop || marginRight || marginBottom
        || marginGestureLeft || marginGestureTop || marginGestureRight || marginGestureBottom;
    view.setOnApplyWindowInsetsListener((v, insets) -> {
      int[] system = {insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
          insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()};
      int[] gesture = gestureInsets(insets);
      int[] added = new int[8];
      for (int side = 0; side < 4; side++) {
        added[side] =
            (padding[side] ? system[side] : 0) + (paddingGesture[side] ? gesture[side] : 0);
        added[side + 4] =
            (margin[side] ? system[side] : 0) + (marginGesture[side] ? gesture[side] : 0);
      }
      v.setPadding(base[0] + added[0], base[1] + added[1], base[2] + added[2], base[3] + added[3]);
      if (anyMargin && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins(base[4] + added[4], base[5] + added[5], base[6] + added[6],
            base[7] + added[7]);
        v.setLayoutParams(params);
      }
      return consumeSystemWindowInsets ? insets.consumeSystemWindowInsets() : insets;
    });
    if (view.isAttachedToWindow()) {
      view.requestApplyInsets();
    } else {
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          v.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      });
    }
  }

  /** Gesture insets exist from Android 10 on; before that there are none. */
  private static int[] gestureInsets(WindowInsets insets) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return new int[4];
    }
    Insets gesture = insets.getSystemGestureInsets();
    return new int[] {gesture.left, gesture.top, gesture.right, gesture.bottom};
  }
}
