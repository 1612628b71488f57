/*
 * Abstract data-binding base for the feedback screen's layout. It holds typed references to the
 * cancel image, the done text, the two edit fields and the toolbar. Its inflate methods build the
 * concrete binding from R.layout.feed_back_activity. The one-argument inflate passes
 * DataBindingUtil's default component to the two-argument form, which inflates with no parent and
 * without attaching, so the caller must place the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public abstract class FeedBackActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final EditText detailEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Receives views that the concrete subclass has already pulled out of the inflated tree and only
   * stores them; _localFieldCount is passed through to ViewDataBinding, and the subclass passes 0.
   */
  protected FeedBackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, TextView doneButton, EditText detailEdit, EditText titleEdit,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.detailEdit = detailEdit;
    this.titleEdit = titleEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false attach mean the returned binding's root is detached.
    return inflateInternal(inflater, R.layout.feed_back_activity, null, false, bindingComponent);
  }
}
