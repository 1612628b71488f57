// Stands in for RatioLayout's RatioCardView (soulwolf): a CardView whose height follows its width at
// the widthRatio:heightRatio the layout gives; without them it measures as a plain CardView.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class RatioCardView extends CardView {
    private final float widthRatio;
    private final float heightRatio;

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        widthRatio = attribute(context, attrs, "widthRatio");
        heightRatio = attribute(context, attrs, "heightRatio");
    }

    /** The value the layout gives the named attribute (declared in the app's resources), or 0. */
    private static float attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return 0f;
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = values.getFloat(0, 0f);
        values.recycle();
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthRatio > 0 && heightRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * heightRatio / widthRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
