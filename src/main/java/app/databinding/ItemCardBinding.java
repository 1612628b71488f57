/*
 * View binding for a card item. bind looks up seven required children of a CardView root by id and
 * returns them as final fields. Lookups run in a fixed order inside a labelled block, and the
 * first missing view ends the search. Its id is then turned into a resource name for a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding {
  /**
   * Private root. It is the card itself, cast from the View given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout layoutInfos;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvNameAge;

  private ItemCardBinding(@NonNull CardView rootView, @NonNull ShapeableImageView banner,
      @NonNull ImageView btnChat, @NonNull TextView distance, @NonNull LinearLayout layoutInfos,
      @NonNull ImageView menu, @NonNull TextView summary, @NonNull TextView tvNameAge) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnChat = btnChat;
    this.distance = distance;
    this.layoutInfos = layoutInfos;
    this.menu = menu;
    this.summary = summary;
    this.tvNameAge = tvNameAge;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves id naming exactly the view that
    // was missing. Example: if banner is found but btnChat is not, the break at btnChat keeps
    // btnChat's id and the message names that resource.
    missingId: {
      id = R.id.banner;
      ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.layoutInfos;
      LinearLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tvNameAge;
      TextView tvNameAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAge == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast still throws ClassCastException if
      // the root is not a CardView.
      return new ItemCardBinding((CardView) rootView, banner, btnChat, distance, layoutInfos, menu,
          summary, tvNameAge);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
