/*
 * Concrete binding for the hobby-editing layout. It maps the inflated views into a slot array,
 * passes them to the base class, and then uses one dirty bit, 0x1, to run a single binding pass.
 * invalidateAll sets the bit and requests a rebind. executeBindings clears the bit under the lock
 * and applies ViewStateAdapter to the title bar and the LinearLayout root. No variables or
 * observed fields exist, so later passes happen only if invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewStateAdapter;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class HobbyEditActivityBindingImpl extends HobbyEditActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 
  /**
   * Covers slots 2 to 4. Slot 0 (root) and slot 1 (title bar) are filled by mapBindings without an
   * id entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  /**
   * Initialised to all bits set so a pass is pending from the start.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public HobbyEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the length of the bindings array, for slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HobbyEditActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // recyclerView is read from slot 4 and titleText from slot 3, matching recyclerView→4 and
    // tvTitle→3 above, even though they appear in the opposite order in the argument list.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Drops the layout tags from the two views held as fields.
    this.titleBar.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, because the pass it schedules reads titleBar and rootLayout.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and reset atomically, so an invalidateAll during the adapter calls
    // re-marks the binding instead of being overwritten.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // As with the other screens, the title bar gets the third flag and the root gets the fifth;
      // their meanings are defined in ViewStateAdapter.apply.
      ViewStateAdapter.apply( this.titleBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);

      ViewStateAdapter.apply( this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
