/*
 * Gives the login screen its five input and action views as final fields. A subclass's constructor
 * receives them from the inflated layout, and inflate is how the screen gets an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.royrodriguez.transitionbutton.TransitionButton;

/**
 * Holder for R.layout.login_activity. The title bar's back button and title are looked up by id
 * by the screen itself.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TransitionButton loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final EditText username;

  /**
   * The view arguments run in the same order as the fields, alphabetical by name. A subclass must
   * pass them in that order, or two views of the same type, such as the two texts or the two
   * inputs, are silently swapped.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, TransitionButton loginButton, EditText passwordInput,
      TextView registerButton, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
    this.username = username;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.login_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
