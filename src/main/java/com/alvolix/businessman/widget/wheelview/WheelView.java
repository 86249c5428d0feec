package com.alvolix.businessman.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel over a list of text items (built on NumberPicker). Turning it reports the new
 * item through {@link OnItemSelectedListener}; {@link #setItems} replaces the items without
 * reporting.
 */
public class WheelView extends NumberPicker {

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null && newVal >= 0 && newVal < items.size()) {
                    onItemSelectedListener.onItemSelected(newVal, items.get(newVal));
                }
            }
        });
    }

    /**
     * Shows these items (their toString) and selects the one at selectedIndex.
     */
    public void setItems(List<?> list, int selectedIndex) {
        items.clear();
        if (list != null) {
            for (Object item : list) {
                items.add(String.valueOf(item));
            }
        }
        // The old labels must go before the range shrinks, or NumberPicker rejects the range.
        setDisplayedValues(null);
        setMinValue(0);
        if (items.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            setValue(0);
            return;
        }
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
    }

    public int getSelectedPosition() {
        return items.isEmpty() ? -1 : getValue();
    }

    /** The selected item, or "" when there are no items. */
    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? "" : items.get(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
