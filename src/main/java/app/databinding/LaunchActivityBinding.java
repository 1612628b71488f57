/*
 * View binding for launch_activity: inflate builds the layout detached, and bind looks up four
 * views by id in a fixed order. When all four are found they are wrapped with the root; otherwise
 * bind throws a NullPointerException naming the first one it could not find. The binding only
 * keeps references; showing or hiding layoutActions is left to its caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Binding for launch_activity: the sign-in and sign-up choices, hidden until the start screen
 * knows nobody is signed in.
 */
public final class LaunchActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView mailSignUpButton;

  @NonNull
  public final TextView signInButton;

  private LaunchActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView agreementText,
      @NonNull LinearLayout layoutActions, @NonNull TextView mailSignUpButton,
      @NonNull TextView signInButton) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.layoutActions = layoutActions;
    this.mailSignUpButton = mailSignUpButton;
    this.signInButton = signInButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.launch_activity, null, false));
  }

  @NonNull
  private static LaunchActivityBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the id that failed can be reported after the break.
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Checks run in field order, so if layoutActions and signInButton are both missing, the
      // message names layoutActions.
      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.mailSignUpButton;
      TextView mailSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (mailSignUpButton == null) {
        break missingId;
      }

      // The last lookup; getting past it means all four views exist.
      id = R.id.signInButton;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LaunchActivityBinding((FrameLayout) rootView, agreementText, layoutActions,
          mailSignUpButton, signInButton);
    }
    // Turns the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
