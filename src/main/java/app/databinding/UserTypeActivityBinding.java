/*
 * Base data binding for the user type activity layout. It exposes the title bar, cancel button,
 * empty-state views, refresh layout and list as final fields. The one-argument inflate uses the
 * default binding component. The other inflates user_type_activity with no parent and without
 * attaching, so the caller places the root itself, for example with setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserTypeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNumber;

  /**
   * The subclass supplies these views from mapped binding slots, and the parameter order here
   * differs from slot order, so each argument must be matched by type and name.
   */
  protected UserTypeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, ImageView imgEmpty, LinearLayout layoutEmpty, RelativeLayout layoutTitle,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView textAction,
      TextView textEmpty, TextView titleText, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textAction = textAction;
    this.textEmpty = textEmpty;
    this.titleText = titleText;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static UserTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component from DataBindingUtil and delegates to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<UserTypeActivityBinding>inflateInternal(inflater, R.layout.user_type_activity, null, false, component);
  }
}
