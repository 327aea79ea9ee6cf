/*
 * Quit confirmation dialog for an H5 game that shows a game recommendation view chosen by
 * dialogType and SDK state, an optional tip, and a feed ad. onCreate builds the views and starts
 * the ad. show sizes the window to 83% of the screen width and reports the display. Each button
 * click reports its action, calls back and dismisses. The recommendation start listeners read the
 * type and callback through the static accessors, then dismiss the dialog and launch the chosen
 * game.
 */
package app.quit;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.ads.FeedAdController;
import app.ads.H5GameExitDialogListener;
import app.http.DeviceUtils;
import app.http.SdkState;
import app.report.GameExitReport;

import com.cmcm.cmgame.QuitRecommendListView;
import com.cmcm.cmgame.QuitRecommendView;
import com.talvinex.bumanman.R;
import com.cmcm.cmgame.activity.H5GameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog used to display quit game information.
 */
public class QuitGameDialog extends Dialog implements View.OnClickListener {

    /**
     * 1 selects QuitRecommendView and 2 selects QuitRecommendListView; any other value shows no
     * recommendation view. The value is also the type byte in every GameExitReport.
     */
    public int dialogType = 1;
    public TextView cancelButton;
    public TextView quitButton;
    public TextView exitTip;
    public TextView recommendTip;
    public ImageView closeButton;
    public ViewGroup recommendLayout;
    public ViewGroup adContainer;
    public LinearLayout buttonLayout;
    public View divider;
    public List<String> recommendGames = new ArrayList<>();
    public QuitDialogCallback callback = null;
    public String source = "";
    public String adPosition = "";

    public QuitGameDialog(
            Context context,
            int i,
            List<String> list,
            String source,
            String adPosition,
            QuitDialogCallback callback
    ) {
        super(context, android.R.style.Theme_Dialog);
        // The field initializer has already set dialogType to 1, so this check always passes and
        // the argument is stored as given, including values other than 1 or 2.
        if (dialogType == 1 || dialogType == 2) {
            dialogType = i;
        }
        // A null or empty list leaves recommendGames empty; otherwise the elements are copied into
        // this dialog's own list.
        if (!(list == null || list.isEmpty())) {
            this.recommendGames.addAll(list);
        }
        this.callback = callback;
        this.source = source;
        this.adPosition = adPosition;
    }

    /**
     * Static accessors used by the recommendation start listeners.
     */
    public static int getDialogType(QuitGameDialog quitGameDialog) {
        return quitGameDialog.dialogType;
    }

