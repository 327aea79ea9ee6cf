/*
 * Reads an InputStream fully into a String.
 */
package com.talvinex.bumanman.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTools {

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
        // Decoding happens only after all bytes are collected, so a multi-byte character split
        // across two 4096-byte reads still decodes correctly.
        return out.toString("UTF-8");
    }
}
