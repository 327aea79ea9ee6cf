/*
 * Fixed lookup from remote script URLs to local file names, filled in the constructor; each script
 * exists under two URL paths, and the second path maps to its own distinct file name.
 */
package app.http;

import java.util.HashMap;

public final class UrlFileMap extends HashMap<String, String> {

    public UrlFileMap() {
        put("https://cdn.example/cmplaysdk/loader.js", "loader.js");
        put("https://cdn.example/cmplaysdk2/loader.js", "loader2.js");
        put("https://cdn.example/cmplaysdk/cm/cmplay.2e834.js", "cmplay.2e834.js");
        put("https://cdn.example/cmplaysdk2/cm/cmplay.2e834.js", "cmplay.2e834_2.js");
    }
}
