/*
 * Base data binding for the home_fragment layout, exposing its filter button, indicator, title bar
 * and non-scrolling pager as final fields. inflate hands the layout id to the data binding
 * library, and the concrete subclass fills these fields from its binding slots through the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFilter;
  @NonNull
  public final MagicIndicator magicIndicator;
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFilter, MagicIndicator magicIndicator, RelativeLayout titleLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.magicIndicator = magicIndicator;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  /**
   * Takes the default binding component from DataBindingUtil and defers to the four-argument
   * overload, passing root and attachToRoot through unchanged.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_fragment into root, attaching it only when attachToRoot is
    // true, and returns the binding built for that layout as this type.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }
}
