/*
 * Shows a bottom-anchored popup with an image loaded from a URL and dims the host Activity's
 * window while it is open. The user can save the displayed image to external storage as a JPEG.
 * Construction does all the work: it shows a loading dialog, starts the image load and shows the
 * popup, and both load callbacks close the loading dialog. Saving captures the ImageView's drawing
 * cache, writes it to a file named by the current time and asks the media scanner to index it.
 * Dismissal restores full window opacity.
 */
package com.alvolix.businessman.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.widget.imageload.config.SingleConfig;
import com.alvolix.businessman.widget.imageload.loader.ImageLoader;
import com.alvolix.businessman.view.netloaddialog.LoadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @PackageName:com.alvolix.businessman.widget.dialog
 * @Description:二维码弹窗
 */
public abstract class TablePopupWindow extends PopupWindow {

    private View popupWindowView;
    private PopupWindow popupWindow;
    private Context context;
    private ImageView tableImg;
    private TextView tableSaveTxt;
    private String path;
    private LoadDialog loadDialog;

    /**
     * The context must be an Activity for the cast in backgroundAlpha; path is the image URL
     * handed to ImageLoader.
     */
    public TablePopupWindow(Context context, String type,String path) {
        super(context);
        this.context = context;
        this.path = path;
        initPopupWindow();
    }

    /**
     * Creates and shows a dialog only when none exists, so a second call while loading does not
     * stack another one.
     */
    private void initLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context, true, "正在处理中");
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        }
    }

    /**
     * Clearing the reference after dismissing lets initLoadDialog create a new dialog later and
     * makes a second call do nothing.
     */
    private void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    public void initPopupWindow() {
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_table, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The loading dialog is shown before the image request so it covers the whole load; the
        // success and failure callbacks below both close it.
        initLoadDialog();
        final ImageView tableImg = (ImageView) popupWindowView.findViewById(R.id.table_img);//二维码
        TextView tableSaveTxt = (TextView) popupWindowView.findViewById(R.id.table_save_txt);//保存按钮
        tableSaveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the cache enabled, getDrawingCache returns a bitmap of what the view
                // currently shows; disabling it afterwards drops that bitmap so the next save
                // captures fresh content.
                tableImg.setDrawingCacheEnabled(true);
                Bitmap bitmap = tableImg.getDrawingCache();
                if (saveImageToGallery(context, bitmap)) {
                    ToastyUtils.showSuccessShortToast("保存成功");
                } else {
                    ToastyUtils.showErrorShortToast("请稍后重试");
                }
                tableImg.setDrawingCacheEnabled(false);
            }
        });

        //显示二维码
        KLog.e("当前路径："+path);

        // On success the bitmap goes into the image view; on failure the view keeps its inflated
        // state and an error toast is shown.
        ImageLoader.with(context).url(path).asBitmap(new SingleConfig.BitmapListener() {
            @Override
            public void onSuccess(android.graphics.Bitmap resource) {
                dismissLoadDialog();
                tableImg.setImageBitmap(resource);
            }

            @Override
            public void onFail() {
                dismissLoadDialog();
                ToastyUtils.showErrorShortToast("请稍后重试");
            }
        });
        // 设置弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.anim_sex_popup);
        ColorDrawable dw = new ColorDrawable(0xddffffff);
        popupWindow.setBackgroundDrawable(dw);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_table_manger, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the host window to 70% opacity while the popup is showing; popupDismissListener
        // restores it.
        backgroundAlpha(0.7f);

        popupWindow.setOnDismissListener(new popupDismissListener());


        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                return false;
            }
        });

        dealWithSelect();

    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }


    public void dimss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs on every dismissal and sets the window alpha back to 1.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    //保存到本地
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        // Files go into a dearxy folder at the external storage root; mkdir creates only that last
        // directory level.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming the file by the current time in milliseconds gives each save a new file, for
        // example 1234567890123.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            // compress has already written the JPEG at quality 60; flushing and closing before the
            // broadcast means the scanner reads the finished file.
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast goes out whenever the stream closed without error, even if
            // compress reported failure.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result follows compress alone.
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException from opening, writing or closing the file, which has
        // already been printed.
        return false;
    }


    protected abstract void get(String path);

    private void dealWithSelect() {

    }


}
