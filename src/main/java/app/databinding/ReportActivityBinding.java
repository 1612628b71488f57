/*
 * Declares the typed fields for report_activity: a back button, a description input, a list and a
 * submit label. A data-binding subclass fills them from the views it looks up. inflate builds the
 * tree with no parent through the base class, using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Holder for R.layout.report_activity. submitButton is the title bar's submit word.
 */
public abstract class ReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitButton;

  /**
   * The parameters arrive in alphabetical field order, not layout order, so the subclass casts its
   * slots to match.
   */
  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, EditText descriptionInput, RecyclerView recyclerView,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.descriptionInput = descriptionInput;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the returned root.
    return inflateInternal(inflater, R.layout.report_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
