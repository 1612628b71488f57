/*
 * Builds the full profile editing binding on top of EditUserInfoActivityBinding from a 28-slot
 * view array: the root, titleLayout at slot 1 without an id entry, and 26 views found by id in
 * slots 2 through 27. The private constructor reorders the slots into the parent's parameter
 * order, clears the tags left on titleLayout and the root, registers the root with setRootTag and
 * requests the first pass. Each pass is gated by bit 0x1 of mDirtyFlags and sends fixed flags to
 * ViewStateAdapter for titleLayout and then the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProfileDetailBindingImpl extends EditUserInfoActivityBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table read by mapBindings; every slot must stay below the 28 passed there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.ivBack, 2);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvTitle, 3);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.btnDone, 4);
        // The view in this slot is cast to EditHeadImgView in the constructor, so the rvHeadImg id
        // must stay on a view of that type.
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.rvHeadImg, 5);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvName, 6);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvBirthday, 7);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvGender, 8);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvOccupation, 9);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvIncome, 10);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvLocation, 11);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvHeight, 12);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvBodyType, 13);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvSummary, 14);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.recyclerView, 15);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.btnEditInterest, 16);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvRelation, 17);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvEthnicity, 18);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvLanguage, 19);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvReligion, 20);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvEducation, 21);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvPolitical, 22);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvSmoking, 23);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvDrinking, 24);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvExercise, 25);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvHasKids, 26);
        // tvWantKids takes the last slot, 27, which is why 28 is passed to mapBindings.
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvWantKids, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once; for example, the view with id tvSummary comes back at
        // index 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the array always comes from mapBindings with the static table.
     */
    private ProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is btnDone (4) and btnEditInterest (16), then ivBack (2), titleLayout (1),
        // the list at 15 and the head image at 5, then 21 TextView arguments. Because those share
        // one type, swapping two of them compiles and silently puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tags on titleLayout and the root once mapping is done, leaving them free
        // for other use.
        this.titleLayout.setTag(null);
        // Slot 0 must be a LinearLayout or this cast throws.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Runs last so every field is assigned before any executeBindings can read it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because a non-volatile long is not guaranteed to be read atomically.
        // The field starts at -1 (all bits set), so this is true even before the constructor's
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes 0x1 rather than OR-ing into the flags, since 0x1 is the only bit executeBindings
     * tests.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock is not held while the pass is scheduled.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll during apply sets the bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 is set, which is the first pass and any later invalidateAll. Both
            // calls run in the same pass, the container before the root.
            adapters.ViewStateAdapter.apply(this.titleLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false
                        , false, false, false);
            adapters.ViewStateAdapter.apply(this.mRootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false
                        , false, false, false);
        }
    }

    /**
     * Returning false signals that the variable id was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no observable change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
