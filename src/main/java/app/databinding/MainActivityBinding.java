/*
 * Typed handles on the main screen's container and tab bar. MainActivityBindingImpl finds them by
 * id into slots 1 and 2 and passes them to the protected constructor, with a local field count of
 * 0.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holder for R.layout.main_activity: the container of the four tab pages over the tab bar.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navigation = navigation;
  }

  /**
   * No parent is given and nothing is attached, so the caller sets the returned root as its
   * content.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.main_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
