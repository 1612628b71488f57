/*
 * Typed fields for the matched-users layout. A subclass passes the found views to the protected
 * constructor, and inflate is the entry point a fragment calls to build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Holder for R.layout.message_fragment: a title bar with the feedback button over the matched
 * members' row and the container of the conversation list.
 */
public abstract class FragmentMatchedUsersBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMatchedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackButton = feedbackButton;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a hierarchy.
   * The root's layout parameters only take effect once it gets a parent.
   */
  @NonNull
  public static FragmentMatchedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.message_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
