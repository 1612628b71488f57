/*
 * Binds a layout of a title bar, a feedback button and a list to the FragmentMatchedUsersBinding
 * fields. mapBindings fills four slots: the root and title bar by tag, the other two by id. The
 * constructor hands the button and list to the base class, keeps the root and title bar, and marks
 * the binding dirty. The only work in executeBindings is one ViewStateAdapter.apply call on the
 * title bar, made when the single dirty bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewStateAdapter;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public class MessageFragmentBindingImpl extends FragmentMatchedUsersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root and slot 1 the title bar, both found by their tags; the ids fill the rest.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feedbackButton, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RelativeLayout titleBar;

  public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from field order: the TextView in slot 2 is the feedbackButton id, and
    // the RecyclerView in slot 3 is the recyclerView id.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (RelativeLayout) bindings[1];
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x1, and the bit is cleared above before this check. After the
    // first pass, hasPendingBindings reports false until the next invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      ViewStateAdapter.apply(this.titleBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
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
