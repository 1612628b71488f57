// Stands in for the ViewPager2 flavour of FlycoTabLayout's SlidingTabLayout: a scrollable row of tab
// titles with a line under the current one that follows the pager; tapping a title turns the pager
// to its page.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * setViewPager builds one title per string and registers a page callback. Scrolling stores the
 * page and offset, and onDraw slides the underline that far from the current title toward the
 * next, in the current title's text colour. A page selection dims the other titles and centres the
 * chosen one.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final float density = getResources().getDisplayMetrics().density;
    private int position;
    private float positionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
    }

    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        tabs.removeAllViews();
        int padding = (int) (12 * density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                SlidingTabLayout.this.position = position;
                SlidingTabLayout.this.positionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        position = viewPager.getCurrentItem();
        select(position);
    }

    /** Dims the other titles and scrolls the selected one to the middle. */
    private void select(int page) {
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setAlpha(i == page ? 1f : 0.6f);
        View tab = tabs.getChildAt(page);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView current = (TextView) tabs.getChildAt(position);
        if (current == null) return;
        View next = tabs.getChildAt(Math.min(position + 1, tabs.getChildCount() - 1));
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * positionOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * positionOffset;
        paint.setColor(current.getCurrentTextColor());
        canvas.drawRect(left, getHeight() - 2 * density, right, getHeight(), paint);
    }
}
