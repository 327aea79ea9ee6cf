/*
 * Holds one SharedPreferences in a static field; it stays null until some caller assigns it.
 */
package infoc.log;

import android.content.SharedPreferences;

public class InfocPrefs {
    public static SharedPreferences preferences;
}
