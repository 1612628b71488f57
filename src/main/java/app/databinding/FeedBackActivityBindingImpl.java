/*
 * Concrete binding for the feedback layout. Its constructor maps the inflated views into a
 * slot-indexed array, hands the slots to the base class, tags the root, and schedules the first
 * binding pass. A single dirty bit, 0x1, drives every pass: invalidateAll sets it and requests a
 * rebind. executeBindings takes and clears the bit under the lock and applies ViewStateAdapter to
 * the toolbar and the root layout. hasPendingBindings reports whether the bit is still set. The
 * layout has no variables or observed fields, so nothing sets the bit again except another call to
 * invalidateAll.
 */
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

public class FeedBackActivityBindingImpl extends FeedBackActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the bindings array for ids 2 to 5. Slot 0 (the root) and slot 1
   * (the toolbar) have no entry here and are filled by mapBindings without one.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.btnDone, 3);
    sViewsWithIds.put(R.id.editTitle, 4);
    sViewsWithIds.put(R.id.editDetail, 5);
  }
  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * it to 0x1.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FeedBackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the length of the bindings array, covering slots 0 through 5 as read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FeedBackActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order. detailEdit takes slot 5 and titleEdit takes slot 4,
    // matching editDetail→5 and editTitle→4 in sViewsWithIds, so the two must stay in step if ids
    // change.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Clears the tags the toolbar and root carried in the layout now that both are held as fields.
    this.toolbar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so DataBindingUtil can look it up from the view later.
    setRootTag(root);
    // Must run after all fields are assigned, because it schedules executeBindings, which reads
    // toolbar and rootLayout.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and zeroed inside the lock so that an invalidateAll arriving during the
    // adapter calls sets the bit again and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The two calls differ only in which boolean is true: the third for the toolbar and the
      // fifth for the root. What each position means is defined by ViewStateAdapter.apply.
      ViewStateAdapter.apply( this.toolbar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);

      ViewStateAdapter.apply( this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until executeBindings has consumed the
        // bit.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
