/*
 * Abstract data-binding base for the user-info fragment. It exposes a refresh layout wrapping a
 * scroll view, a banner, action images for like, message, fav and menu, a VIP icon, and text views
 * for the name and each profile section. The inflate methods build the concrete binding from
 * R.layout.user_info_fragment, using DataBindingUtil's default component in the one-argument form.
 * The root is inflated without a parent and left detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView messageButton;

  /**
   * The constructor fills this from its vipIcon parameter.
   */
  @NonNull
  public final ImageView icVip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView aboutMeText;

  /**
   * Filled from the constructor's appearanceText parameter.
   */
  @NonNull
  public final TextView tvAppearance;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final TextView baseInfoText;

  @NonNull
  public final TextView interestsText;

  /**
   * Filled from the constructor's lifeStyleText parameter.
   */
  @NonNull
  public final TextView tvLifeStyle;

  @NonNull
  public final TextView lookingForText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters are matched by position. Three names differ from their fields: vipIcon goes to
   * icVip, appearanceText to tvAppearance, and lifeStyleText to tvLifeStyle. _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView favButton, ImageView likeButton, ImageView menuButton,
      ImageView messageButton, ImageView vipIcon, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, TextView aboutMeText, TextView appearanceText,
      TextView backgroundText, TextView baseInfoText, TextView interestsText,
      TextView lifeStyleText, TextView lookingForText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.favButton = favButton;
    this.likeButton = likeButton;
    this.menuButton = menuButton;
    this.messageButton = messageButton;
    this.icVip = vipIcon;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.aboutMeText = aboutMeText;
    this.tvAppearance = appearanceText;
    this.backgroundText = backgroundText;
    this.baseInfoText = baseInfoText;
    this.interestsText = interestsText;
    this.tvLifeStyle = lifeStyleText;
    this.lookingForText = lookingForText;
    this.nameText = nameText;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false attach means the caller must add the returned root to a container.
    return inflateInternal(inflater, R.layout.user_info_fragment, null, false, bindingComponent);
  }
}
