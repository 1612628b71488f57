package callback;

import android.view.View;

/**
 * A click listener that hands the click on to a binding, with the number the binding gave this
 * listener, so one binding can tell its listeners apart.
 */
public final class ClickListener implements View.OnClickListener {
  private final ClickCallback callback;
  private final int sourceId;

  public ClickListener(ClickCallback callback, int sourceId) {
    this.callback = callback;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    callback.onClick(sourceId, view);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
