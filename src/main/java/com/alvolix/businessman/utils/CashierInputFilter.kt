/*
 * Filters a money input so that it accepts only digits and a single decimal point, allows at most
 * two decimal places and rejects any edit whose result exceeds a maximum. Android calls filter for
 * each edit with the incoming text and the current content. Returning "" or dest's replaced range
 * vetoes an insertion, while returning the source accepts it.
 */
package com.alvolix.businessman.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * 收银框的输入过滤器(限制输入的精度与最大值)
 */
class CashierInputFilter : InputFilter {
    var mPattern: Pattern
    /**
     * Inclusive upper bound on the whole value, since only values greater than it are rejected;
     * 10000.0 unless the second constructor supplies another one.
     */
    private var MAX_VALUE = 10000.0

    constructor() {
        //只允许数字和小数点
        mPattern = Pattern.compile("([0-9]|\\.)*")
        MAX_VALUE = 10000.0
    }

    constructor(maxValue: Double) {
        //只允许数字和小数点
        mPattern = Pattern.compile("([0-9]|\\.)*")
        MAX_VALUE = maxValue
    }

    companion object {
        private const val POINTER = "."
        private const val POINTER_LENGTH = 2
        private const val ZERO = "0"
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        //source 为输入的字符
        //dest 为之前输入框中的字符
        val stringBuilder = StringBuilder()
        stringBuilder.append(source)
        val sourceText = stringBuilder.toString()
        val destText = dest.toString()
        //验证删除等按键
        if (sourceText.isEmpty()) {
            // An empty source means a deletion, and returning the empty replacement lets it
            // through without any further checks.
            return ""
        }
        //源字符规则匹配
        val matcher = mPattern.matcher(source)
        if (destText.contains(POINTER)) {
            //已经存在一个小数点
            if (!matcher.matches()) {
                //非 0~9 的字符则不显示
                return ""
            } else {
                if (POINTER == sourceText) {
                    //存在一个小数点,再输入则无效
                    return ""
                }
            }
            val index = destText.indexOf(POINTER)
            // The distance from the point to the end of the edit counts the digits after the
            // point. With "12.34" and the cursor at the end, dend 5 minus index 2 gives 3, which
            // is over the limit, so returning the empty replaced range drops the keystroke. Edits
            // to the left of the point are not limited by this check.
            val length = dend - index
            if (length > POINTER_LENGTH) {
                //超过两位小数点剪切输入的字符
                return dest.subSequence(dstart, dend)
            }
        } else {
            //还没出现.号
            if (!matcher.matches()) {
                return ""
            } else {
                //输入第一个字符为小数点
                if (POINTER == sourceText && TextUtils.isEmpty(destText)) {
                    return ""
                }
                //已输入0时, 只能再输入小数点
                if (POINTER != sourceText && ZERO == destText) {
                    return ""
                }
            }
        }

        //计算输入完成后的字符
        val builderMax = destText.substring(0, dstart) + sourceText + destText.substring(dend)
        // The source is placed at the cursor, replacing any selection. "9999" plus "9" gives
        // 99999 > 10000, so it is rejected.
        val builderValue = builderMax.toDoubleOrNull()
        // A null parse catches combined strings that are not numbers, such as pasting "1.5" after
        // "2.3", which yields "2.31.5"; such edits keep the old text.
        if (builderValue == null || builderValue > MAX_VALUE) {
            return dest.subSequence(dstart, dend)
        }
        return sourceText
    }
}
