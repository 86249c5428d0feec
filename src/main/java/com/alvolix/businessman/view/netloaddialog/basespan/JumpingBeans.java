package com.alvolix.businessman.view.netloaddialog.basespan;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 跳动文字: makes characters of a TextView hop, e.g. "加载中..." with jumping dots. Built with
 * with(textView)...build(); stopJumping() ends it and takes the spans off the text.
 */
public class JumpingBeans {

    private static final int DEFAULT_LOOP_DURATION = 1300;
    private static final String DOTS = "...";

    private final JumpingBeanSpan[] spans;
    private final WeakReference<TextView> textView;

    private JumpingBeans(JumpingBeanSpan[] spans, TextView textView) {
        this.spans = spans;
        this.textView = new WeakReference<>(textView);
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    /**
     * Stops the animation and removes the jumping spans from the text.
     */
    public void stopJumping() {
        for (JumpingBeanSpan span : spans) {
            span.stop();
        }
        TextView view = textView.get();
        if (view != null && view.getText() instanceof Spanned) {
            SpannableStringBuilder text = new SpannableStringBuilder(view.getText());
            for (JumpingBeanSpan span : spans) {
                text.removeSpan(span);
            }
            view.setText(text);
        }
    }

    public static class Builder {
        private final TextView textView;
        private int startPos;
        private int endPos;
        private boolean wave;
        private int loopDuration = DEFAULT_LOOP_DURATION;
        private boolean appendDots;

        private Builder(TextView textView) {
            this.textView = textView;
        }

        /**
         * Appends "..." to the text and makes the three dots jump one after the other.
         */
        public Builder appendJumpingDots() {
            appendDots = true;
            wave = true;
            return this;
        }

        /**
         * Makes the characters in [startPos, endPos) jump.
         */
        public Builder makeTextJump(int startPos, int endPos) {
            this.startPos = startPos;
            this.endPos = endPos;
            return this;
        }

        /**
         * true: the characters jump one after the other; false: together.
         */
        public Builder setIsWave(boolean wave) {
            this.wave = wave;
            return this;
        }

        /**
         * Length of one round of jumps, in milliseconds.
         */
        public Builder setLoopDuration(int loopDuration) {
            this.loopDuration = loopDuration;
            return this;
        }

        public JumpingBeans build() {
            SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
            if (appendDots) {
                startPos = text.length();
                text.append(DOTS);
                endPos = text.length();
            }
            startPos = Math.max(0, Math.min(startPos, text.length()));
            endPos = Math.max(startPos, Math.min(endPos, text.length()));
            int count = endPos - startPos;
            JumpingBeanSpan[] spans = new JumpingBeanSpan[count];
            for (int i = 0; i < count; i++) {
                // In a wave each character starts a little after the one before it.
                long delay = wave ? (long) loopDuration * i / (count * 3) : 0;
                spans[i] = new JumpingBeanSpan(textView, loopDuration, delay);
                text.setSpan(spans[i], startPos + i, startPos + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(text);
            return new JumpingBeans(spans, textView);
        }
    }

    /**
     * Raises one character by a shift that an animator moves up and back down in the first part of
     * each loop.
     */
    private static class JumpingBeanSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {

        private final WeakReference<TextView> textView;
        private final ValueAnimator animator;
        private int shift;

        JumpingBeanSpan(TextView textView, int loopDuration, long delay) {
            this.textView = new WeakReference<>(textView);
            float amplitude = textView.getTextSize() / 4;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(loopDuration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delay);
            animator.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                // Up and down during the first third of the loop, still for the rest.
                float jump = fraction < 1f / 3 ? (float) Math.sin(Math.PI * fraction * 3) : 0f;
                shift = (int) (jump * amplitude);
            });
            animator.addUpdateListener(this);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            TextView view = textView.get();
            if (view == null) {
                stop();
            } else {
                view.invalidate();
            }
        }

        void stop() {
            animator.removeAllUpdateListeners();
            animator.cancel();
            shift = 0;
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.baselineShift -= shift;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift -= shift;
        }
    }
}
