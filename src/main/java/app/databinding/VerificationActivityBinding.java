/*
 * View binding for the verification screen. inflate creates the verification_activity layout, bind
 * finds its verify button and skip text, and getRoot returns the LinearLayout root. The
 * one-argument inflate passes no parent and does not attach, so the caller places the root, for
 * example with setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

public final class VerificationActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final TextView tvSkip;

  private VerificationActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVerify,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // parent only provides layout parameters until the manual addView.
    View root = inflater.inflate(R.layout.verification_activity, parent, false);
    // With attachToParent true, a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnVerify is checked before tvSkip, so if both are missing only btnVerify is named in the
      // exception.
      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VerificationActivityBinding((LinearLayout) rootView, btnVerify, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
