/*
 * Generated implementation for mine_fragment. mapBindings walks the inflated tree into 22 slots.
 * The private constructor casts them, passes them to MineFragmentBinding in its parameter order,
 * clears the mapping tags and requests a first bind. The only binding work is a ViewStateAdapter
 * call on rootLayout when the 0x1 dirty bit is set. In the shown code that bit is set only
 * initially and by invalidateAll.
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
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is refreshLayout (the root) and slot 1 is rootLayout. Both are found by binding
        // tag, and the ids fill slots 2 to 21.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indices read in the private constructor. For example,
        // btnSetting at 3 becomes settingButton, headImg at 4 becomes headImageView and
        // ic_verify_img at 20 becomes verifyIconImageView.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.btnSetting, 3);
        sViewsWithIds.put(R.id.headImg, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvInfos, 6);
        sViewsWithIds.put(R.id.btnUpgrade, 7);
        sViewsWithIds.put(R.id.editHeaadImageView, 8);
        sViewsWithIds.put(R.id.btnEditDetail, 9);
        sViewsWithIds.put(R.id.tvAppearance, 10);
        sViewsWithIds.put(R.id.tvBackground, 11);
        sViewsWithIds.put(R.id.tvLifeStyle, 12);
        sViewsWithIds.put(R.id.btnEditLookingFor, 13);
        sViewsWithIds.put(R.id.tvLookingfor, 14);
        sViewsWithIds.put(R.id.btnEditAboutMe, 15);
        sViewsWithIds.put(R.id.tvAboutMe, 16);
        sViewsWithIds.put(R.id.btnEditInterest, 17);
        sViewsWithIds.put(R.id.tvInterests, 18);
        sViewsWithIds.put(R.id.layoutVerify, 19);
        sViewsWithIds.put(R.id.ic_verify_img, 20);
        sViewsWithIds.put(R.id.tvVerifyStatus, 21);
    }

    // -1 until the first bind has run
    private long mDirtyFlags = -1L;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, numbered 0 to 21: the two tagged views plus the twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in its slot has another type. Slot 0,
        // the root refreshLayout, goes in as the twelfth argument, and slot 1, rootLayout, as the
        // tenth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (EditHeadImgView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[21]
        );
        // Both views were found by binding tag, so those tags are cleared once captured.
        // setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1, the bit tested in executeBindings.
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
        synchronized (this) {
            // Reading and clearing the flags in one locked step means an invalidateAll made during
            // the bind sets them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applied only on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            // rootLayout receives a fixed list of 17 booleans, of which only the third is true;
            // the values are the same on every pass.
            ViewStateAdapter.apply(this.rootLayout, false, false, true, false, false, false, false, false, false, false,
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
