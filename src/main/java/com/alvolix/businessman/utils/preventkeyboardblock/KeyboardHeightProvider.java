package com.alvolix.businessman.utils.preventkeyboardblock;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.alvolix.businessman.R;

/**
 *  @Description: 键盘高度监听类
 */
public class KeyboardHeightProvider extends PopupWindow {
    private static final String TAG = "sample_KeyboardHeightProvider";

    /**
     * keyboard height in portrait orientation.
     */
    private int keyboardPortraitHeight;

    /**
     * keyboard height in landscape orientation.
     */
    private int keyboardLandscapeHeight;

    /**
     * The view that is used to calculate the keyboard height
     */
    private View popupView;

    /**
     * parent view
     */
    private View parentView;

    /**
     * The keyboard height observer
     */
    private KeyboardHeightObserver observer;

    private Activity activity;

    /**
     * Starts at 0, so a first measurement with the keyboard closed produces no callback.
     */
    private  int lasTimekeyboardHeight=0;//记录上一次的键盘高度

    /**
     * Construct a new KeyboardHeightProvider
     *
     * @param activity The parent activity
     */
    public KeyboardHeightProvider(Activity activity) {
        super(activity);

        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载包含EditText的悬浮窗view
        this.popupView = inflator.inflate(R.layout.popupwindow, null, false);
        setContentView(popupView);

        //在布局调整和解决无法在全屏中弹出键盘
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //需要输入法
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering the activity, while full height lets its
        // visible frame shrink when the keyboard opens.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * 弹出键盘高度pop
     */
    public void start() {

        // Showing needs a window token, so before the content view is attached this does nothing
        // and start() must be called again later.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
    /**
     * 关闭pop
     */
    public void close() {
        // The observer is cleared first so no further height changes are delivered once closing
        // begins.
        this.observer = null;
        dismiss();
    }

    /**
     * Set the keyboard height observer to this provider. The
     * observer will be notified when the keyboard height has changed.
     * For example when the keyboard is opened or closed.
     *
     * @param observer The observer to be added to this provider.
     */
    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    /**
     * Get the screen orientation
     *
     * @return the screen orientation
     */
    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Popup window itself is as big as the window of the Activity.
     * The keyboard can then be calculated by extracting the popup view bottom
     * from the activity window height.
     */
    private void handleOnGlobalLayout() {

        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        // Keyboard height is screen height minus the visible frame bottom, e.g. 1920 - 1100 = 820
        // px.
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        //获取当前屏幕的方向
        int orientation = getScreenOrientation();
        //获取屏幕的高度，并减去底部无用的高度即为键盘高度
        int keyboardHeight = screenSize.y - rect.bottom;


        // Global layout fires on every layout pass; equal heights are dropped so the observer only
        // sees changes.
        if(lasTimekeyboardHeight==keyboardHeight){
            //如果上一次获取的和这次一样，则无用
            return;
        }else{
            lasTimekeyboardHeight=keyboardHeight;
        }

        // Zero means closed and is reported without overwriting the stored per-orientation
        // heights.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.keyboardPortraitHeight = keyboardHeight;
            notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation);
        } else {
            this.keyboardLandscapeHeight = keyboardHeight;
            notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation);
        }
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Guards against a layout callback arriving after recycle() has nulled popupView.
            if (popupView != null) {
                handleOnGlobalLayout();
            }
        }
    };

    /**
     * Call once only: popupView is nulled here, so a second call throws NullPointerException at
     * the listener removal.
     */
    public void recycle() {
        dismiss();
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        observer = null;
        activity = null;
        parentView = null;
        popupView = null;
    }
}
