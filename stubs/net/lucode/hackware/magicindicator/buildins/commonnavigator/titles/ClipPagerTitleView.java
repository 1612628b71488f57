// Stands in for MagicIndicator's ClipPagerTitleView: a tab title drawn in its text colour, or in its
// clip colour while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private int textColor;
    private int clipColor;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(UIUtil.dip2px(context, 16));
        paint.setTextAlign(Paint.Align.CENTER);
        padding = UIUtil.dip2px(context, 10);
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) paint.measureText(text) + 2 * padding;
        int height = (int) (paint.descent() - paint.ascent()) + 2 * padding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole title takes one colour, while the library's ClipPagerTitleView paints the clip
        // colour over a share of the text that grows as the pager scrolls.
        paint.setColor(selected ? clipColor : textColor);
        float baseline = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }
}
