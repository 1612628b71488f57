/*
 * View binding for fragment_search: inflate builds the layout with no parent and bind looks up the
 * tabs and then the pager by id. When both are found it wraps them with the root; when one is
 * missing it throws a NullPointerException naming it. Nothing links the tabs to the pager here;
 * the caller does that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for fragment_search: the search tabs over their pages.
 */
public final class FragmentSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation, so the caller must attach getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_search, null, false));
  }

  @NonNull
  private static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing id remains available to the message after a break.
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only once the tabs were found; if both views are missing, the message names
      // tabLayout.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSearchBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
