/*
 * Reads a text file from the app's assets and returns its content as one string. It returns null
 * when the context is null or when opening or reading fails.
 */
package app.http;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetText(Context context, String assetFileName) {
        if (context == null) {
            return null;
        }
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            is = context.getAssets().open(assetFileName);
            if (is == null) {
                return null;
            }

            // An InputStreamReader without a charset decodes with the platform default.
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            String result;
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            // readLine drops line terminators and none are added back, so lines a and b come back
            // as ab.
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }

            result = stringBuilder.toString();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close has its own try, so a failure closing one object does not skip the
            // others, and exceptions here are ignored.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ex2) {
                // 资源释放失败，一般不予处理
            }
            try {
                if (isr != null) {
                    isr.close();
                }
            } catch (Exception ex2) {
                // 资源释放失败，一般不予处理
            }
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception ex2) {
                // 资源释放失败，一般不予处理
            }
        }

        // Reached only after an exception, once its stack trace has been printed.
        return null;
    }

}
