package ui.refresh.spinner;

import android.view.View;

import com.cmcm.cmgame.misc.view.RefreshNotifyView;

/**
 * Click listener for a {@link RefreshNotifyView}, which will notify the listener if
 * set.
 */
public class RefreshClickListener implements View.OnClickListener {

  public final RefreshNotifyView.OnRefreshClickListener listener;

  /**
   * The view argument is not kept; only the listener is stored, and it may be null.
   */
  public RefreshClickListener(RefreshNotifyView view, RefreshNotifyView.OnRefreshClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // A null listener makes the click a no-op.
    if (listener != null) {
      listener.onRefreshClick();
    }
  }
}
