package com.alvolix.businessman.network.nohttp.tools;

import android.text.TextUtils;

/**
 * Reads parameters out of header values such as {@code text/html; charset=utf-8}.
 */
public class HeaderUtils {

    private HeaderUtils() {
    }

    /**
     * The value of {@code key} among the ';'-separated parameters of {@code content}, without
     * quotes; {@code defaultValue} when the content is empty or has no such parameter. Example:
     * ("application/json; charset=UTF-8", "charset", "") gives "UTF-8".
     */
    public static String parseHeadValue(String content, String key, String defaultValue) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) return defaultValue;
        for (String part : content.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            String name = part.substring(0, eq).trim();
            if (name.equalsIgnoreCase(key)) {
                String value = part.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return TextUtils.isEmpty(value) ? defaultValue : value;
            }
        }
        return defaultValue;
    }
}
