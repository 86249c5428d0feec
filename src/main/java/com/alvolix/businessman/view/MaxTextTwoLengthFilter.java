package com.alvolix.businessman.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Limits a text to a length in which each character outside ASCII (e.g. a Chinese one) counts
 * twice. Input that would pass the limit is cut to what fits, and a toast tells the user.
 */
public class MaxTextTwoLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    /**
     * @param maxLength the limit, counting a non-ASCII character as 2
     */
    public MaxTextTwoLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    private static int weight(char c) {
        return c < 128 ? 1 : 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                kept += weight(dest.charAt(i));
            }
        }
        int room = maxLength - kept;
        int fit = start;
        while (fit < end && room - weight(source.charAt(fit)) >= 0) {
            room -= weight(source.charAt(fit));
            fit++;
        }
        if (fit == end) {
            // Everything fits: keep the input as it is.
            return null;
        }
        Toast.makeText(context, "最多输入" + maxLength + "个字符(汉字算两个)", Toast.LENGTH_SHORT).show();
        return source.subSequence(start, fit);
    }
}
