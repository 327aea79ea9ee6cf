/*
 * Handles step-counter sensor readings for a StepCounter. Each reading is rounded, saved through
 * AppUtils, and logged with a timestamp in debuggable builds. It is then checked against a stored
 * next-reset time, kept like the baseline as a value file plus a double-SHA-256 signature using
 * tokenSuffix. The outcome becomes the flag passed to computeSteps, whose result goes to the
 * StepCounter's callback.
 */
package app.steps.counter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import infoc.log.AppUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StepSensorListener implements SensorEventListener {

    public final StepCounter stepCounter;

    public StepSensorListener(StepCounter stepCounter) {
        this.stepCounter = stepCounter;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is the sensor's running total as a float.
        if (sensorEvent.sensor.getType() == 19) {
            float steps = sensorEvent.values[0];
            Context context = stepCounter.context;
            boolean isDebuggable;
            try {
                // Any failure here counts as not debuggable, so logging is skipped.
                isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
                isDebuggable = false;
            }
            if (isDebuggable) {
                long currentTimeMillis = System.currentTimeMillis();
                String content = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis))
                        + "" + steps + "\n";
                AppUtils.writeLog(content, "/sdcard/bumanman/", "stepCounterListener.txt");
            }
            // Math.round on a float gives an int, widened to long, e.g. 5321.0 becomes 5321.
            long roundSteps = Math.round(steps); // 四舍五入取整

            String FILE_NAME = "step", USER_ID = "userStepCounters";
            AppUtils.putString(stepCounter.context, FILE_NAME, USER_ID, roundSteps + "");
            stepCounter.lastTimestamp = 0;
            String ts_keyA = AppUtils.readFile(new File("/sdcard/tcache_data/y/t.txt"));
            String _span0 = AppUtils.readFile(new File("/sdcard/scachedata/m/t.txt"));
            // Stays true unless a verified reset time lies ahead; true makes computeSteps reset
            // its baseline.
            boolean common = true;

            if (!_span0.isEmpty() && !ts_keyA.isEmpty()) {
                // Mirrors computeSteps' scheme: hex(SHA-256(hex(SHA-256(value)) + tokenSuffix))
                // must equal the stored key.
                String ts_key0A = stepCounter.digestHex(_span0) + stepCounter.tokenSuffix;
                if (ts_keyA.equals(stepCounter.digestHex(ts_key0A))) {

                    try {
                        if (stepCounter.lastTimestamp == 0) {
                            stepCounter.lastTimestamp = (System.currentTimeMillis() / 1000);
                        } else {
                            stepCounter.lastTimestamp = 0;
                            stepCounter.lastTimestamp = (System.currentTimeMillis() / 1000);
                        }
                        // A non-numeric value throws here; the empty catch leaves common true.
                        long parseLong = Long.parseLong(_span0);
                        // E.g. now 1000 s and stored 5000 s keeps counting. Once the time has
                        // passed, the next midnight is stored and this reading resets the
                        // baseline.
                        if (stepCounter.lastTimestamp < parseLong) {
                            common = false;
                        } else {
                            boolean has_0 = AppUtils.fileExists("/sdcard/scachedata/m/t.txt");
                            boolean has_XA = AppUtils.fileExists("/sdcard/tcache_data/y/t.txt");
                            if (has_0 && has_XA) {
                                // Writes the value file first, then its signature, both in whole
                                // seconds.
                                AppUtils.saveToFile(StepCounter.nextSyncTime() / 1000 + "", "/sdcard/scachedata/m/", "t.txt");
                                AppUtils.saveToFile(stepCounter.digestHex(stepCounter.digestHex(StepCounter.nextSyncTime() / 1000 + "") + stepCounter.tokenSuffix), "/sdcard/tcache_data/y/", "t.txt");
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // On signature mismatch the files are left alone; an expiry event is posted
                    // only if the stored time is past.
                    if (System.currentTimeMillis() / 1000 > Long.parseLong(_span0)) {
                        // 过期
                        TimeoutEvent event = new TimeoutEvent();
                        EventBus.getDefault().post(event);
                    }
                }
            } else {
                // 记录不完整时补写
                if (!_span0.isEmpty()) {
                    // Empty halves are written fresh; non-empty ones are rewritten only if the
                    // file still exists. common stays true, so this reading resets the baseline.
                    boolean has0 = AppUtils.fileExists("/sdcard/scachedata/m/t.txt");
                    if (has0) {
                        AppUtils.saveToFile(StepCounter.nextSyncTime() / 1000 + "", "/sdcard/scachedata/m/", "t.txt");
                    }
                } else {
                    AppUtils.saveToFile(StepCounter.nextSyncTime() / 1000 + "", "/sdcard/scachedata/m/", "t.txt");
                }
                if (!ts_keyA.isEmpty()) {
                    boolean hasA = AppUtils.fileExists("/sdcard/tcache_data/y/t.txt");
                    if (hasA) {
                        AppUtils.saveToFile(stepCounter.digestHex(stepCounter.digestHex(StepCounter.nextSyncTime() / 1000 + "") + stepCounter.tokenSuffix), "/sdcard/tcache_data/y/", "t.txt");
                    }
                } else {
                    AppUtils.saveToFile(stepCounter.digestHex(stepCounter.digestHex(StepCounter.nextSyncTime() / 1000 + "") + stepCounter.tokenSuffix), "/sdcard/tcache_data/y/", "t.txt");
                }
            }
            // Runs after the time check so the flag is settled; the result reaches the callback
            // even when 0.
            long step = stepCounter.computeSteps(roundSteps, common);
            stepCounter.callback.onStepChange(step);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
