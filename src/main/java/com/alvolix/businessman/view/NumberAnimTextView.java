/*
 * setContent parses the text once, then a one-second ValueAnimator from 0 to 1 drives the update
 * listener, which writes target times the fraction each frame; a later call or detaching cancels
 * the running animator so no stale count keeps writing.
 */
package com.alvolix.businessman.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动文字: setContent("128.50") counts the number up from 0 to the value, keeping the
 * number of decimals the text has; a text that is no number is shown as it is.
 */
public class NumberAnimTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(content.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(content);
            return;
        }
        // A value in exponent form such as "1E+3" has scale -3; clamping to 0 keeps the counting
        // at whole numbers.
        final int scale = Math.max(0, target.scale());
        final String finalText = content.trim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            if (fraction >= 1f) {
                // The last frame writes the trimmed input itself, so a finished count ends on
                // exactly the given text.
                setText(finalText);
            } else {
                BigDecimal value = target.multiply(BigDecimal.valueOf(fraction))
                        .setScale(scale, RoundingMode.DOWN);
                setText(value.toPlainString());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
