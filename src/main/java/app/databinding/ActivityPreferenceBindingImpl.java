/*
 * Builds the preference screen binding from an inflated view tree. The public constructor lets the
 * binding base walk the tree into a 23-element array indexed by the slot numbers from the static
 * block. The private constructor then casts each element into the parent constructor's field
 * order. One dirty bit drives binding: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and hands titleLayout and the root to ViewStateAdapter. Apart from its
 * starting value, only invalidateAll sets the flags, since no variables or observable fields
 * exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Maps 23 slots onto the preference base class. The root is a ConstraintLayout kept privately.
 * titleLayout in the base is a separate RelativeLayout at slot 1.
 */
public class ActivityPreferenceBindingImpl extends ActivityPreferenceBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; every slot number must stay below the
     * 23 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 2 through 22. Slots 0 (the root) and 1 (titleLayout) have no entry here,
        // and their tags are cleared in the constructor.
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.titleBack, 2);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.titleText, 3);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.titleBtnRight, 4);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvSeekGender, 5);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.switchVerified, 6);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.btnReset, 7);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.layoutVip, 8);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.btnUpgrade, 9);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.ll_advance, 10);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvAgeRange, 11);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.ageRange, 12);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvDistance, 13);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.distanceBar, 14);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvBodyType, 15);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvHeight, 16);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvReligion, 17);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvEthnicity, 18);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvSmoking, 19);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvDrinking, 20);
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.tvExercise, 21);
        // mask takes the last slot, 22; a new view needs a new slot and a count passed to
        // mapBindings one higher than the highest slot.
        sViewsWithIds.put(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.id.mask, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns the views by slot, so the view with id ageRange comes back at index 12
     * and tvSmoking at index 19.
     */
    public ActivityPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the array always comes from mapBindings with the static table above.
     */
    private ActivityPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: index 12 goes first
        // because ageRangeBar is the parent's first view parameter, then index 7 for btnReset.
        // Each cast throws ClassCastException if the layout changes that view's type.
        super(bindingComponent, root, 0
            , (RangeSeekBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (RangeSeekBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags on titleLayout and the root after mapping, leaving them free for other
        // use.
        this.titleLayout.setTag(null);
        // Slot 0 is the root, so the layout's root must be a ConstraintLayout for this cast to
        // succeed.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can find it from the
        // root later.
        setRootTag(root);
        // mDirtyFlags already has all bits set, but this call is what schedules the first
        // executeBindings; it runs last so every field is assigned first.
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll,
     * since only executeBindings clears the flags.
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

    /**
     * Overwrites the flags with 0x1 instead of OR-ing into them, which is enough because 0x1 is
     * the only bit executeBindings tests.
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
            // again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs on the first pass and after any invalidateAll. titleLayout is handled before the
            // root, and the two calls differ only in which argument is true.
            adapters.ViewStateAdapter.apply(this.titleLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false
                        , false, false, false);
            // The flag lists are literals, so every pass sends identical values; changing what
            // these views receive means editing the arguments here.
            adapters.ViewStateAdapter.apply(this.mRootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false
                        , false, false, false);
        }
    }

    /**
     * Returning false tells a caller such as a parent binding that the variable id was not
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no observable change can ever mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
