package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Binding for search. The screen looks its title bar up by id and puts the results in
 * R.id.container.
 */
public final class SearchBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.search, null, false));
  }

  @NonNull
  private static SearchBinding bind(@NonNull View rootView) {
    return new SearchBinding((LinearLayout) rootView);
  }
}
