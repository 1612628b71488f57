/*
 * Abstract data-binding base for mine_fragment. It holds a SmartRefreshLayout, a NestedScrollView,
 * head and verification images, a verification row, settings, upgrade and four edit buttons, and
 * nine section TextViews. A generated subclass passes 22 views to the protected constructor by
 * position. Both inflate overloads go through ViewDataBinding.inflateInternal with the caller's
 * parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutMeText;
    /**
     * Some field names differ from their constructor parameters: tvAppearance, tvBackground,
     * tvLifeStyle and btnUpgrade receive appearanceText, backgroundText, lifeStyleText and
     * upgradeButton.
     */
    @NonNull
    public final TextView tvAppearance;
    @NonNull
    public final TextView tvBackground;
    @NonNull
    public final TextView infosText;
    @NonNull
    public final TextView interestsText;
    @NonNull
    public final TextView tvLifeStyle;
    @NonNull
    public final TextView lookingForText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView verifyStatusText;
    @NonNull
    public final TextView editAboutMeButton;
    @NonNull
    public final TextView editDetailButton;
    @NonNull
    public final TextView editInterestButton;
    @NonNull
    public final TextView editLookingForButton;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final TextView btnUpgrade;
    /**
     * editHeadImageView and headImageView are separate views of different types: an
     * EditHeadImgView and a ShapeableImageView.
     */
    @NonNull
    public final EditHeadImgView editHeadImageView;
    @NonNull
    public final ShapeableImageView headImageView;
    @NonNull
    public final ShapeableImageView verifyIconImageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat verifyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameters come in a different order from the fields: buttons, images and containers first,
     * then nine TextViews from aboutMeText to verifyStatusText. Fourteen of the parameters are
     * TextViews, so a positional slip among them still compiles but binds the wrong view.
     */
    protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView editAboutMeButton
        , TextView editDetailButton
        , TextView editInterestButton
        , TextView editLookingForButton
        , ImageView settingButton
        , TextView upgradeButton
        , EditHeadImgView editHeadImageView
        , ShapeableImageView headImageView
        , ShapeableImageView verifyIconImageView
        , LinearLayout rootLayout
        , LinearLayoutCompat verifyLayout
        , SmartRefreshLayout refreshLayout
        , NestedScrollView scrollView
        , TextView aboutMeText
        , TextView appearanceText
        , TextView backgroundText
        , TextView infosText
        , TextView interestsText
        , TextView lifeStyleText
        , TextView lookingForText
        , TextView nameText
        , TextView verifyStatusText
        ) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutMeText = aboutMeText;
        this.tvAppearance = appearanceText;
        this.tvBackground = backgroundText;
        this.infosText = infosText;
        this.interestsText = interestsText;
        this.tvLifeStyle = lifeStyleText;
        this.lookingForText = lookingForText;
        this.nameText = nameText;
        this.verifyStatusText = verifyStatusText;
        this.editAboutMeButton = editAboutMeButton;
        this.editDetailButton = editDetailButton;
        this.editInterestButton = editInterestButton;
        this.editLookingForButton = editLookingForButton;
        this.settingButton = settingButton;
        this.btnUpgrade = upgradeButton;
        this.editHeadImageView = editHeadImageView;
        this.headImageView = headImageView;
        this.verifyIconImageView = verifyIconImageView;
        this.rootLayout = rootLayout;
        this.verifyLayout = verifyLayout;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded. When true, the view is added to root; when false,
        // root only provides layout params.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
    }
}
