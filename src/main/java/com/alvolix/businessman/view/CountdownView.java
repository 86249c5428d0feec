package com.alvolix.businessman.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮: a tap starts a 60 second countdown ("N秒后重发") during which it cannot be
 * tapped; at the end, or on resetState(), it shows its first text again. The tap still reaches the
 * click listener, which sends the code.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence originalText;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                resetState();
                return;
            }
            setText(secondsLeft + "秒后重发");
            secondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        if (!isEnabled()) {
            return false;
        }
        startCountdown();
        return super.performClick();
    }

    private void startCountdown() {
        if (originalText == null) {
            originalText = getText();
        }
        setEnabled(false);
        secondsLeft = TOTAL_SECONDS;
        removeCallbacks(tick);
        tick.run();
    }

    /**
     * Stops the countdown and makes the view tappable again with its first text.
     */
    public void resetState() {
        removeCallbacks(tick);
        if (originalText != null) {
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
