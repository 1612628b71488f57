/*
 * Holds typed references to the views of the preference screen layout so callers can reach them
 * without looking them up by id. The two static inflate methods hand the layout resource to the
 * binding base, which builds the concrete subclass. That subclass passes each view to the
 * protected constructor, which stores it in a public final field. The fields are set once there
 * and never reassigned, so each one keeps pointing at the same view for as long as the binding
 * lives.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Abstract, so instances come from a subclass that calls the protected constructor with every view
 * already resolved.
 */
public abstract class ActivityPreferenceBinding extends ViewDataBinding {

    /**
     * Range slider; the text view beside it is the separate ageRangeText field.
     */
    @NonNull
    public final RangeSeekBar ageRangeBar;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView upgradeButton;
    @NonNull
    public final RangeSeekBar distanceBar;
    /**
     * Title bar container; in the subclass it has no id entry and is found in slot 1, unlike the
     * views around it.
     */
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout layoutVip;
    @NonNull
    public final LinearLayout advanceLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View mask;
    /**
     * SwitchCompat from AppCompat rather than the platform Switch, so AppCompat switch methods
     * apply.
     */
    @NonNull
    public final SwitchCompat verifiedSwitch;
    @NonNull
    public final ImageView titleBackView;
    @NonNull
    public final TextView titleRightButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView ageRangeText;
    @NonNull
    public final TextView bodyTypeText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView drinkingText;
    @NonNull
    public final TextView ethnicityText;
    @NonNull
    public final TextView exerciseText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final TextView religionText;
    @NonNull
    public final TextView seekGenderText;
    @NonNull
    public final TextView smokingText;

    /**
     * Inflates the views in the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new instance.
     */
    @NonNull
    public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes whatever default component is set, which is null when none has been registered.
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views in the layout.
     *
     * This is a variant of the
     * {@link #inflate(LayoutInflater)} that allows to specify the
     * {@link androidx.databinding.DataBindingComponent} to be used for setting up
     * bindings for the new View instances.
     *
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param bindingComponent The DataBindingComponent for setting up the bindings.
     * @return The new instance.
     */
    @Deprecated
    @NonNull
    public static ActivityPreferenceBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must attach the root
        // itself, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.inflateInternal(layoutInflater, com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R.layout.preference_activity, null, false, bindingComponent);
    }


    /**
     * Parameter order fixes which view lands in which field, and the subclass passes its views in
     * exactly this order, so adding or reordering a parameter means changing that call to match.
     * Some names differ from their fields: _resetButton becomes btnReset, _vipLayout becomes
     * layoutVip and _maskView becomes mask.
     */
    protected ActivityPreferenceBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount, @NonNull RangeSeekBar _ageRangeBar
        , @NonNull android.widget.TextView _resetButton
        , @NonNull android.widget.TextView _upgradeButton
        , @NonNull RangeSeekBar _distanceBar
        , @NonNull android.widget.RelativeLayout _titleLayout
        , @NonNull android.widget.LinearLayout _vipLayout
        , @NonNull android.widget.LinearLayout _advanceLayout
        , @NonNull android.view.View _maskView
        , @NonNull androidx.appcompat.widget.SwitchCompat _verifiedSwitch
        , @NonNull android.widget.ImageView _titleBackView
        , @NonNull android.widget.TextView _titleRightButton
        , @NonNull android.widget.TextView _titleText
        , @NonNull android.widget.TextView _ageRangeText
        , @NonNull android.widget.TextView _bodyTypeText
        , @NonNull android.widget.TextView _distanceText
        , @NonNull android.widget.TextView _drinkingText
        , @NonNull android.widget.TextView _ethnicityText
        , @NonNull android.widget.TextView _exerciseText
        , @NonNull android.widget.TextView _heightText
        , @NonNull android.widget.TextView _religionText
        , @NonNull android.widget.TextView _seekGenderText
        , @NonNull android.widget.TextView _smokingText
    ) {
        // The base constructor must run first so the root and component are recorded before any
        // field is set; the subclass passes 0 for _localFieldCount because no observable fields
        // are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageRangeBar = _ageRangeBar;
        this.btnReset = _resetButton;
        this.upgradeButton = _upgradeButton;
        this.distanceBar = _distanceBar;
        this.titleLayout = _titleLayout;
        this.layoutVip = _vipLayout;
        this.advanceLayout = _advanceLayout;
        this.mask = _maskView;
        this.verifiedSwitch = _verifiedSwitch;
        this.titleBackView = _titleBackView;
        this.titleRightButton = _titleRightButton;
        this.titleText = _titleText;
        this.ageRangeText = _ageRangeText;
        this.bodyTypeText = _bodyTypeText;
        this.distanceText = _distanceText;
        this.drinkingText = _drinkingText;
        this.ethnicityText = _ethnicityText;
        this.exerciseText = _exerciseText;
        this.heightText = _heightText;
        this.religionText = _religionText;
        this.seekGenderText = _seekGenderText;
        this.smokingText = _smokingText;
    }

}
