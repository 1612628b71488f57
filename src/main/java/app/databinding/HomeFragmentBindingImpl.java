/*
 * Concrete binding for home_fragment. The constructor maps the inflated tree into five slots,
 * hands four views to the base class and marks bit 0x1 dirty. On the next pass, executeBindings
 * clears the flags under the lock and, when bit 0x1 was set, passes titleLayout to
 * ViewStateAdapter.apply with fixed arguments. No variables or observable fields are declared, so
 * in this class only invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Only titleLayout gets state applied at bind time.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // magicIndicator is found by the magic_indicator3 id. Slots 0 and 1 (root and
        // titleLayout) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator3, 2);
        sViewsWithIds.put(R.id.btnFilter, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array: root at 0, titleLayout at 1, and slots 2 to 4
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is bound. The casts pick slots
        // in the order of the base constructor's parameters, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.NoScrollViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the mapping tag so titleLayout's tag is free after binding.
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set, which holds from construction until the
     * first executeBindings.
     */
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
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means an invalidateAll that arrives
        // mid-pass sets the bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 1, and 1 & 0x1 is nonzero, so the state is
        // applied. A later pass with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                adapters.ViewStateAdapter.apply(this.titleLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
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
