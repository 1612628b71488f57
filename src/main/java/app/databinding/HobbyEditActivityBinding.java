/*
 * Abstract data-binding base for the hobby-editing screen. It keeps references to the back image,
 * the title bar, the recycler list and the title text. Its inflate methods produce the concrete
 * binding from R.layout.hobby_edit_activity, passing DataBindingUtil's default component when none
 * is given. Inflation uses no parent and does not attach, so the caller places the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public abstract class HobbyEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the views the subclass located; _localFieldCount goes to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected HobbyEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout titleBar, RecyclerView recyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static HobbyEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HobbyEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false attach leave the returned root detached from any view group.
    return inflateInternal(inflater, R.layout.hobby_edit_activity, null, false, bindingComponent);
  }
}
