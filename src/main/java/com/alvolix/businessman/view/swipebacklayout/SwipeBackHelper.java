package com.alvolix.businessman.view.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-go-back for an Activity: a drag that starts at the left edge moves the whole screen
 * to the right; let go past a third of the width (or flung right) and the delegate hears
 * onSwipeBackLayoutExecuted, otherwise the screen slides back and it hears
 * onSwipeBackLayoutCancel. The screen that started the app (first in the stack) does not swipe.
 */
public class SwipeBackHelper {

    private static final List<Activity> ACTIVITY_STACK = new ArrayList<>();
    private static Application initializedApplication;

    private final Activity activity;
    private final Delegate delegate;
    private SwipeBackLayout swipeBackLayout;

    /**
     * Registers the activity tracking; call once from Application.onCreate.
     *
     * @param problemViewClasses view classes whose own horizontal drags must not start a swipe
     *                           (not tracked further here; null for none)
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClasses) {
        if (initializedApplication == application) {
            return;
        }
        initializedApplication = application;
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

    /**
     * May be called before the activity's onCreate: the swipe layout is put around the content
     * once the window is set up.
     */
    public SwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                attach();
            }
        });
    }

    private void attach() {
        if (activity.isFinishing() || activity.getWindow() == null || !delegate.isSupportSwipeBack()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeBackLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        swipeBackLayout = new SwipeBackLayout(activity);
        swipeBackLayout.addView(content);
        decor.addView(swipeBackLayout, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Whether a swipe is under way (a finger drags the screen or it is sliding). */
    public boolean isSliding() {
        return swipeBackLayout != null && swipeBackLayout.isSliding;
    }

    /** Back without a swipe: finishes with the slide-out animation. */
    public void backward() {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Back after a completed swipe: the screen is already off, so no further animation. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private boolean canSwipe() {
        if (!delegate.isSupportSwipeBack()) {
            return false;
        }
        // Without init() nothing is known about the stack; swipe is then allowed.
        return initializedApplication == null || ACTIVITY_STACK.indexOf(activity) > 0;
    }

    /** Holds the screen content and moves it with the finger. */
    private class SwipeBackLayout extends FrameLayout {

        private final int edgeSize;
        private final int touchSlop;
        private final int minFlingVelocity;
        private float downX;
        private float downY;
        private boolean fromEdge;
        private boolean dragging;
        boolean isSliding;
        private VelocityTracker velocityTracker;

        SwipeBackLayout(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            edgeSize = (int) (24 * density);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    fromEdge = downX <= edgeSize && canSwipe();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (fromEdge && dx > touchSlop && dx > Math.abs(dy)) {
                        dragging = true;
                        isSliding = true;
                        downX = ev.getX();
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
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return fromEdge;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        float dx = ev.getX() - downX;
                        if (!fromEdge || dx <= touchSlop || dx <= Math.abs(ev.getY() - downY)) {
                            return false;
                        }
                        dragging = true;
                        isSliding = true;
                        downX = ev.getX();
                    }
                    float offset = Math.max(0, content.getTranslationX() + ev.getX() - downX);
                    downX = ev.getX();
                    content.setTranslationX(offset);
                    delegate.onSwipeBackLayoutSlide(getWidth() > 0 ? offset / getWidth() : 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocity = velocityTracker.getXVelocity();
                        boolean execute = ev.getActionMasked() == MotionEvent.ACTION_UP
                                && (content.getTranslationX() > getWidth() / 3f || velocity > minFlingVelocity);
                        settle(content, execute);
                    }
                    dragging = false;
                    velocityTracker.recycle();
                    velocityTracker = null;
                    return true;
                default:
                    return dragging;
            }
        }

        private void settle(View content, final boolean execute) {
            content.animate().translationX(execute ? getWidth() : 0).setDuration(200)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            isSliding = false;
                            if (execute) {
                                delegate.onSwipeBackLayoutExecuted();
                            } else {
                                delegate.onSwipeBackLayoutCancel();
                            }
                        }
                    }).start();
        }
    }

    public interface Delegate {

        /** Whether this screen may be swiped back. */
        boolean isSupportSwipeBack();

        /** slideOffset from 0 (in place) to 1 (off to the right). */
        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
