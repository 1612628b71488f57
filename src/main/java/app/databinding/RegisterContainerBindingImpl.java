/*
 * Concrete binding for the registration container. It keeps the root frame and a back ImageView
 * privately and exposes only the container. A ClickListener built in the constructor calls back
 * into onClick, which forwards to viewModel.previousStep whenever a view model is present. Binding
 * uses dirty bit 0x2. invalidateAll sets it, and executeBindings attaches the click listener to
 * the back button when that bit is set. The field starts at all ones, so the first pass attaches
 * it either way. setVariable accepts nothing, so the view model has to be assigned through the
 * protected field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel;

public class RegisterContainerBindingImpl extends RegisterContainerBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the container has an id entry, in slot 2. Slot 0 (root) and slot 1 (back button) are
    // filled by mapBindings without one.
    sViewsWithIds.put(R.id.container, 2);
  }
  /**
   * Starts with all bits set, which includes 0x2, so the listener is attached on the first pass.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final ImageView backButton;
  // listeners
  @Nullable
  private final View.OnClickListener backClickListener;

  public RegisterContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length for slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RegisterContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (ImageView) bindings[1];
    this.backButton.setTag(null);
    setRootTag(root);
    // listeners
    backClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Reads the field once into a local, so the null check and the call act on the same instance
    // even if the field changes meanwhile.
    RegisterViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model set, the click is ignored rather than failing.
    if (viewModelJavaLangObjectNull) {



      viewModel.previousStep();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2 is tested. Once the listener has been attached, later passes with the bit clear
    // leave it in place.
    if ((dirtyFlags & 0x2L) != 0) {
        this.backButton.setOnClickListener(backClickListener);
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
        // Uses 0x2, not 0x1, because 0x2 is the bit executeBindings checks in this class.
        dirtyFlags = 0x2L;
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
