/*
 * View binding for a like item whose root is a RatioCardView. bind finds the like icon, photo,
 * location and name children by id, in that order, and wraps them together with the root. The
 * first child that is not found ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import net.soulwolf.widget.ratiolayout.widget.RatioCardView;

public final class ItemLikeBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private ItemLikeBinding(@NonNull RatioCardView rootView, @NonNull ImageView ivLike,
      @NonNull ShapeableImageView ivPhoto, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivPhoto = ivPhoto;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return, so reaching the code after the block means the
    // value left in id was not found under the root.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RatioCardView, even when every child
      // was found.
      return new ItemLikeBinding((RatioCardView) rootView, ivLike, ivPhoto, tvLocation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
