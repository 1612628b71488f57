/*
 * View binding for edit_photo_activity. It holds the LinearLayout root and five children: the done
 * button, back image, title bar, head-image editor and title text. inflate always inflates
 * detached, adds the result to the parent when asked, then calls bind. bind resolves each child by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.widget.EditHeadImgView;

public final class EditPhotoActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final EditHeadImgView headImageView;

  @NonNull
  public final TextView tvTitle;

  private EditPhotoActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull EditHeadImgView rvHeadImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    // The view's id is rvHeadImg, but it is exposed as the field headImageView.
    this.headImageView = rvHeadImg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than the parent.
    // The addView below attaches it instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnDone, ivBack, layoutTitle, rvHeadImg, tvTitle. If btnDone is
    // found but ivBack is not, id still holds ivBack's id, so the message names ivBack.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvHeadImg;
      EditHeadImgView rvHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be a
      // LinearLayout.
      return new EditPhotoActivityBinding((LinearLayout) rootView, btnDone, ivBack, layoutTitle,
          rvHeadImg, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
