package com.alvolix.businessman.utils.until;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: counts down 60 seconds on the TextView that the listener supplies. Each tick shows
 * the text given to the constructor, formatted with the seconds left when it holds a %d
 * ("%ds后重新获取"), otherwise followed by "(<n>s)". What the view shows and whether it is enabled
 * after the count is the caller's business (CountdownListener.onFinish).
 */
public class CountdownUtils {

    private static final int SECONDS = 60;

    private final TextViewGetListener mTextViewGetListener;
    private final String mCountingText;
    private CountdownListener mCountdownListener;
    private CountDownTimer mTimer;
    private boolean mRunning;

    /**
     * @param textViewGetListener supplies the view to count on
     * @param countingText        text shown while counting, see the class comment
     */
    public CountdownUtils(TextViewGetListener textViewGetListener, String countingText) {
        mTextViewGetListener = textViewGetListener;
        mCountingText = countingText == null ? "" : countingText;
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        mCountdownListener = countdownListener;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /** Stops a running count without calling the listener; call when the screen is destroyed. */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mRunning = false;
    }

    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mRunning = true;
        final TextView textView = mTextViewGetListener.OnGetShowTextView();
        if (mCountdownListener != null) {
            mCountdownListener.onStart();
        }
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int left = (int) ((millisUntilFinished + 999) / 1000);
                if (textView != null) {
                    textView.setText(mCountingText.contains("%d")
                            ? String.format(mCountingText, left) : mCountingText + "(" + left + "s)");
                }
                if (mCountdownListener != null) {
                    mCountdownListener.onUpdate(left);
                }
            }

            @Override
            public void onFinish() {
                mRunning = false;
                if (mCountdownListener != null) {
                    mCountdownListener.onFinish();
                }
            }
        };
        mTimer.start();
    }

    public interface TextViewGetListener {
        TextView OnGetShowTextView();
    }

    public interface CountdownListener {
        void onStart();

        /** @param currentRemainingSeconds seconds left */
        void onUpdate(int currentRemainingSeconds);

        void onFinish();
    }
}
