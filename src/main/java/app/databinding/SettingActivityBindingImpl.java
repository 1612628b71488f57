package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewStateAdapter;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the ConstraintLayout root and slot 1 is titleLayout, found by tag. The ids map
        // to the base fields as follows: titleBack to titleBackButton, titleBtnRight to
        // titleRightButton, btnSubscribe to subscribeButton and btnLogout to logoutButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBack, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.titleBtnRight, 4);
        sViewsWithIds.put(R.id.btnSubscribe, 5);
        sViewsWithIds.put(R.id.btnLogout, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // -1 until the first bind has run
    private long mDirtyFlags = -1L;

    public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, titleLayout and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: 6 logout, 5 subscribe, 1 titleLayout, 2
        // back, 4 right, 3 title.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // titleLayout has already been assigned by the base constructor, so its mapping tag can be
        // cleared here.
        this.titleLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applied only on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            // Only bit 0x1 exists, so this runs on every full rebind. The third flag is the only
            // true one.
            ViewStateAdapter.apply(this.titleLayout, false, false, true, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false);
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
