/*
 * Typed view fields for the conversation layout, filled once by a subclass's constructor and read
 * by the screen. The static inflate builds the layout with the default component and leaves
 * attaching the root to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Holder for R.layout.chat_activity, the conversation screen: a title bar with the peer's photo
 * and name over the chat fragment's container.
 */
public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView titleText;

  /**
   * Each view argument must be the view found for that id in the inflated layout. The fields are
   * final, so they cannot be repointed later.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView headImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headImage = headImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.chat_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
