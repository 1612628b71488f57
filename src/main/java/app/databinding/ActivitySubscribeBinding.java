package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.youth.banner.Banner;

/**
 * Base for the subscribe layout: a banner, a back button, a list and a title row, all filled in by
 * a subclass.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Inflates the views in the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new instance.
     */
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static ActivitySubscribeBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so the caller must attach the root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscribe_activity, null, false, bindingComponent);
    }


    /**
     * The subclass passes the views by position in this order. Changing it requires changing the
     * subclass's argument list as well.
     */
    protected ActivitySubscribeBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount, @NonNull com.youth.banner.Banner _bannerView
        , @NonNull android.widget.ImageView _backButton
        , @NonNull androidx.recyclerview.widget.RecyclerView _recyclerView
        , @NonNull android.widget.RelativeLayout _titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = _bannerView;
        this.backButton = _backButton;
        this.recyclerView = _recyclerView;
        this.titleLayout = _titleLayout;
    }

}
