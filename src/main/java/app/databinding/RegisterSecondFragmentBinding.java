/*
 * Inflates register_second_fragment with no parent and returns typed references to its age, height
 * and location text rows. bind looks each one up by id in field order and throws
 * NullPointerException naming the first id it cannot find, so a binding exists only when all three
 * views do. getRoot returns the LinearLayout that the caller attaches.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Binding for register_second_fragment: the age, location and height rows of sign-up.
 */
public final class RegisterSecondFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView locationText;

  private RegisterSecondFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView ageText,
      @NonNull TextView heightText, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.heightText = heightText;
    this.locationText = locationText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root has no parent, and the caller must add
    // it somewhere.
    return bind(inflater.inflate(R.layout.register_second_fragment, null, false));
  }

  @NonNull
  private static RegisterSecondFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even when all three children exist.
      return new RegisterSecondFragmentBinding((LinearLayout) rootView, ageText, heightText,
          locationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
