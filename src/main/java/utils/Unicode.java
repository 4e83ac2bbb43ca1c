package utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the API's backslash-u escapes (a backslash, u and four hex digits) back into characters;
 * the rest of the text is kept as it is.
 */
public class Unicode {

    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String decodeUnicode(String text) {
        Matcher matcher = ESCAPE.matcher(text);
        // This is a StringBuffer because appendReplacement takes only that type before Java 9.
        StringBuffer decoded = new StringBuffer();
        while (matcher.find()) {
            // Each escape gives one UTF-16 unit, so a surrogate pair sent as two escapes joins
            // back into one character.
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // The replacement is quoted, so a decoded $ or \ is not read as a group reference.
            matcher.appendReplacement(decoded, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(decoded);
        return decoded.toString();
    }
}
