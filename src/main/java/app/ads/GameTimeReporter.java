/*
 * Sends one play-time report per recorded start. When lastStartTime holds a start time, it reports
 * the elapsed milliseconds with game, scene, version, network type and an X5 flag, then clears the
 * start.
 */
package app.ads;

import app.gamelist.CmGameUtils;
import app.http.SdkState;
import app.report.BaseReport;
import app.report.GameTimeReport;

public class GameTimeReporter {
    public long lastStartTime = 0L;
    
    public void reportGameTime(String gameName, String gameVersion, String sceneId, boolean x5Support) {
        // Zero means no start is recorded, so a second call without a new start sends nothing.
        if (lastStartTime > 0L) {
            long elapsed = System.currentTimeMillis() - lastStartTime;
            int spanTime = (int) elapsed;

            // X5 support is sent as 2 and its absence as 1.
            int x5Flag = x5Support ? 2 : 1;
        	
            BaseReport report = new GameTimeReport();
            byte network = (byte) CmGameUtils.getNetworkType(SdkState.appContext);
            report.values.put("network", String.valueOf(network));
            report.putString("gamename", gameName);
            report.putString("scene", sceneId);
            report.values.put("spantime", String.valueOf(spanTime));
            report.values.put("x5", String.valueOf(x5Flag));
            report.putString("game_ver", gameVersion);

            report.send();

            lastStartTime = 0L;
        }
    }
}
