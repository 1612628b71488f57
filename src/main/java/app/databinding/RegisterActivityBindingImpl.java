/*
 * Concrete binding for the registration layout. It pulls eight views into a slot array, hands
 * seven of them to the base class, and keeps the LinearLayout root itself. A single dirty bit,
 * 0x1, gates one pass that applies ViewStateAdapter to the root and then to the title bar.
 * invalidateAll sets the bit and requests a rebind. executeBindings consumes it under the lock,
 * and hasPendingBindings reports it. With no variables or observed fields, nothing re-marks the
 * binding after the first pass unless invalidateAll runs again.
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

public class RegisterActivityBindingImpl extends RegisterActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 2 to 7. Slot 0 (root) and slot 1 (title bar) have no entry here and are
   * filled by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBack, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.titleBtnRight, 4);
    sViewsWithIds.put(R.id.viewPager2, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.btnNext, 7);
  }
  /**
   * All bits set initially, so the binding reports pending work before invalidateAll runs.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public RegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array length needed for slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // btnNext comes first from slot 7 and viewPager last from slot 5, so each cast must match the
    // id→slot table above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    // rootLayout is assigned before invalidateAll is called, because the scheduled pass passes it
    // to ViewStateAdapter.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The read-and-clear happens under the same lock invalidateAll uses, so no invalidation is
    // dropped between the read and the reset.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Here the root is applied before the title bar, the reverse of the other screens. The calls
      // touch different views and share no state in this class, and the root again gets the fifth
      // flag while the title bar gets the third.
      ViewStateAdapter.apply( this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);

      ViewStateAdapter.apply( this.titleBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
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
