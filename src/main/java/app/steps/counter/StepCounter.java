/*
 * Turns the cumulative step-counter reading into steps added since a stored baseline and publishes
 * the outcome. start registers a StepSensorListener, which calls computeSteps on each reading.
 * computeSteps keeps the baseline in a plain text file plus a signature file: hex SHA-256 of the
 * value, signSuffix appended, hashed again. A reading is only counted while that pair matches. An
 * empty half is rewritten from the current reading, and a mismatch yields zero. Results go out as
 * StepRecord and OverLimitEvent posts on the default EventBus, and the listener hands the returned
 * number to the callback.
 */
package app.steps.counter;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import infoc.log.AppUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StepCounter {
    /**
     * Created in the constructor and registered in start; it calls back into computeSteps and
     * reads context, callback and tokenSuffix from here.
     */
    public SensorEventListener sensorListener;
    public SensorManager sensorManager;
    public Context context;
    public StepListener callback;
    public StepListener stepListener;
    /**
     * Appended to the hex digest of the step value before the second hash; changing it makes every
     * stored signature stop matching.
     */
    public String signSuffix = "";
    /**
     * Same role for the reset-time file pair checked by StepSensorListener.
     */
    public String tokenSuffix = "";
    /**
     * Created by start and reused for every post, so subscribers receive the same object with its
     * fields overwritten.
     */
    public StepRecord stepRecord;
    /**
     * Seconds since the epoch, set by StepSensorListener while it checks the stored reset time.
     */
    public long lastTimestamp = 0L;

    public StepCounter(Context context, Activity activity, StepListener callback) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        sensorListener = new StepSensorListener(this);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns steps added since the baseline, or 0. steps is the rounded sensor total. now is
     * false only while a verified next-reset time still lies ahead; true moves the baseline to
     * this reading.
     */
    public final long computeSteps(long steps, boolean now) {
        // Non-positive readings return at once, touching no files.
        if (steps <= 0) {
            return 0;
        }
        String sign_1 = AppUtils.readFile(new File("/sdcard/pcache_data/w/s.txt"));
        String step_tmp_0 = AppUtils.readFile(new File("/sdcard/bcachedata/j/s.txt"));
        // Both halves non-empty means verify; otherwise the else branch rebuilds the pair from
        // this reading and counts nothing.
        if (!sign_1.isEmpty() && !step_tmp_0.isEmpty()) {
            // Any signature mismatch returns 0 without touching either file.
            if (sign_1.equals(digestHex(digestHex(step_tmp_0) + this.signSuffix))) {
                // Reset: the current total becomes the new baseline, so counting restarts. E.g. a
                // total of 5000 is stored, and the record carries 0 steps.
                if (now) {
                    boolean has_B = AppUtils.fileExists("/sdcard/bcachedata/j/s.txt");
                    boolean has_A = AppUtils.fileExists("/sdcard/pcache_data/w/s.txt");
                    // Rewrites only when both files still exist, writing the value before its
                    // signature.
                    if (has_B && has_A) {
                        AppUtils.saveToFile(steps + "", "/sdcard/bcachedata/j/", "s.txt");
                        AppUtils.saveToFile(digestHex(digestHex(steps + "") + this.signSuffix), "/sdcard/pcache_data/w/", "s.txt");
                    }
                    stepRecord.steps = 0L;
                    stepRecord.tag = step_tmp_0 + "--" + now;
                    // timestamp carries the raw sensor total, not a time.
                    stepRecord.timestamp = steps;
                    EventBus.getDefault().post(stepRecord);
                    return 0;
                } else {
                    // An unparseable baseline leaves last_steps at 0, so the whole reading counts
                    // as added steps.
                    long last_steps = 0;
                    try {
                        last_steps = Long.parseLong(step_tmp_0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A reading below the baseline, e.g. baseline 8000 and reading 300, re-stores
                    // the reading as baseline, posts an OverLimitEvent and returns 0.
                    if (last_steps > steps) {
                        boolean has_B = AppUtils.fileExists("/sdcard/bcachedata/j/s.txt");
                        boolean has_A = AppUtils.fileExists("/sdcard/pcache_data/w/s.txt");
                        if (has_B && has_A) {
                            AppUtils.saveToFile(steps + "", "/sdcard/bcachedata/j/", "s.txt");
                            AppUtils.saveToFile(digestHex(digestHex(steps + "") + this.signSuffix), "/sdcard/pcache_data/w/", "s.txt");
                        }
                        OverLimitEvent event = new OverLimitEvent();
                        event.overLimit = true;
                        EventBus.getDefault().post(event);
                        stepRecord.steps = 0L;
                        stepRecord.tag = step_tmp_0 + "" + now;
                        stepRecord.timestamp = steps;
                        EventBus.getDefault().post(stepRecord);
                        return 0;
                    }
                    // E.g. baseline 4000 and reading 4250 give 250, also stored through AppUtils
                    // under key userStep.
                    long step_add = steps - last_steps;
                    AppUtils.putString(this.context, "step", "userStep", "" + step_add);
                    if (stepRecord == null) {
                        stepRecord = new StepRecord();
                    }
                    stepRecord.steps = step_add;
                    stepRecord.tag = step_tmp_0 + "--" + now;
                    stepRecord.timestamp = steps;
                    EventBus.getDefault().post(stepRecord);
                    return step_add;
                }
            } else {
                return 0;
            }
        } else {
            // Each half is written when empty, or, when non-empty, only if its file still exists.
            if (!sign_1.isEmpty()) {
                boolean has_A = AppUtils.fileExists("/sdcard/pcache_data/w/s.txt");
                if (has_A) {
                    AppUtils.saveToFile(digestHex(digestHex(steps + "") + this.signSuffix), "/sdcard/pcache_data/w/", "s.txt");
                }
            } else {
                AppUtils.saveToFile(digestHex(digestHex(steps + "") + this.signSuffix), "/sdcard/pcache_data/w/", "s.txt");
            }
            if (!step_tmp_0.isEmpty()) {
                boolean has_B = AppUtils.fileExists("/sdcard/bcachedata/j/s.txt");
                if (has_B) {
                    AppUtils.saveToFile(steps + "", "/sdcard/bcachedata/j/", "s.txt");
                }
            } else {
                AppUtils.saveToFile(steps + "", "/sdcard/bcachedata/j/", "s.txt");
            }
        }
        return 0;
    }

    public void start() {
        // Created before registering so the first reading finds a record to fill.
        stepRecord = new StepRecord();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Type 19 is Sensor.TYPE_STEP_COUNTER, the total steps since boot; the rate 0 passed below
        // is SENSOR_DELAY_FASTEST.
        final Sensor stepCounterSensor = sensorManager.getDefaultSensor(19);
        if (sensorManager != null && stepCounterSensor != null) {
            sensorManager.registerListener(sensorListener, stepCounterSensor, 0);
        } else {
            // Without the sensor nothing is registered and the callback is told instead.
            callback.onDevicesNotUseStepCounter();
        }
    }

    /**
     * Lowercase hex of the SHA-256 of the UTF-8 bytes, always 64 characters; both checked
     * exceptions are rethrown unchecked.
     */
    public String digestHex(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder out = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            int n = b & 255;
            // Pads single-digit bytes, e.g. 0x0a becomes 0a rather than a.
            if (n < 16) {
                out.append("0");
            }
            out.append(Integer.toHexString(n));
        }
        return out.toString();
    }

    /**
     * Next local midnight plus three seconds, in milliseconds. The millisecond field keeps the
     * current value, which the callers drop by dividing by 1000.
     */
    public static Long nextSyncTime() {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DATE, 1);

        long time0 = cal.getTimeInMillis();
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return time0 + 3000; // 缓冲三秒
    }
}
