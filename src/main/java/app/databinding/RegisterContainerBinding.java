/*
 * Abstract data-binding base for the registration container layout. It exposes its FrameLayout and
 * holds a RegisterViewModel for the subclass's back-click handling. No inflate methods are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel;

public abstract class RegisterContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass's click handler reads this field. While it is null, back clicks do nothing.
   */
  protected RegisterViewModel viewModel;

  protected RegisterContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
