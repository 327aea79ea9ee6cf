/*
 * Reads logging filters from an XML file named logsetting at the root of external storage, and
 * records in LogManager.storageMounted whether that storage is mounted. A SAX handler fills level
 * and tag sets for a console section and a file section. isLoggable accepts CORE, then any level
 * or tag listed under file.
 */
package util.logging;

import android.os.Environment;
import android.text.TextUtils;

import util.logging.LogManager;
import util.logging.LogManager.LogFilter;
import util.logging.LogManager.LogFilter.Level;

import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LogSettings implements LogFilter {

	/**
	 * Tracks which section the parser is in; a level or tag outside both sections is dropped, and
	 * inside both, console wins.
	 */
	private class LogSettingsHandler extends DefaultHandler {
		// ===========================================================
		// Fields
		// ===========================================================

		public boolean inConsole = false;
		public boolean inFile = false;

		// ===========================================================
		// Methods from SuperClass/Interfaces
		// ===========================================================

		@Override
		public void endElement(String uri, String localName, String name) {
			if ("console".equals(name)) {
				inConsole = false;
			} else if ("file".equals(name)) {
				inFile = false;
			}
		}

		@Override
		public void startDocument() {
			// Clearing at document start makes a parse replace the sets rather than add to them.
			consoleLevels.clear();
			consoleTags.clear();

			fileLevels.clear();
			fileTags.clear();
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) {
			if ("console".equals(name)) {
				inConsole = true;
			} else if ("file".equals(name)) {
				inFile = true;
			} else if ("level".equals(name)) {
				if (attributes != null) {
					String nameLevel = attributes.getValue("name");
					Level level = null;
					if (!TextUtils.isEmpty(nameLevel)) {
						try {
							// Names are upper-cased to match enum constants, so debug becomes
							// DEBUG; an unknown name throws, is printed, and the entry is skipped.
							level = Level.valueOf(nameLevel.toUpperCase());
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					if (level != null) {
						if (inConsole) {
							consoleLevels.add(level);
						} else if (inFile) {
							fileLevels.add(level);
						}
					}
				}
			} else if ("tag".equals(name)) {
				if (attributes != null) {
					String tag = attributes.getValue("name");
					if (!TextUtils.isEmpty(tag)) {
						if (inConsole) {
							consoleTags.add(tag);
						} else if (inFile) {
							fileTags.add(tag);
						}
					}
				}
			}
		}
	}

	/**
	 * TreeSet keeps levels in enum order and tags in alphabetical order, and stores duplicates
	 * once.
	 */
	public Set<Level> consoleLevels = new TreeSet<Level>();
	public Set<String> consoleTags = new TreeSet<String>();

	public Set<Level> fileLevels = new TreeSet<Level>();
	public Set<String> fileTags = new TreeSet<String>();

	public LogSettings() {
		File ff = null;
		try {
			// 拿到外部存储卡路径
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				LogManager.storageMounted = true;
				ff = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/logsetting");
			} else {
				LogManager.storageMounted = false;
			}
		} catch (Exception ex) {
			LogManager.storageMounted = false;
		}

		// Without the file, all four sets stay empty, so only CORE passes isLoggable.
		if (ff == null || !ff.exists()) {
			return;
		}

		try {
			XMLReader xr = SAXParserFactory.newInstance().newSAXParser()
					.getXMLReader();
			// External entities in the settings file are never loaded
			xr.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			LogSettingsHandler ch = new LogSettingsHandler();
			xr.setContentHandler(ch);
			// A parse error is printed and swallowed, and the sets keep whatever was added before
			// it.
			xr.parse(new InputSource(new FileReader(ff)));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns true for every level and tag.
	 */
	public boolean allowLogging(Level level, String tag) {
		return true;
	}

	/**
	 * For example, with file levels {ERROR} and file tags {Net}, an INFO message tagged Net passes
	 * on its tag, and one tagged UI fails.
	 */
	public boolean isLoggable(Level level, String tag) {
		if (level == Level.CORE) {
			return true;
		}

		if (fileLevels.contains(level)) {
			return true;
		}

		// A null tag that reaches this check makes TreeSet.contains throw NullPointerException.
		if (fileTags.contains(tag)) {
			return true;
		}

		return false;
	}
}
