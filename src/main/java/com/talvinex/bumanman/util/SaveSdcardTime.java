/*
 * Writes a seconds value to one file and a two-pass digest of it, with tokenSuffix added, to a
 * second file.
 */
package com.talvinex.bumanman.util;

import app.steps.counter.StepCounter;
import infoc.log.AppUtils;

/**
 * Writes the day-boundary time (seconds) and its signature in the files StepSensorListener checks.
 */
public class SaveSdcardTime {

    public static void saveTime(long seconds) {
        // Built with all nulls here just to reach digestHex and tokenSuffix.
        StepCounter signer = new StepCounter(null, null, null);
        AppUtils.saveToFile(seconds + "", "/sdcard/scachedata/m/", "t.txt");
        // Stores digestHex(digestHex(seconds) + tokenSuffix), not the raw value.
        AppUtils.saveToFile(signer.digestHex(signer.digestHex(seconds + "") + signer.tokenSuffix), "/sdcard/tcache_data/y/", "t.txt");
    }
}
