/*
 * Crops an image chosen by the caller and writes the result back. Setup reads input and output
 * Uris and optional aspect-ratio and maximum-size settings from the launching intent, then loads
 * the input into the gesture crop view. Tapping the save icon crops the image, compresses it as
 * JPEG into the output Uri and returns RESULT_OK with that Uri and the aspect ratio. Every failure
 * returns result code 96 with the throwable in an error extra. initView must take the crop view
 * and overlay from mUCropView before anything configures them, and load callbacks arrive through
 * mImageListener.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.crop.util.BitmapLoadUtils;
import com.alvolix.businessman.view.crop.view.GestureCropImageView;
import com.alvolix.businessman.view.crop.view.OverlayView;
import com.alvolix.businessman.view.crop.view.TransformImageView;
import com.alvolix.businessman.view.crop.view.UCropView;

import java.io.OutputStream;

public class CropActivity extends LauActivity {

    private static final String TAG = "CropActivity";

    @BindView(R.id.weixin_act_ucrop)
    UCropView mUCropView;

    /**
     * Not bound by annotation: initView takes it, and mOverlayView, from mUCropView, so both are
     * null before init runs.
     */
    GestureCropImageView mGestureCropImageView;

    OverlayView mOverlayView;

    @BindView(R.id.crop_act_save_img)
    ImageView mSaveImg;

    /**
     * Set in setImageData and read in cropAndSaveImage. If the caller left it out, the activity
     * has already recorded an error result and called finish.
     */
    private Uri mOutputUri;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        initCropView();
        initEvents();
    }

    private void initCropView() {
        // Scale gestures are on and rotation gestures are off, so the onRotate callback below has
        // nothing to react to.
        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(false);

        // The area outside the crop frame is dimmed with a semi-transparent black. The dimmed area
        // is rectangular rather than oval, and the frame shows with no grid.
        mOverlayView.setDimmedColor(Color.parseColor("#AA000000"));
        mOverlayView.setOvalDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setShowCropGrid(false);

        setImageData(getIntent());

    }

    private void setImageData(Intent intent) {
        // Both Uris are read under these exact keys. A missing extra yields null and sends the
        // code to the error branch.
        Uri inputUri = intent.getParcelableExtra("com.alvolix.businessman.InputUri");
        mOutputUri = intent.getParcelableExtra("com.alvolix.businessman.OutputUri");

        if (inputUri != null && mOutputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                // finish() does not return from this method, so after an error the aspect-ratio
                // and max-size blocks below still run on the unused view.
                setResultException(e);
                finish();
            }
        } else {
            setResultException(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }


        // The ratio applies only when the caller set the flag. For example, X=16 and Y=9 give 16/9
        // ≈ 1.78. If either value is 0 or negative, the code falls through to 0.
        if (intent.getBooleanExtra("com.alvolix.businessman.AspectRatioSet", false)) {
            float aspectRatioX = intent.getFloatExtra("com.alvolix.businessman.AspectRatioX", 0);
            float aspectRatioY = intent.getFloatExtra("com.alvolix.businessman.AspectRatioY", 0);

            if (aspectRatioX > 0 && aspectRatioY > 0) {
                mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                // 0 keeps the source image's aspect ratio
                mGestureCropImageView.setTargetAspectRatio(0.0F);
            }
        }

        if (intent.getBooleanExtra("com.alvolix.businessman.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.alvolix.businessman.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.alvolix.businessman.MaxSizeY", 0);

            // Both limits must be positive to apply. Otherwise only a warning is logged and the
            // crop view keeps its own limits.
            if (maxSizeX > 0 && maxSizeY > 0) {
                mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
                mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.w(TAG, "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }
    }

    private void initEvents() {
        mGestureCropImageView.setTransformImageListener(mImageListener);
        mSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
    }

    /**
     * A null bitmap records an error result without finishing, so the user stays on the screen. A
     * thrown exception records it and finishes. The finally block closes the stream on every path.
     */
    private void cropAndSaveImage() {
        OutputStream outputStream = null;
        try {
            Bitmap croppedBitmap = mGestureCropImageView.cropImage();
            if (croppedBitmap != null) {
                int compressQuality = 85; //压缩后质量0~100
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG; //图片格式
                outputStream = getContentResolver().openOutputStream(mOutputUri);
                croppedBitmap.compress(compressFormat, compressQuality, outputStream);
                // The pixels are released right after compressing, so croppedBitmap must not be
                // used after this line.
                croppedBitmap.recycle();

                // The returned ratio is the crop view's current target ratio and is not measured
                // from the saved bitmap.
                setResultUri(mOutputUri, mGestureCropImageView.getTargetAspectRatio());
                finish();
            } else {
                setResultException(new NullPointerException("CropImageView.cropImage() returned null."));
            }
        } catch (Exception e) {
            setResultException(e);
            finish();
        } finally {
            BitmapLoadUtils.close(outputStream);
        }
    }

    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {

        // Rotate and scale notifications are ignored, so only load success and load failure drive
        // this screen.
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
            // Fades the crop view in once the image has loaded.
            Animation animation = AnimationUtils.loadAnimation(CropActivity.this.getApplicationContext(), R.anim.crop_fade_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The view is made visible and the image fitted into the crop bounds when the
                    // fade starts, so the image appears already framed.
                    mUCropView.setVisibility(View.VISIBLE);
                    mGestureCropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mUCropView.startAnimation(animation);
        }

        @Override
        public void onLoadFailure(Exception e) {
            // A load failure ends the screen with the error result and returns no output Uri.
            setResultException(e);
            CropActivity.this.finish();
        }

    };


    private void setResultUri(Uri uri, float resultAspectRatio) {
        setResult(RESULT_OK, new Intent().putExtra("com.alvolix.businessman.OutputUri", uri).putExtra("com.alvolix.businessman.CropAspectRatio", resultAspectRatio));
    }

    private void setResultException(Throwable throwable) {
        // Result code 96 is used for every failure path, so callers should check for it alongside
        // RESULT_OK. The throwable travels as a Serializable extra.
        setResult(96, new Intent().putExtra("com.alvolix.businessman.Error", throwable));
    }
}
