/*
 * Shows a count of remaining seconds on a Chronometer as zero-padded hours:minutes:seconds text.
 * The count lives in remainingSeconds. setRemainingSeconds and refreshText write its formatted
 * value into the view. The static helpers let code holding a view read, assign or step down the
 * count without touching the text.
 */
package com.talvinex.bumanman.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import app.image.glide.CountDownTickListener;

import java.text.SimpleDateFormat;

public class CountDownView extends Chronometer {

    public long remainingSeconds;

    public void setTimeFormat(String sd) {
        SimpleDateFormat mFormat = new SimpleDateFormat(sd);
    }

    /**
     * Created during field initialization, after the superclass constructor. Only the constructor
     * that takes an AttributeSet registers it as the tick listener.
     */
    public OnChronometerTickListener tickListener = new CountDownTickListener(this);


    public CountDownView(Context context) {
        super(context);
    }

    public static long getRemainingSeconds(CountDownView view) {
        return view.remainingSeconds;
    }

    // Returns the value before it is decremented
    public static long decrementRemainingSeconds(CountDownView view) {
        return view.remainingSeconds--;
    }

    public static long assignRemainingSeconds(CountDownView view, long remainingSeconds) {
        view.remainingSeconds = remainingSeconds;
        return remainingSeconds;
    }

    public static void refreshText(CountDownView view) {
        view.setText(view.formatTime(view.remainingSeconds));
    }

    public static void notifyTimeComplete(CountDownView view) {
    }

    public void setRemainingSeconds(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        setText(formatTime(this.remainingSeconds));
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SimpleDateFormat("hh:mm:ss");
        setOnChronometerTickListener(tickListener);
    }

    /**
     * Example: 3725 gives hour 1, minute 125 / 60 = 2 and second 5, so the result is "01:02:05".
     * Hours are not wrapped at 24.
     */
    public String formatTime(long time) {
        StringBuilder text = new StringBuilder();
        long hour = time / 3600;
        text.append( ((hour > 9) ? hour + "" : "0" + hour) + ":");
        long minute = (time % 3600) / 60;
        text.append( ((minute > 9) ? minute + "" : "0" + minute) + ":");
        long second = (time % 3600) % 60;
        text.append( ((second > 9) ? second + "" : "0" + second));
        return text.toString();
    }



    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
    }

    public interface OnTimeCompleteListener {

    }

}
