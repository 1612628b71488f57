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

/**
 * infoText1 to infoText21 are declared in string order (10 before 2), but the constructor takes
 * them in numeric order. Rely on the names, not on where a field sits in the list.
 */
public abstract class EditUserInfoActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView infoText10;
    @NonNull
    public final TextView infoText11;
    @NonNull
    public final TextView infoText12;
    @NonNull
    public final TextView infoText13;
    @NonNull
    public final TextView infoText14;
    @NonNull
    public final TextView infoText15;
    @NonNull
    public final TextView infoText16;
    @NonNull
    public final TextView infoText17;
    @NonNull
    public final TextView infoText18;
    @NonNull
    public final TextView infoText19;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView infoText20;
    @NonNull
    public final TextView infoText21;
    @NonNull
    public final TextView infoText3;
    @NonNull
    public final TextView infoText4;
    @NonNull
    public final TextView infoText5;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoText7;
    @NonNull
    public final TextView infoText8;
    @NonNull
    public final TextView infoText9;
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final EditHeadImgView photoEditView;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * 27 views are passed by position, and 23 of them are TextViews (titleText, subtitleText and
     * infoText1 to 21). An argument shifted by one still compiles, but every TextView after it
     * then binds to its neighbour's view.
     */
    protected EditUserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ImageView avatarImage
        , RelativeLayout containerLayout
        , RecyclerView photoList
        , EditHeadImgView photoEditView
        , TextView infoText1
        , TextView infoText2
        , TextView infoText3
        , TextView infoText4
        , TextView infoText5
        , TextView infoText6
        , TextView infoText7
        , TextView infoText8
        , TextView infoText9
        , TextView infoText10
        , TextView infoText11
        , TextView infoText12
        , TextView infoText13
        , TextView infoText14
        , TextView infoText15
        , TextView infoText16
        , TextView infoText17
        , TextView infoText18
        , TextView infoText19
        , TextView infoText20
        , TextView infoText21
        ) {
        // The order of these assignments does not matter. Each final field is set exactly once
        // from its same-named parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.infoText13 = infoText13;
        this.infoText14 = infoText14;
        this.infoText15 = infoText15;
        this.infoText16 = infoText16;
        this.infoText17 = infoText17;
        this.infoText18 = infoText18;
        this.infoText19 = infoText19;
        this.infoText2 = infoText2;
        this.infoText20 = infoText20;
        this.infoText21 = infoText21;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText1 = infoText1;
        this.photoEditView = photoEditView;
        this.photoList = photoList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static EditUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflated with no parent and not attached. The caller places the root itself.
        return ViewDataBinding.<EditUserInfoActivityBinding>inflateInternal(inflater, R.layout.edit_user_info_activity, null, false, component);
    }
}
