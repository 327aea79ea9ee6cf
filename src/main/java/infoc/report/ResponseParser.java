/*
 * Takes the first integer found anywhere in the reply, minus sign included, as the status.
 */
package infoc.report;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stats server answers with a status number first; 1 means stored.
 */
public class ResponseParser {
    public int status;

    public static ResponseParser parse(String text) {
        Matcher m = Pattern.compile("-?\\d+").matcher(text);
        // Reply text without any digit gives null, so callers must check before reading status.
        if (!m.find()) {
            return null;
        }
        ResponseParser parser = new ResponseParser();
        parser.status = Integer.parseInt(m.group());
        return parser;
    }
}
