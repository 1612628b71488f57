/*
 * Inflates links_sub_fragment with no parent and returns typed references to its list, its
 * pull-to-refresh layout and the upgrade text. inflate passes the new view tree to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. getRoot then gives the caller the FrameLayout to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for links_sub_fragment: one list of links with the upgrade offer over it.
 */
public final class LinksSubFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvUpgrade;

  private LinksSubFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.links_sub_fragment, null, false));
  }

  @NonNull
  private static LinksSubFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so if both the list and tvUpgrade are absent, only the list's
      // id is reported.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new LinksSubFragmentBinding((FrameLayout) rootView, recyclerView, refreshLayout,
          tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
