/*
 * Base data binding for a title-and-list layout. It holds a RecyclerView, a back image and a title
 * text as final fields, which the subclass fills from its binding slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvRegTitle;

  protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView titleBack, TextView tvRegTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.tvRegTitle = tvRegTitle;
  }
}
