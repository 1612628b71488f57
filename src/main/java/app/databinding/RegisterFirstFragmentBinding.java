/*
 * View binding for the first registration step; unlike the other classes here, it is a plain
 * class, not a ViewDataBinding. inflate creates the layout, and bind looks up six required
 * children by id and returns a holder of typed references. If any lookup fails, bind throws with
 * the missing view's resource name. There is no dirty state or rebinding, so the fields are fixed
 * once bind returns.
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
import com.jaygoo.widget.RangeSeekBar;

/**
 * Holds the root LinearLayout privately, exposes it through getRoot, and exposes each looked-up
 * child as a public field.
 */
public final class RegisterFirstFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar ageRange;

  @NonNull
  public final TextView seekGenderFemale;

  @NonNull
  public final TextView seekGenderMale;

  @NonNull
  public final TextView selfGenderFemale;

  @NonNull
  public final TextView selfGenderMale;

  @NonNull
  public final TextView ageRangeText;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private RegisterFirstFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar ageRange, @NonNull TextView seekGenderFemale,
      @NonNull TextView seekGenderMale, @NonNull TextView selfGenderFemale,
      @NonNull TextView selfGenderMale, @NonNull TextView ageRangeText) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.seekGenderFemale = seekGenderFemale;
    this.seekGenderMale = seekGenderMale;
    this.selfGenderFemale = selfGenderFemale;
    this.selfGenderMale = selfGenderMale;
    this.ageRangeText = ageRangeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually afterwards. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.register_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through rootView's children by the given id.
   */
  @NonNull
  public static RegisterFirstFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and falls to the error path with id
    // still holding the lookup that failed. For example, a missing seekGenderMale leaves id equal
    // to R.id.seekGenderMale.
    missingId: {
      id = R.id.ageRange;
      RangeSeekBar ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.seekGenderFemale;
      TextView seekGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (seekGenderFemale == null) {
        break missingId;
      }

      id = R.id.seekGenderMale;
      TextView seekGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (seekGenderMale == null) {
        break missingId;
      }

      id = R.id.selfGenderFemale;
      TextView selfGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (selfGenderFemale == null) {
        break missingId;
      }

      id = R.id.selfGenderMale;
      TextView selfGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (selfGenderMale == null) {
        break missingId;
      }

      // The field ageRangeText is looked up under the id tvAgeRange, so renaming one does not
      // rename the other.
      id = R.id.tvAgeRange;
      TextView ageRangeText = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type makes this throw
      // ClassCastException instead of the missing-view error.
      return new RegisterFirstFragmentBinding((LinearLayout) rootView, ageRange, seekGenderFemale,
          seekGenderMale, selfGenderFemale, selfGenderMale, ageRangeText);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing age label gives a
    // message ending in ":id/tvAgeRange".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
