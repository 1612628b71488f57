/*
 * View binding for an item with two buttons, two images, and name and address text under a
 * LinearLayoutCompat root. bind resolves the six children in a fixed order and either returns them
 * all or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSayHiBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSayHi;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNameAge;

  private ItemSayHiBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnSayHi, @NonNull ShapeableImageView image1,
      @NonNull ShapeableImageView image2, @NonNull TextView tvAddress,
      @NonNull TextView tvNameAge) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSayHi = btnSayHi;
    this.image1 = image1;
    this.image2 = image2;
    this.tvAddress = tvAddress;
    this.tvNameAge = tvNameAge;
  }

  @NonNull
  public static ItemSayHiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both buttons are missing, only
      // btnContinue is named, because the search stops there.
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSayHi;
      TextView btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The field image2 is found through the id image_2, while image1 uses the id image1.
      // Renaming either id in the layout means changing the matching line here.
      id = R.id.image_2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNameAge;
      TextView tvNameAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAge == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type fails with
      // ClassCastException after all children were found.
      return new ItemSayHiBinding((LinearLayoutCompat) rootView, btnContinue, btnSayHi, image1,
          image2, tvAddress, tvNameAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
