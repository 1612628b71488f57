/*
 * Builds the multi-select option screen binding on top of MultiSelectOptionActivityBinding.
 * mapBindings fills seven slots: the root at 0, titleLayout at 1 with no id entry, and five views
 * by id. The constructor passes them on in the parent's parameter order and keeps the root
 * LinearLayout privately. A pass, requested by invalidateAll, hands only titleLayout to
 * ViewStateAdapter with the third flag set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class AttrEditBindingImpl extends MultiSelectOptionActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
        sViewsWithIds.put(R.id.tvAttrTitle, 5);
        // recyclerView takes the highest slot, 6, which is why mapBindings is asked for 7.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public AttrEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AttrEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is btnDone (4), ivBack (2), titleLayout (1), recyclerView (6), then the text views
        // at 5 and 3. Swapping the two TextView arguments would still compile but would put each
        // view in the other's field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 has no id entry, so its tag is cleared here once mapping is done.
        this.titleLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts at -1, but this call is what schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means an invalidateAll during apply sets
            // them again and schedules another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs on the first pass and after any later invalidateAll; the root kept in
            // mRootLayout is not passed.
            adapters.ViewStateAdapter.apply(this.titleLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false
                        , false, false, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
