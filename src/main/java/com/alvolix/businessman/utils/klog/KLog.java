package com.alvolix.businessman.utils.klog;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具: a thin wrapper over android.util.Log with a global switch and tag.
 * json() pretty-prints text that parses as a JSON object/array and logs anything else as is.
 */
public class KLog {

    private static boolean sShowLog = true;
    private static String sTag = "KLog";

    /**
     * @param isShowLog false silences every method below
     * @param tag       default tag for the calls that take none
     */
    public static void init(boolean isShowLog, String tag) {
        sShowLog = isShowLog;
        if (!TextUtils.isEmpty(tag)) {
            sTag = tag;
        }
    }

    public static void d(String tag, String msg) {
        if (sShowLog) {
            Log.d(tagOr(tag), String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (sShowLog) {
            Log.e(sTag, String.valueOf(msg));
        }
    }

    public static void e(Exception e) {
        if (sShowLog) {
            Log.e(sTag, String.valueOf(e), e);
        }
    }

    public static void json(String json) {
        json(sTag, json);
    }

    public static void json(String tag, String json) {
        if (sShowLog) {
            Log.d(tagOr(tag), format(json));
        }
    }

    private static String tagOr(String tag) {
        return TextUtils.isEmpty(tag) ? sTag : tag;
    }

    /** Indents JSON by 4; returns other text unchanged ("null" for null). */
    private static String format(String text) {
        if (text == null) {
            return "null";
        }
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                return new JSONObject(t).toString(4);
            } else if (t.startsWith("[")) {
                return new JSONArray(t).toString(4);
            }
        } catch (JSONException ignored) {
            // not JSON after all: log the raw text
        }
        return text;
    }
}
