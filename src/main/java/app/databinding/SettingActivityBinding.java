/*
 * Abstract data-binding base for setting_activity. It exposes logout and subscribe buttons, the
 * title bar with back and right-hand image buttons, and the title text. A generated subclass fills
 * the fields through the protected constructor, whose parameter order matches the field order.
 * inflate creates the binding with no parent through ViewDataBinding.inflateInternal.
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

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public abstract class SettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final TextView subscribeButton;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView titleBackButton;
    @NonNull
    public final ImageView titleRightButton;
    @NonNull
    public final TextView titleText;

    /**
     * Three parameters are TextViews and two are ImageViews. Swapping logoutButton and
     * subscribeButton, or the two title images, compiles but binds the wrong view.
     */
    protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView logoutButton
        , TextView subscribeButton
        , RelativeLayout titleLayout
        , ImageView titleBackButton
        , ImageView titleRightButton
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.subscribeButton = subscribeButton;
        this.titleLayout = titleLayout;
        this.titleBackButton = titleBackButton;
        this.titleRightButton = titleRightButton;
        this.titleText = titleText;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and forwards to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root has no parent layout params until the
        // caller adds it.
        return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
    }
}
