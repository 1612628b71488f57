/*
 * Abstract data-binding base for the user-detail screen. It exposes a toolbar layout with cancel,
 * menu and title views, a content container, and an action row holding the fav, pass, chat and
 * like images plus a separate chat image. The inflate methods build the concrete binding from
 * R.layout.user_detail_activity, with DataBindingUtil's default component for the one-argument
 * form. The root is inflated without a parent and is not attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public abstract class UserDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView chatView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView passButton;

  @NonNull
  public final TextView titleText;

  /**
   * Two parameter names differ from the fields they fill: menuButton is stored as btnMenu and
   * actionsLayout as layoutActions. Callers match by position, not by name, and _localFieldCount
   * is forwarded to ViewDataBinding.
   */
  protected UserDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, ImageView chatButton, ImageView menuButton, ImageView chatView,
      FrameLayout container, ImageView favButton, LinearLayout actionsLayout,
      RelativeLayout toolbarLayout, ImageView likeButton, ImageView passButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.chatButton = chatButton;
    this.btnMenu = menuButton;
    this.chatView = chatView;
    this.container = container;
    this.favButton = favButton;
    this.layoutActions = actionsLayout;
    this.toolbarLayout = toolbarLayout;
    this.likeButton = likeButton;
    this.passButton = passButton;
    this.titleText = titleText;
  }

  @NonNull
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false attach return a detached root.
    return inflateInternal(inflater, R.layout.user_detail_activity, null, false, bindingComponent);
  }
}
