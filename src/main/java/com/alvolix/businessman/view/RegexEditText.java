/*
 * The constructor reads the inputRegex attribute and, when it is set, appends one InputFilter that
 * checks each edit against the whole resulting text; without the attribute the field behaves as a
 * plain edit text.
 */
package com.alvolix.businessman.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.alvolix.businessman.R;

import java.util.regex.Pattern;

/**
 * 正则输入框: with the inputRegex attribute, only edits after which the whole text still matches
 * the expression are taken (e.g. "1\\d{0,10}" for a mobile number while it is typed).
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
            String regex = ta.getString(R.styleable.RegexEditText_inputRegex);
            ta.recycle();
            if (!TextUtils.isEmpty(regex)) {
                // A malformed expression makes Pattern.compile throw here, when the view is
                // inflated.
                addRegexFilter(Pattern.compile(regex));
            }
        }
    }

    private void addRegexFilter(final Pattern pattern) {
        InputFilter regexFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The text the edit would produce: for dest "13" and "8" typed at position 2 it is
                // "138", which matches 1\d{0,10}; typing "a" gives "13a", which does not.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // An empty result is always let through, so the field can be cleared even when the
                // expression needs at least one character.
                if (result.isEmpty() || pattern.matcher(result).matches()) {
                    return null;
                }
                // The edit would break the pattern: it is dropped.
                return dest.subSequence(dstart, dend);
            }
        };
        // The filter is appended to those already set, e.g. a length limit from XML, rather than
        // replacing them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = regexFilter;
        setFilters(filters);
    }
}
