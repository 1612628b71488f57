/*
 * View binding for age_picker: inflate builds the layout with no parent and hands its root to
 * bind, which looks up the done button and then the wheel by id and wraps them with the root. The
 * binding holds only references; each view keeps its own state. If a view is missing, bind throws
 * a NullPointerException that names it, and no binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Binding for age_picker: a wheel of ages and its done button.
 */
public final class AgePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final WheelView wheelView;

  private AgePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView doneButton,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.wheelView = wheelView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached, so the caller must add
    // getRoot() to its own hierarchy.
    return bind(inflater.inflate(R.layout.age_picker, null, false));
  }

  @NonNull
  private static AgePickerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break.
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The done button is checked first, so if both views are missing the message names
      // doneButton.
      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AgePickerBinding((LinearLayout) rootView, doneButton, wheelView);
    }
    // getResourceName gives the full resource name, package, type and entry, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
