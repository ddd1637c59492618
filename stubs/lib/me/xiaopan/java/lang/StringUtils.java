// Stand-in for me.xiaopan's StringUtils (java utils, not served here): emptiness and splitting on
// one character (empty pieces are left out).
package me.xiaopan.java.lang;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static String[] split(String string, char separator) {
        if (string == null) {
            return null;
        }
        List<String> pieces = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i <= string.length(); i++) {
            if (i == string.length() || string.charAt(i) == separator) {
                if (i > start) {
                    pieces.add(string.substring(start, i));
                }
                start = i + 1;
            }
        }
        return pieces.toArray(new String[0]);
    }
}
