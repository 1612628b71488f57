/*
 * View binding for fragment_match: inflate builds the layout detached and bind looks up the card
 * stack by id. If the card stack is found, it is wrapped with the root; if not, bind throws a
 * NullPointerException that names the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cardstack.Koloda;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Binding for fragment_match: the stack of member cards.
 */
public final class FragmentMatchBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Koloda cardStackView;

  private FragmentMatchBinding(@NonNull FrameLayout rootView, @NonNull Koloda cardStackView) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, so the caller adds getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_match, null, false));
  }

  @NonNull
  private static FragmentMatchBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id can still be named after the break.
    int id;
    // A missing view breaks out with id still holding its id, which the message below names.
    missingId: {
      id = R.id.cardStackView;
      Koloda cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // The cast requires fragment_match's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new FragmentMatchBinding((FrameLayout) rootView, cardStackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
