/*
 * Base data binding for the register wheel layout. It holds the two wheel pickers as final fields,
 * plus the view model field that the subclass reads when the back button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel;

/**
 * Holds the two wheel pickers. The subclass adds the back button and its click handling.
 */
public abstract class RegisterWheelBinding extends ViewDataBinding {
  @NonNull
  public final WheelView wheel1;

  @NonNull
  public final WheelView wheel2;

  /**
   * May be null; the click handler checks for null before calling into it.
   */
  protected RegisterViewModel mViewModel;

  protected RegisterWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wheel1, WheelView wheel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheel1 = wheel1;
    this.wheel2 = wheel2;
  }
}
