/*
 * Converts a step count into calorie and kilometre strings with fixed factors, using Locale.US
 * formatting.
 */
package com.talvinex.bumanman.util;

import java.util.Locale;

/** Estimates from a step count: 0.7 m per step, 0.04 kcal per step. */
public class SportUtil {

    public static String getCalorieByStep(int step) {
        // Example: 1000 steps × 0.04 = "40.0". Locale.US keeps '.' as the decimal mark.
        return String.format(Locale.US, "%.1f", step * 0.04f);
    }

    /** Kilometres with a '.' decimal point, so Float.valueOf can read it back. */
    public static String getDistanceByStep(int step) {
        // Example: 1000 steps × 0.7 = 700 m, which gives "0.70".
        return String.format(Locale.US, "%.2f", step * 0.7f / 1000);
    }
}
