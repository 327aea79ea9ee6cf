/*
 * Events a rewarded video ad reports back: reward verified, error, shown, skipped and closed.
 */
package app.ad;

public interface AdRewardCallback {

    void onRewardVerified();

    void onVideoError();

    void onAdClose();

    void onAdShow();

    void onSkippedVideo();
}
