/*
 * Holds a replaceable static Logger that the d and e shortcuts forward to. The base methods do
 * nothing, so messages are dropped until setInstance installs a subclass such as AndroidLogger. A
 * null argument keeps the current instance.
 */
package util.logging;

public class Logger {

	public static void setInstance(Logger logger){
		if (logger != null){
			Logger.instance = logger;
		}
	}

	public static Logger instance = new Logger();

	public static Logger getInstance() {
		return instance;
	}

	public static void d(String tag, String msg) {
		instance.debug(tag, msg);
	}

	public static void e(String tag, String msg) {
		instance.error(tag, msg);
	}

	public static void e(String tag, String msg, Throwable cause) {
		instance.errorWithCause(tag, msg, cause);
	}

	public void debug(String tag, String format) {
	}

	public void error(String tag, String format) {
	}

	public void info(String tag, String format) {
	}

	public void errorWithCause(String tag, String log, Throwable cause) {
	}
}
