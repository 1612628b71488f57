/*
 * Abstract data-binding base for multi_select_option_activity. It holds the back image, title bar,
 * header and title texts, an option RecyclerView and a save button. A generated subclass passes
 * the six views to the protected constructor. Both inflate methods inflate detached through
 * ViewDataBinding.inflateInternal.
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

/**
 * Base binding for multi_select_option_activity. It adds saveButton to the views of the
 * single-option screen.
 */
public abstract class MultiSelectOptionActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView saveButton;

    /**
     * The parameter order differs from the field order. headerText, saveButton and titleText are all
     * TextViews, so a caller passing them by position must keep this order.
     */
    protected MultiSelectOptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText
        , ImageView backImage
        , RelativeLayout titleLayout
        , RecyclerView optionList
        , TextView saveButton
        , TextView titleText
        ) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.backImage = backImage;
        this.titleText = titleText;
        this.optionList = optionList;
        this.titleLayout = titleLayout;
        this.saveButton = saveButton;
    }

    @NonNull
    public static MultiSelectOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component from DataBindingUtil and forwards to the overload below,
        // so both paths inflate the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiSelectOptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach false, the returned root has no parent and no parent layout
        // params until the caller adds it.
        return ViewDataBinding.<MultiSelectOptionActivityBinding>inflateInternal(inflater, R.layout.multi_select_option_activity, null, false, component);
    }
}
