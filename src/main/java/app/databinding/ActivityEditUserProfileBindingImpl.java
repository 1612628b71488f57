package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Maps 12 slots onto the edit-profile base class. There are no variables; the only binding work is
 * one call on titleLayout.
 */
public class ActivityEditUserProfileBindingImpl extends ActivityEditUserProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 2 through 11. Slots 0 (the root) and 1 (titleLayout) have no entry here,
        // and the constructor clears their tags.
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
        sViewsWithIds.put(R.id.rvHeadImg, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvBirthday, 7);
        sViewsWithIds.put(R.id.tvGender, 8);
        sViewsWithIds.put(R.id.tvOccupation, 9);
        sViewsWithIds.put(R.id.tvIncome, 10);
        sViewsWithIds.put(R.id.tvLocation, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityEditUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 through 11. The count must stay one above the highest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order, not slot order: btnDone (slot 4), ivBack (slot 2), titleLayout
        // (slot 1), then the head image view (slot 5).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.titleLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because a non-volatile long is not guaranteed to be read
            // atomically. The field starts at -1, so this is true before the first bind.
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
            // Copying and clearing under the lock means an invalidateAll during apply schedules another
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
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
