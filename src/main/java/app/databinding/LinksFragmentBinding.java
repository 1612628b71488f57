/*
 * Exposes the tab strip and the pager of the links layout as final fields. A subclass's
 * constructor sets them when inflate builds the layout through the data-binding mapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holder for R.layout.links_fragment: the tabs over the pages of matches, visitors and likes.
 */
public abstract class LinksFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks. The views
   * after it fill the two fields in order.
   */
  protected LinksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LinksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.links_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
