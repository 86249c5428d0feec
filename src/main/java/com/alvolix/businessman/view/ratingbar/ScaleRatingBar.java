/*
 * Fixes a compat rating bar, styled with the platform's small rating bar style unless a caller
 * passes another, at five stars in half-star steps.
 */
package com.alvolix.businessman.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating shown on evaluations: five stars, half-star steps, display only.
 */
public class ScaleRatingBar extends AppCompatRatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        setStepSize(0.5f);
        // As an indicator the bar ignores touches, so a rating can only be set from code.
        setIsIndicator(true);
    }
}
