/*
 * Final view fields for a single-choice sign-up step, set once by a subclass's constructor.
 * inflate builds the layout through the data-binding mapper with the default component, whose
 * interface offers nothing to get.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Holder for R.layout.register_single_opt_fragment: a sign-up step with a title, a back button and
 * a list of choices.
 */
public abstract class RecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvRegTitle;

  protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView titleBack, TextView tvRegTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.tvRegTitle = tvRegTitle;
  }

  /**
   * The result is not attached to any parent, so the step must add its root itself. The root's
   * layout parameters apply only after that.
   */
  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.register_single_opt_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