    public static QuitDialogCallback getCallback(QuitGameDialog quitGameDialog) {
        return quitGameDialog.callback;
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal path, button clicks included, so the ad is dismissed before the
        // dialog.
        FeedAdController.getInstance().dismissAd();
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Quit reports code 3 and then exits the game activity held by the callback. The callback
        // must be an H5GameExitDialogListener or the cast throws.
        if (view.getId() == R.id.cmgame_sdk_tv_quit_btn) {
            new GameExitReport().report((byte) 3, (byte) dialogType, source);
            QuitDialogCallback quitDialogListener = callback;
            if (quitDialogListener != null) {
                H5GameActivity.exitGame(((H5GameExitDialogListener) quitDialogListener).activity);
            }
        } else if (view.getId() == R.id.cmgame_sdk_tv_cancel_btn) {
            // Cancel reports code 4 before calling onCancel; the close icon calls onCancel without
            // a report.
            new GameExitReport().report((byte) 4, (byte) dialogType, source);
            if (callback != null) {
                ((H5GameExitDialogListener) callback).onCancel();
            }
        } else if (view.getId() == R.id.cmgame_sdk_iv_close_btn) {
            if (callback != null) {
                ((H5GameExitDialogListener) callback).onCancel();
            }
        }
        // Every click ends here, including unknown ids.
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(R.layout.cmgame_sdk_dialog_game_quit);

        cancelButton = findViewById(R.id.cmgame_sdk_tv_cancel_btn);
        quitButton = findViewById(R.id.cmgame_sdk_tv_quit_btn);
        closeButton = findViewById(R.id.cmgame_sdk_iv_close_btn);
        recommendLayout = findViewById(R.id.cmgame_sdk_game_recommend_layout);
        exitTip = findViewById(R.id.cmgame_sdk_tv_tv_exit_tip);
        recommendTip = findViewById(R.id.cmgame_sdk_tv_tv_recommend_tip);
        divider = findViewById(R.id.cmgame_sdk_line);
        buttonLayout = findViewById(R.id.cmgame_sdk_buttonlayout);
        // Read before the branch and used for the exit tip below; it must not be null, or isEmpty
        // throws.
        String tipData = SdkState.tag;
        ViewGroup viewGroup = null;
        // When the SDK state is disabled, the divider, recommendation tip and recommendation area
        // are hidden (8 is View.GONE). The button row then gets margins of 90, 210, 90 and 160 dp
        // for left, top, right and bottom.
        if (!SdkState.enabled) {
            divider.setVisibility(8);
            recommendTip.setVisibility(8);
            recommendLayout.setVisibility(8);
            ((LinearLayout.LayoutParams) buttonLayout.getLayoutParams()).setMargins(
                    (int) DeviceUtils.dpToPx(getContext(), 90.0f),
                    (int) DeviceUtils.dpToPx(getContext(), 210.0f),
                    (int) DeviceUtils.dpToPx(getContext(), 90.0f),
                    (int) DeviceUtils.dpToPx(getContext(), 160.0f)
            );
        } else {
            int i = dialogType;
            if (i != 1) {
                if (i == 2) {
                    viewGroup = new QuitRecommendListView(getContext(), null);
                    ((QuitRecommendListView) viewGroup).setShowData(recommendGames);
                    ((QuitRecommendListView) viewGroup).setGameStartListener(new RecommendListStartListener(this));
                }
            } else {
                viewGroup = new QuitRecommendView(getContext(), null);
                ((QuitRecommendView) viewGroup).setShowData(recommendGames);
                ((QuitRecommendView) viewGroup).setGameStartListener(new RecommendViewStartListener(this));
            }
            if (viewGroup != null) {
                recommendLayout.addView(viewGroup);
            }
        }

        // The tip is shown only when it is non-empty and at most 60 characters; a 61-character tip
        // is hidden.
        if (!tipData.isEmpty() && tipData.length() <= 60) {
            exitTip.setVisibility(View.VISIBLE);
            exitTip.setText(Html.fromHtml(tipData));
        } else {
            exitTip.setVisibility(View.GONE);
        }
        recommendTip.setText(Html.fromHtml(getContext().getResources().getString(R.string.cmgame_sdk_label_game_recommend)));
        cancelButton.setBackgroundDrawable(ResourcesCompat.getDrawable(
                getContext().getResources(),
                R.drawable.cmgame_sdk_bg_quit_cancel_2_selector, null
        ));
        quitButton.setBackgroundDrawable(ResourcesCompat.getDrawable(
                getContext().getResources(),
                R.drawable.cmgame_sdk_bg_quit_confirm_2_selector, null
        ));
        cancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cmgame_sdk_game_yellow));
        quitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cmgame_sdk_game_red));
        adContainer = findViewById(R.id.cmgame_sdk_ad_container);
        // The ad uses the source and ad position given to the constructor and needs adContainer to
        // be looked up first.
        FeedAdController.getInstance().showAd(adContainer, source, adPosition);
        cancelButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        if(getWindow()!=null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // On a 1080 px wide screen the dialog becomes 896 px wide (1080 × 0.83 = 896.4,
            // truncated).
            layoutParams.width = (int) (((double) getContext().getResources().getDisplayMetrics().widthPixels) * 0.83d);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
        }
        // Code 1 is reported after the window is shown.
        new GameExitReport().report((byte) 1, (byte) dialogType, source);
    }

    /**
     * 退出弹窗的回调
     */
    public interface QuitDialogCallback {
        /**
         * Only onCancel is declared here, yet the quit path and the start listeners cast the
         * callback to H5GameExitDialogListener to reach its activity.
         */
        void onCancel();
    }
}
