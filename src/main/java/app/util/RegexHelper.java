/*
 * Returns capture group 1 of the first match of pattern in content, or an empty string when
 * nothing matches.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexHelper {
    public static String extractFirstGroup(String content, String pattern) {
        String result = "";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        if (m.find()) {
            result = m.group(1);
        }
        return result;
    }
}
