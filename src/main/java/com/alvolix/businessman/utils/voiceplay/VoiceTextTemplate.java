/*
 * Turns a VoiceBuilder's amount into a list of text items for voice playback. A null or empty
 * amount gives an empty list; any other amount gives a one-element list holding it unchanged.
 */
package com.alvolix.businessman.utils.voiceplay;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本生成模板
 *
 */
public class VoiceTextTemplate {


    /**
     * 收款金额，如：314
     */
    public static List<String> genVoiceList(VoiceBuilder builder) {
        List<String> list = new ArrayList<>();
        // 支付金额
        String totalFee = builder.getMoney();

        // An empty amount, for example when the input had no digits, returns the empty list.
        if (TextUtils.isEmpty(totalFee)) { // 为空
            return list;
        }

        if (!TextUtils.isEmpty(totalFee)) { // 有金额则加入列表
            list.addAll(createReadableNumList(totalFee));
        }
        return list;
    }


    /**
     * 将金额放入单元素的音频模板列表
     *
     * @param digit 数字
     */
    private static List<String> createReadableNumList(String digit) {
        // For example, "3.50" yields ["3.50"].
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(digit));
        return list;
    }

}
