/*
 * Builds the subscribe screen binding. mapBindings collects the root and four id-tagged views into
 * a five-slot array, and the private constructor passes slots 3, 2, 4 and 1 to the parent as the
 * banner, back button, list and title bar. A binding pass runs when bit 0x1 of mDirtyFlags is set,
 * and it hands only the root to ViewStateAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class ActivitySubscribeBindingImpl extends ActivitySubscribeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Unlike the other screens, titleLayout has an id entry here and takes slot 1 by id, so
        // its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivitySubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4; index 0 of the array holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Only the root's tag is cleared; slot 0 must be a ConstraintLayout or this cast throws.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first pass, after every field is assigned.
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
            // Clearing under the lock means an invalidateAll during apply schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The fifth flag is the only true argument, matching the root call on the
                // preference and profile detail screens.
                adapters.ViewStateAdapter.apply(this.mRootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false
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
