/*
 * Concrete binding for the user-detail layout. It maps twelve slots from the inflated tree, passes
 * eleven views to the base class, and keeps the ConstraintLayout root. A single dirty bit, 0x1,
 * set by invalidateAll, gates one pass that applies ViewStateAdapter to the toolbar layout and the
 * root. executeBindings clears the bit under the lock. With no variables or observed fields, no
 * further pass does anything unless invalidateAll is called again.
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

public class UserDetailActivityBindingImpl extends UserDetailActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 
  /**
   * Ten ids fill slots 2 to 11. Slot 0 (root) and slot 1 (toolbar layout) are filled by
   * mapBindings without an entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.textTitle, 3);
    sViewsWithIds.put(R.id.btnMenu, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.layoutActions, 6);
    sViewsWithIds.put(R.id.fav, 7);
    sViewsWithIds.put(R.id.pass, 8);
    sViewsWithIds.put(R.id.btnChat, 9);
    sViewsWithIds.put(R.id.like, 10);
    sViewsWithIds.put(R.id.chat, 11);
  }
  /**
   * All bits set initially, so a pass is pending from construction.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public UserDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length for slots 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private UserDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the table above. For example, chatButton reads slot 9 (btnChat) while
    // chatView reads slot 11 (chat), and likeButton reads slot 10 (like) while passButton reads
    // slot 8 (pass).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    // Drops the layout tags from the two views kept as fields.
    this.toolbarLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes after rootLayout is assigned, since the scheduled pass reads it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The bits are taken and reset together under the lock, so an invalidateAll during the adapter
    // calls is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The toolbar gets the third flag and the root the fifth, as in the other activity bindings;
      // ViewStateAdapter.apply defines their effect.
      ViewStateAdapter.apply( this.toolbarLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);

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
