/*
 * Abstract data-binding base for edit_user_info_activity. It exposes a title bar, back image,
 * photo editor, interest RecyclerView, done and edit-interest buttons, and 21 further TextViews as
 * final fields. A generated subclass supplies every view through the protected constructor.
 * inflate delegates to ViewDataBinding.inflateInternal, which builds the binding for this layout
 * id. Both inflate paths inflate with no parent and without attaching.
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
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView;

public abstract class EditUserInfoActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView occupationText;
    @NonNull
    public final TextView politicalText;
    @NonNull
    public final TextView relationText;
    @NonNull
    public final TextView religionText;
    @NonNull
    public final TextView smokingText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView bodyTypeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView wantKidsText;
    @NonNull
    public final TextView drinkingText;
    @NonNull
    public final TextView educationText;
    @NonNull
    public final TextView ethnicityText;
    @NonNull
    public final TextView exerciseText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView hasKidsText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final EditHeadImgView photoEditView;
    @NonNull
    public final RecyclerView interestList;
    @NonNull
    public final TextView btnEditInterest;
    @NonNull
    public final TextView btnDone;

    /**
     * 27 views are passed by position, and 23 of them are TextViews (btnDone, btnEditInterest and
     * the 21 profile entries). An argument shifted by one still compiles, but every TextView after it
     * then binds to its neighbour's view.
     */
    protected EditUserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnDone
        , TextView btnEditInterest
        , ImageView ivBack
        , RelativeLayout titleLayout
        , RecyclerView interestList
        , EditHeadImgView photoEditView
        , TextView birthdayText
        , TextView bodyTypeText
        , TextView drinkingText
        , TextView educationText
        , TextView ethnicityText
        , TextView exerciseText
        , TextView genderText
        , TextView hasKidsText
        , TextView heightText
        , TextView incomeText
        , TextView languageText
        , TextView locationText
        , TextView nameText
        , TextView occupationText
        , TextView politicalText
        , TextView relationText
        , TextView religionText
        , TextView smokingText
        , TextView summaryText
        , TextView titleText
        , TextView wantKidsText
        ) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by name in declaration order rather than parameter order. Only the
        // caller's argument order decides which view lands in which field.
        this.ivBack = ivBack;
        this.titleLayout = titleLayout;
        this.incomeText = incomeText;
        this.languageText = languageText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.occupationText = occupationText;
        this.politicalText = politicalText;
        this.relationText = relationText;
        this.religionText = religionText;
        this.smokingText = smokingText;
        this.summaryText = summaryText;
        this.bodyTypeText = bodyTypeText;
        this.titleText = titleText;
        this.wantKidsText = wantKidsText;
        this.drinkingText = drinkingText;
        this.educationText = educationText;
        this.ethnicityText = ethnicityText;
        this.exerciseText = exerciseText;
        this.genderText = genderText;
        this.hasKidsText = hasKidsText;
        this.heightText = heightText;
        this.birthdayText = birthdayText;
        this.photoEditView = photoEditView;
        this.interestList = interestList;
        this.btnEditInterest = btnEditInterest;
        this.btnDone = btnDone;
    }

    @NonNull
    public static EditUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil and forwards to the
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the returned root has no parent and no layout
        // params from one until the caller places it. The type argument fixes the return type.
        return ViewDataBinding.<EditUserInfoActivityBinding>inflateInternal(inflater, R.layout.edit_user_info_activity, null, false, component);
    }
}
