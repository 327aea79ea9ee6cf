/*
 * Sends every debug, info and error message to LogManager.print, using a bit mask to pick the two
 * boolean arguments. When CmGameUtils reports that log writing is enabled, both bits are set.
 * Otherwise, with storage mounted, 0x02 is set and 0x04 is added only if LogSettings accepts the
 * level or tag.
 */
package util.logging;

import android.util.Log;

import app.gamelist.CmGameUtils;

import util.logging.LogManager;
import util.logging.LogManager.LogFilter;
import util.logging.LogManager.LogFilter.Level;

public class AndroidLogger extends Logger {
	public static LogFilter settings = new LogSettings();

	@Override
	public void debug(String tag, String format) {
		log(Level.DEBUG, tag, format);
	}

	@Override
	public void error(String tag, String format) {
		log(Level.ERROR, tag, format);
	}

	@Override
	public void info(String tag, String format) {
		log(Level.INFO, tag, format);
	}

	@Override
	public void errorWithCause(String tag, String format, Throwable cause) {
		// Appends the cause's stack trace on a new line after the message.
		format += "\n" + Log.getStackTraceString(cause);
		log(Level.ERROR, tag, format);
	}

	public void log(Level level, String tag, String format) {
		int flag = 0;

		if (CmGameUtils.isWriteLogEnabled()) {
			flag |= 0x06; // console and file
		} else {
			if (LogManager.storageMounted) {
				flag |= 0x02;
				// The cast relies on settings still holding a LogSettings; another LogFilter
				// assigned to it would throw ClassCastException here.
				if (((LogSettings) settings).isLoggable(level, tag)) {
					flag |= 0x04;
				}

				((LogSettings) settings).allowLogging(level, tag);
			}
		}

		// With log writing off and storage unmounted, the flag stays 0 and nothing is printed.
		if ((flag & 0x06) == 0x06) {
			LogManager.print(level, tag, format, true, true);
		} else if ((flag & 0x02) == 0x02) {
			LogManager.print(level, tag, format, true, false);
		} else if ((flag & 0x04) == 0x04) {
			LogManager.print(level, tag, format, false, true);
		}
	}
}
