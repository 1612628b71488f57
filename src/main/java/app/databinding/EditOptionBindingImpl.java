/*
 * Data-binding implementation for an edit-option layout. The constructor maps the inflated tree
 * into seven slots, passes six of them to the base class by position, clears the mapping tags and
 * requests a first bind. Slot 0 is the LinearLayout root and slot 1 is the title RelativeLayout,
 * both found by binding tag; the ids fill slots 2 to 6. A set 0x1 dirty bit makes executeBindings
 * apply a fixed view state to the title layout. In the shown code only the initializer and
 * invalidateAll set that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewStateAdapter;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class EditOptionBindingImpl extends EditOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its index in the bindings array, so these numbers must
        // match the indices read in the private constructor. For example, btnBack at 2 is cast to
        // ImageView and edit at 6 to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
        sViewsWithIds.put(R.id.tvOptionName, 5);
        sViewsWithIds.put(R.id.edit, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // -1 until the first bind has run
    private long mDirtyFlags = -1L;

    public EditOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, the title layout and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The 0 tells
        // ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags used to find these views during mapping, now that the views are
        // captured.
        this.titleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind is requested from the constructor, so the title-layout state gets applied
        // without any caller invalidating.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1, the one bit executeBindings tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after invalidateAll, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A invalidateAll arriving during the
        // bind then sets them again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applied only on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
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
