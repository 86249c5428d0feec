/*
 * Static helpers that show a toast for a message in one of five styles (success, error, warning,
 * info and normal), each built through Toasty with the context returned by NavUtils.getApp() and
 * shown at once. The short and long variants of a style differ only in passing Toast.LENGTH_SHORT
 * or Toast.LENGTH_LONG. No state is kept between calls.
 */
package com.alvolix.businessman.utils.toastyutils;

import android.widget.Toast;

import com.alvolix.businessman.utils.NavUtils;

/**
 *  @Description: 各种样式Toast封装类
 */
public class ToastyUtils {

    /**
     * 成功,且时间较短
     * @param message
     */
    public static void showSuccessShortToast(String message) {
        // Takes the context from NavUtils.getApp() rather than from the caller, so callers pass
        // only the text; the trailing true is the same in every styled variant below.
        Toasty.success(NavUtils.getApp(), message,
                Toast.LENGTH_SHORT, true).show();
    }
    /**
     * 成功,且时间较长
     * @param message
     */
    public static void showSuccessLongToast(String message) {
        Toasty.success(NavUtils.getApp(), message,
                Toast.LENGTH_LONG, true).show();
    }
    /**
     * 失败,且时间较短
     * @param message
     */
    public static void showErrorShortToast(String message) {
        // Same call shape as the success helpers, with only the Toasty style method changed.
        Toasty.error(NavUtils.getApp(), message,
                Toast.LENGTH_SHORT, true).show();
    }
    /**
     * 失败,且时间较长
     * @param message
     */
    public static void showErrorLongToast(String message) {
        Toasty.error(NavUtils.getApp(), message,
                Toast.LENGTH_LONG, true).show();
    }
    /**
     * 警告,且时间较短
     * @param message
     */
    public static void showWarnShortToast(String message) {
        Toasty.warning(NavUtils.getApp(), message,
                Toast.LENGTH_SHORT, true).show();
    }
    /**
     * 警告,且时间较长
     * @param message
     */
    public static void showWarnLongToast(String message) {
        Toasty.warning(NavUtils.getApp(), message,
                Toast.LENGTH_LONG, true).show();
    }

    /**
     * 提示,且时间较短
     */
    public static void showInfoShortToast(String message){
        Toasty.info(NavUtils.getApp(), message,
                Toast.LENGTH_SHORT, true).show();
    }
    /**
     * 提示,且时间较长
     */
    public static void showInfoLongToast(String message){
        Toasty.info(NavUtils.getApp(), message,
                Toast.LENGTH_LONG, true).show();
    }

    /**
     * 正常样式
     * @param message
     */
    public static void showNormalToast(String message){
        // The only variant that passes no duration or flag, leaving both to the two-argument
        // Toasty.normal overload.
        Toasty.normal(NavUtils.getApp(), message).show();
    }
}
