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

/**
 * Base binding for single_option_activity. It has the same views as the multi-select screen minus
 * saveButton, and backImage comes first in the parameters.
 */
public abstract class SingleOptionActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView headerText;

    /**
     * titleText and headerText are both TextViews. A swap in the subclass call compiles but binds
     * each one to the other's view.
     */
    protected SingleOptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , RelativeLayout titleLayout
        , RecyclerView optionList
        , TextView headerText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backImage = backImage;
        this.optionList = optionList;
        this.titleLayout = titleLayout;
        this.headerText = headerText;
    }

    @NonNull
    public static SingleOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleOptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflated with no parent and not attached. The caller places the root itself.
        return ViewDataBinding.<SingleOptionActivityBinding>inflateInternal(inflater, R.layout.single_option_activity, null, false, component);
    }
}
