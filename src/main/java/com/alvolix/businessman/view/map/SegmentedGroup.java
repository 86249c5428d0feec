package com.alvolix.businessman.view.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Segmented control of the map address screen: a RadioGroup drawn as a rounded outlined strip.
 * It does not wrap the AMap map view (the AMap 3D map SDK is a native renderer); it only holds
 * the RadioButtons of the layout, and checking works as in any RadioGroup.
 */
public class SegmentedGroup extends RadioGroup {

    private static final int TINT = 0xFF3F8CFF;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable outline = new GradientDrawable();
        outline.setColor(Color.TRANSPARENT);
        outline.setStroke(dp(1), TINT);
        outline.setCornerRadius(dp(5));
        setBackground(outline);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setBackground(checkedBackground());
                if (child instanceof RadioButton) {
                    // Segments show as filled / empty cells, not as radio circles.
                    ((RadioButton) child).setButtonDrawable(null);
                    ((RadioButton) child).setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private android.graphics.drawable.StateListDrawable checkedBackground() {
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(TINT);
        checked.setCornerRadius(dp(5));
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, checked);
        states.addState(new int[]{}, new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        return states;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
