/*
 * Measures how long a player actively touches the current game and schedules a report of that
 * time. startPlay resets the counters for a new game. Each down or move touch adds the time since
 * the previous touch, as long as that gap is under one minute. Once five seconds have been
 * counted, a report task is scheduled, and rescheduled, for ten seconds after the latest touch.
 * reportNow runs any pending task immediately, and the static helpers let other classes read and
 * set the counters.
 */
package game.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import util.logging.Logger;

import java.util.concurrent.TimeUnit;

public class PlayTimeReporter {
  /**
   * Gaps of one minute or longer count as idle and add nothing.
   */
  public static final long MAX_GAP_MILLIS = TimeUnit.MINUTES.toMillis(1);

  /**
   * The holder class gives lazy creation of the single instance through class initialisation.
   */
  private static final class PlayTimeHolder {
    public static final PlayTimeReporter INSTANCE = new PlayTimeReporter();
  }

  class PlayRecord {
    public String gameId;
    public String gameName;
    public int seconds;

    public PlayRecord(String gameId, String gameName, int seconds) {
      this.gameId = gameId;
      this.gameName = gameName;
      this.seconds = seconds;
    }
  }

  public long lastTickMillis = 0L;
  public long playedMillis = 0L;

  public String gameId = "";
  public String gameName = "";
  public Handler mainHandler = new Handler(Looper.getMainLooper());
  public Runnable pendingReport;
  /**
   * Added to playedMillis in getPlayedSeconds; within this class, only startPlay and
   * setBaseSeconds change it.
   */
  public int baseSeconds = 0;

  public static PlayTimeReporter getInstance() {
    return PlayTimeHolder.INSTANCE;
  }

  /**
   * Only ACTION_DOWN and ACTION_MOVE count; up and cancel events add no time.
   */
  public synchronized void onTouchEvent(MotionEvent event) {
    final int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
      accumulatePlayTime();
    }
  }

  public final void accumulatePlayTime() {
    // No play time is counted until startPlay has supplied a game name.
    if (TextUtils.isEmpty(gameName)) {
      Logger.instance.error("gamesdk_playstat", "missed info " + gameName);
      return;
    }
    final long nowMillis = SystemClock.uptimeMillis();
    final long touchGap = nowMillis - lastTickMillis;
    // The first touch after startPlay sees a gap equal to uptime since boot, because
    // lastTickMillis is 0, so it adds nothing once the device has been up for a minute. Touches
    // 1000 ms apart each add 1000; a 90 s pause adds nothing but restarts timing from that touch.
    if (touchGap < MAX_GAP_MILLIS) {
      playedMillis += touchGap;
    }
    lastTickMillis = nowMillis;

    // From 5 seconds on, every counted touch cancels the previous task and posts a new one holding
    // the current whole seconds; for example, 7400 ms gives 7.
    if (playedMillis >= 5 * 1000) {
      mainHandler.removeCallbacks(pendingReport);
      PlayRecord record = new PlayRecord(gameId, gameName, (int) (playedMillis / 1000));
      pendingReport = new ReportTask(this, record);
      // reschedule the report so that it runs 10 seconds after the last touch
      mainHandler.postDelayed(pendingReport, 10 * 1000);
    }
  }

  /**
   * Runs the report now, on the caller's thread. The task clears pendingReport, so a second call
   * reports nothing.
   */
  public synchronized void reportNow() {
    if (pendingReport != null) {
      Logger.instance.info("gamesdk_playstat", "report now");

      mainHandler.removeCallbacks(pendingReport);
      pendingReport.run();
    }
  }

  public synchronized void startPlay(String gameId, String gameName) {
    Logger.instance.info("gamesdk_playstat", "start play " + gameName);

    this.gameId = gameId;
    this.gameName = gameName;

    playedMillis = 0L;
    lastTickMillis = 0L;
    baseSeconds = 0;
  }

  /**
   * A setter that returns the value it stored.
   */
  public static int setBaseSeconds(PlayTimeReporter reporter, int baseSeconds) {
    reporter.baseSeconds = baseSeconds;
    return baseSeconds;
  }

  public static int getBaseSeconds(PlayTimeReporter reporter) {
    return reporter.baseSeconds;
  }

  public static long setLastTickMillis(PlayTimeReporter reporter, long lastTickMillis) {
    reporter.lastTickMillis = lastTickMillis;
    return lastTickMillis;
  }

  public static long setPlayedMillis(PlayTimeReporter reporter, long playedMillis) {
    reporter.playedMillis = playedMillis;
    return playedMillis;
  }

  public static Runnable setPendingReport(PlayTimeReporter reporter, Runnable pendingReport) {
    reporter.pendingReport = pendingReport;
    return pendingReport;
  }

  public static String getGameName(PlayTimeReporter reporter) {
    return reporter.gameName;
  }

  /**
   * For example, a base of 30 and 7400 ms played gives 37.
   */
  public synchronized int getPlayedSeconds() {
    return baseSeconds + (int) (playedMillis / 1000);
  }
}
