/*
 * View binding for a summary item. bind checks four children (info text, photo, summary and
 * name-age text) under a LinearLayoutCompat root and stores them in final fields. Each lookup
 * writes its id first, so when one returns null the labelled block is left with that id still set,
 * and it is reported by resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSummaryBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView infos;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvNameAge;

  private ItemSummaryBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView infos,
      @NonNull ShapeableImageView ivPhoto, @NonNull TextView summary,
      @NonNull TextView tvNameAge) {
    this.rootView = rootView;
    this.infos = infos;
    this.ivPhoto = ivPhoto;
    this.summary = summary;
    this.tvNameAge = tvNameAge;
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants. A view with the right id but the wrong
    // type fails at the generic assignment with ClassCastException rather than returning null.
    missingId: {
      id = R.id.infos;
      TextView infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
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

      // Reached only when all four lookups succeeded.
      return new ItemSummaryBinding((LinearLayoutCompat) rootView, infos, ivPhoto, summary,
          tvNameAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
