/*
 * Concrete binding for the user-info fragment layout. Unlike the activity bindings, every child
 * view it keeps has an id entry, so slots 1 to 16 all come from the table and only the FrameLayout
 * root sits in slot 0. It uses no ViewStateAdapter calls. A binding pass only resets the dirty
 * bits, so invalidateAll still schedules a rebind, but that rebind changes no view.
 * hasPendingBindings is true only between an invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sixteen ids fill slots 1 to 16. Only the root, in slot 0, is filled by mapBindings without an
   * entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.btnLike, 4);
    sViewsWithIds.put(R.id.btnMsg, 5);
    sViewsWithIds.put(R.id.btnFav, 6);
    sViewsWithIds.put(R.id.tvName, 7);
    sViewsWithIds.put(R.id.icVip, 8);
    sViewsWithIds.put(R.id.btnMenu, 9);
    sViewsWithIds.put(R.id.tvBaseInfo, 10);
    sViewsWithIds.put(R.id.tvAppearance, 11);
    sViewsWithIds.put(R.id.tvBackground, 12);
    sViewsWithIds.put(R.id.tvLifeStyle, 13);
    sViewsWithIds.put(R.id.tvLookingfor, 14);
    sViewsWithIds.put(R.id.tvAboutMe, 15);
    sViewsWithIds.put(R.id.tvInterests, 16);
  }
  /**
   * Starts with all bits set, so the binding reports pending work until the first pass clears it.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public UserInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array length for slots 0 through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, aboutMeText
    // reads slot 15 (tvAboutMe) and nameText reads slot 7 (tvName), so each cast must stay matched
    // to the table.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Drops the root's layout tag now that the view is held as a field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a pass whose only effect is clearing the dirty bits.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No view depends on any bit, so the pass simply zeroes the flags under the lock, which makes
    // hasPendingBindings return false.
    synchronized(this) {
        dirtyFlags = 0;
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
        // Sets bit 0x1 even though executeBindings never tests it; the bit only marks the binding
        // as pending until the next pass.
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
