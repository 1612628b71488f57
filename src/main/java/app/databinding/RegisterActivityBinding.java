/*
 * Abstract data-binding base for the registration screen's layout. It holds the next button, a
 * content container, the back and right title-bar images, the title bar itself, its text, and a
 * ViewPager2. The inflate methods build the concrete binding from R.layout.register_activity,
 * using DataBindingUtil's default component for the one-argument form. The result is inflated
 * without a parent and left unattached.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores views located by the subclass in the order it passes them; _localFieldCount is
   * forwarded to ViewDataBinding, and the subclass passes 0.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, LinearLayout container, ImageView btnBack, RelativeLayout titleBar,
      ImageView btnRight, TextView titleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.container = container;
    this.btnBack = btnBack;
    this.titleBar = titleBar;
    this.btnRight = btnRight;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false for attach, so the root is returned detached.
    return inflateInternal(inflater, R.layout.register_activity, null, false, bindingComponent);
  }
}
