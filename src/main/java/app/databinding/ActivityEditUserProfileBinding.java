package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView;

/**
 * Base for the edit-profile layout. It holds one final reference per view, filled in by a subclass
 * that takes them from the mapped view tree.
 */
public abstract class ActivityEditUserProfileBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnDone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final EditHeadImgView headImgView;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView occupationText;
    @NonNull
    public final TextView titleText;

    /**
     * Inflates the views in the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new instance.
     */
    @NonNull
    public static ActivityEditUserProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The default component may be null, and inflateWithComponent accepts null.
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
    public static ActivityEditUserProfileBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must attach the root, for
        // example through setContentView. The cast fails if this layout is bound to a different
        // binding class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_user_profile_activity, null, false, bindingComponent);
    }


    /**
     * Parameter order is a contract with the subclass, which passes the mapped views by position.
     * Reordering here without matching the subclass silently swaps views of the same type, such as
     * the TextViews.
     */
    protected ActivityEditUserProfileBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount, @NonNull android.widget.TextView _btnDone
        , @NonNull android.widget.ImageView _ivBack
        , @NonNull android.widget.RelativeLayout _titleLayout
        , @NonNull com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView _headImgView
        , @NonNull android.widget.TextView _birthdayText
        , @NonNull android.widget.TextView _genderText
        , @NonNull android.widget.TextView _incomeText
        , @NonNull android.widget.TextView _locationText
        , @NonNull android.widget.TextView _nameText
        , @NonNull android.widget.TextView _occupationText
        , @NonNull android.widget.TextView _titleText
    ) {
        // The subclass passes 0 for _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = _btnDone;
        this.ivBack = _ivBack;
        this.titleLayout = _titleLayout;
        this.headImgView = _headImgView;
        this.birthdayText = _birthdayText;
        this.genderText = _genderText;
        this.incomeText = _incomeText;
        this.locationText = _locationText;
        this.nameText = _nameText;
        this.occupationText = _occupationText;
        this.titleText = _titleText;
    }

}
