/*
 * Inflates register_third_fragment with no parent and exposes its email, password and username
 * inputs as typed fields. bind checks for each input by id in that order. The first missing one
 * stops the checks, and its resource name goes into a NullPointerException, so later missing
 * inputs are not reported. getRoot hands back the LinearLayout root to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Binding for register_third_fragment: the account fields of sign-up.
 */
public final class RegisterThirdFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  private RegisterThirdFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput,
      @NonNull EditText passwordInput, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.register_third_fragment, null, false));
  }

  @NonNull
  private static RegisterThirdFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      // Example: if emailInput and usernameInput are both absent, the block exits here with id
      // equal to R.id.emailInput, and only that name appears in the message.
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      return new RegisterThirdFragmentBinding((LinearLayout) rootView, emailInput, passwordInput,
          usernameInput);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
