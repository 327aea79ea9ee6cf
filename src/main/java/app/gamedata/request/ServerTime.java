/*
 * Gives the current time from the device clock through a singleton that Holder creates on first
 * use.
 */
package app.gamedata.request;

public class ServerTime {
    public static class Holder {
        public static final ServerTime instance = new ServerTime();
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
