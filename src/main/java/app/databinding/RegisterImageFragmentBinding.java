/*
 * View binding for the register image screen. inflate builds the register_image_fragment layout,
 * bind finds its back button and head image, and getRoot returns the ConstraintLayout root for the
 * caller to display. inflate always goes through bind, so a missing child throws there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RegisterImageFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivHeadImg;

  private RegisterImageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivHeadImg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeadImg = ivHeadImg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent. parent still supplies layout parameters, and the root is added by hand
    // afterwards.
    View root = inflater.inflate(R.layout.register_image_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeadImg;
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      return new RegisterImageFragmentBinding((ConstraintLayout) rootView, ivBack, ivHeadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
