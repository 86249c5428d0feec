/* Stand-in for BGA SwipeBackLayout (cn.bingoogolapple.swipebacklayout), not served by any
   registry here: only the members this app calls, written from its callers. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-go-back for an activity. The window's content is wrapped in a layout that follows a
 * rightward drag (from the left edge only, by default); released past the threshold (a share of
 * the width) or flung right, the page slides out and the delegate hears
 * onSwipeBackLayoutExecuted, otherwise it slides back and the delegate hears
 * onSwipeBackLayoutCancel. The first activity of the task does not swipe. The previous page only
 * shows through when the activity's theme has a translucent window.
 */
public class BGASwipeBackHelper {

    private static final List<Activity> ACTIVITY_STACK = new ArrayList<>();
    private static Application sApplication;

    private final Activity mActivity;
    private final Delegate mDelegate;
    private SwipeBackLayout mLayout;

    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsWeChatStyle = true;
    private int mShadowResId;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    private float mSwipeBackThreshold = 0.3f;
    private boolean mIsNavigationBarOverlap = false;

    /**
     * Starts tracking the app's activities (needed to know the first page and the previous page);
     * call once from Application.onCreate.
     *
     * @param problemViewClassList view classes with their own horizontal drags (not used here; may
     *                             be null)
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        ACTIVITY_STACK.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITY_STACK.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITY_STACK.remove(activity);
            }
        });
    }

    /** The swipe layout goes around the window's content once the activity's onCreate is done. */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        new Handler(Looper.getMainLooper()).post(this::attach);
    }

    private void attach() {
        if (mActivity.isFinishing() || mActivity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeBackLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mLayout = new SwipeBackLayout(mActivity);
        mLayout.addView(content);
        decor.addView(mLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        return this;
    }

    /** true: only drags starting at the left edge swipe; false: a rightward drag anywhere does. */
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = onlyTrackingLeftEdge;
        return this;
    }

    /** true: the previous page moves along from a third of the width to the left. */
    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        mIsWeChatStyle = weChatStyle;
        return this;
    }

    /** Drawable drawn left of the sliding page (none until set). */
    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        mShadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        mIsNeedShowShadow = needShowShadow;
        return this;
    }

    /** true: the shadow fades out as the page slides further. */
    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
        mIsShadowAlphaGradient = shadowAlphaGradient;
        return this;
    }

    /** Share of the width (0..1) past which a release finishes the swipe. */
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        mSwipeBackThreshold = threshold;
        return this;
    }

    /** true: drags starting over the bottom navigation bar area do not swipe. */
    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        mIsNavigationBarOverlap = overlap;
        return this;
    }

    /** Whether a swipe is under way (dragging, or sliding out or back). */
    public boolean isSliding() {
        return mLayout != null && mLayout.mSliding;
    }

    /** Goes back without a swipe: finishes the activity with a slide-out animation. */
    public void backward() {
        mActivity.finish();
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Goes back after a finished swipe: the page is already off screen, so no animation. */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private boolean canSwipe() {
        if (!mSwipeBackEnable || !mDelegate.isSupportSwipeBack()) {
            return false;
        }
        // Without init() the stack is unknown and swiping is allowed.
        return sApplication == null || ACTIVITY_STACK.indexOf(mActivity) > 0;
    }

    private View previousContent() {
        int index = ACTIVITY_STACK.indexOf(mActivity);
        if (index <= 0) {
            return null;
        }
        Activity previous = ACTIVITY_STACK.get(index - 1);
        return previous.getWindow() == null ? null : previous.getWindow().getDecorView();
    }

    /** Holds the window content and moves it with the finger. */
    private class SwipeBackLayout extends FrameLayout {

        private final int mEdgeSize;
        private final int mTouchSlop;
        private final int mMinFlingVelocity;
        private Drawable mShadow;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mTracking;
        private boolean mDragging;
        boolean mSliding;
        private VelocityTracker mVelocityTracker;

        SwipeBackLayout(Context context) {
            super(context);
            mEdgeSize = (int) (24 * getResources().getDisplayMetrics().density);
            ViewConfiguration vc = ViewConfiguration.get(context);
            mTouchSlop = vc.getScaledTouchSlop();
            mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        private boolean inNavigationBar(float y) {
            if (!mIsNavigationBarOverlap) {
                return false;
            }
            int resId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
            return y >= getHeight() - navHeight;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = ev.getX();
                    mDownY = ev.getY();
                    mTracking = !mSliding && canSwipe() && !inNavigationBar(mDownY)
                            && (!mIsOnlyTrackingLeftEdge || mDownX <= mEdgeSize);
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    if (mTracking && dx > mTouchSlop && dx > Math.abs(dy)) {
                        mDragging = true;
                        mSliding = true;
                        mLastX = ev.getX();
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = content();
            if (content == null) {
                return false;
            }
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return mTracking;
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging) {
                        float dx = ev.getX() - mDownX;
                        if (mTracking && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                            mDragging = true;
                            mSliding = true;
                            mLastX = ev.getX();
                        }
                        return mTracking;
                    }
                    moveTo(content, Math.max(0, content.getTranslationX() + ev.getX() - mLastX));
                    mLastX = ev.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mVelocityTracker.computeCurrentVelocity(1000);
                        boolean execute = ev.getActionMasked() == MotionEvent.ACTION_UP
                                && (content.getTranslationX() > getWidth() * mSwipeBackThreshold
                                || mVelocityTracker.getXVelocity() > mMinFlingVelocity);
                        settle(content, execute);
                    }
                    mDragging = false;
                    mTracking = false;
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    return true;
                default:
                    return mDragging;
            }
        }

        private void moveTo(View content, float offset) {
            content.setTranslationX(offset);
            float slideOffset = getWidth() > 0 ? offset / getWidth() : 0;
            if (mIsWeChatStyle) {
                View previous = previousContent();
                if (previous != null) {
                    previous.setTranslationX(slideOffset >= 1 ? 0 : -(getWidth() / 3f) * (1 - slideOffset));
                }
            }
            invalidate();
            mDelegate.onSwipeBackLayoutSlide(slideOffset);
        }

        private void settle(final View content, final boolean execute) {
            content.animate().translationX(execute ? getWidth() : 0).setDuration(200)
                    .setUpdateListener(animation -> moveTo(content, content.getTranslationX()))
                    .withEndAction(() -> {
                        content.animate().setUpdateListener(null);
                        mSliding = false;
                        View previous = previousContent();
                        if (previous != null) {
                            previous.setTranslationX(0);
                        }
                        if (execute) {
                            mDelegate.onSwipeBackLayoutExecuted();
                        } else {
                            mDelegate.onSwipeBackLayoutCancel();
                        }
                    }).start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View content = content();
            if (!mIsNeedShowShadow || content == null || content.getTranslationX() <= 0 || mShadowResId == 0) {
                return;
            }
            if (mShadow == null) {
                mShadow = ContextCompat.getDrawable(getContext(), mShadowResId);
                if (mShadow == null) {
                    return;
                }
            }
            int right = (int) (content.getLeft() + content.getTranslationX());
            int width = mShadow.getIntrinsicWidth() > 0 ? mShadow.getIntrinsicWidth() : mEdgeSize / 2;
            mShadow.setBounds(right - width, 0, right, getHeight());
            float slideOffset = getWidth() > 0 ? content.getTranslationX() / getWidth() : 0;
            mShadow.setAlpha(mIsShadowAlphaGradient ? (int) (255 * (1 - slideOffset)) : 255);
            mShadow.draw(canvas);
        }
    }

    /** The activity's side of the swipe. */
    public interface Delegate {

        /** Whether this page may be swiped back. */
        boolean isSupportSwipeBack();

        /** slideOffset from 0 (in place) to 1 (off to the right). */
        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
