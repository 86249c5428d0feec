package com.alvolix.businessman.network.nohttp.tools;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Byte helpers of the network layer.
 */
public class IOUtils {

    private IOUtils() {
    }

    /**
     * Decodes {@code bytes} with the named charset; UTF-8 when the name is empty or unknown.
     */
    public static String toString(byte[] bytes, String charsetName) {
        Charset charset = StandardCharsets.UTF_8;
        if (!TextUtils.isEmpty(charsetName)) {
            try {
                charset = Charset.forName(charsetName);
            } catch (Exception ignored) {
                // Unknown names fall back to UTF-8.
            }
        }
        return new String(bytes, charset);
    }
}
