/*
 * Lets the user crop an image. The input and output URIs come from the launching intent, the image
 * is loaded into a gesture-driven crop view, and tapping the save icon writes the crop as a JPEG
 * to the output URI. The order of calls matters: beforeSetContentView reads the URIs before
 * initView looks up the crop and overlay views, configures them and loads the image, and only then
 * are the listeners attached. The result goes back to the caller through setResult, either
 * RESULT_OK with the URI and aspect ratio, or code 96 with the throwable.
 */
package com.alvolix.businessman.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.alvolix.businessman.R
import com.alvolix.businessman.view.crop.util.BitmapLoadUtils
import com.alvolix.businessman.view.crop.view.GestureCropImageView
import com.alvolix.businessman.view.crop.view.OverlayView
import com.alvolix.businessman.view.crop.view.TransformImageView
import com.alvolix.businessman.view.crop.view.UCropView
import com.alvolix.distributor.fast.module.activity.FastTitleActivity
import java.io.OutputStream

class CropActivityV2 : FastTitleActivity() {
    /**
     * This is read from the intent before the layout is set; setImageData needs both it and
     * outputUri to be non-empty.
     */
    var inputUri: Uri? = null
    private var outputUri: Uri? = null
    private var croppedBitmap: Bitmap? = null
    /**
     * This is taken from the UCropView in initView and stays null until then, hence the safe
     * calls.
     */
    var gestureCropImageView: GestureCropImageView? = null
    private var overlayView: OverlayView? = null

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        inputUri = intent.getParcelableExtra("com.alvolix.businessman.InputUri")
        outputUri = intent.getParcelableExtra("com.alvolix.businessman.OutputUri")
    }

    override fun initView(savedInstanceState: Bundle?) {
        gestureCropImageView = findViewById<UCropView>(R.id.weixin_act_ucrop).cropImageView
        overlayView = findViewById<UCropView>(R.id.weixin_act_ucrop).overlayView
        initCropView()
        initEvents()
    }

    private fun initEvents() {
        gestureCropImageView?.setTransformImageListener(object :
            TransformImageView.TransformImageListener {
            // Once the image has loaded, the crop container fades in. When the animation starts,
            // the container becomes visible and setImageToWrapCropBounds fits the image to the
            // crop frame.
            override fun onLoadComplete() {
                val cropFadeInAnimation = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.crop_fade_in)
                cropFadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        findViewById<UCropView>(R.id.weixin_act_ucrop).visibility = View.VISIBLE
                        gestureCropImageView?.setImageToWrapCropBounds()
                    }

                    override fun onAnimationEnd(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                findViewById<UCropView>(R.id.weixin_act_ucrop).startAnimation(cropFadeInAnimation)


            }

            override fun onLoadFailure(e: Exception) {

            }

            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }
        })

        findViewById<ImageView>(R.id.crop_act_save_img).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                cropAndSaveImage()
            }
        })
    }

    private fun cropAndSaveImage() {
        var outputStream: OutputStream? = null
        try {
            // cropImage may return null; that case goes to the else branch and is reported as a
            // NullPointerException result rather than thrown.
            croppedBitmap = gestureCropImageView?.cropImage()
            if (croppedBitmap != null) {
                outputStream = contentResolver.openOutputStream(outputUri!!)
                // The JPEG is written at quality 85 of 100. The bitmap is recycled right after,
                // since only the written file and its URI are passed on.
                croppedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                croppedBitmap!!.recycle()
                // The caller gets the output URI and the target aspect ratio under the
                // "com.alvolix.businessman." keys it must read back.
                setResultUri(outputUri, gestureCropImageView?.targetAspectRatio)
                finish()
            } else {
                setResultException(
                    NullPointerException(
                        "CropImageView.cropImage() returned null."))
            }
        } catch (e: Exception) {
            // Any exception from opening the stream, compressing or the non-null assertion on
            // outputUri is reported as a code 96 result, and the screen closes.
            setResultException(e)
            finish()
        } finally {
            // This runs on success, on failure and in the null-crop branch; outputStream is still
            // null when cropImage returned null or the stream never opened.
            BitmapLoadUtils.close(outputStream)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the bitmap, which has already been recycled after a successful
        // save.
        croppedBitmap = null
    }

    private fun setResultUri(outputUri: Uri?, resultAspectRatio: Float?) {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("com.alvolix.businessman.OutputUri", outputUri)
                .putExtra(
                    "com.alvolix.businessman.CropAspectRatio",
                    resultAspectRatio))
    }

    /**
     * Scaling is on and rotation is off. The overlay uses a dimmed layer with a rectangular
     * cut-out and shows the crop frame without grid lines. The image itself is loaded last, after
     * the views are configured.
     */
    private fun initCropView() {
        gestureCropImageView?.setScaleEnabled(true) //放大缩小
        gestureCropImageView?.setRotateEnabled(false)
        overlayView?.setDimmedColor(Color.parseColor("#AA000000"))
        overlayView?.setOvalDimmedLayer(false)
        overlayView?.setShowCropFrame(true)
        overlayView?.setShowCropGrid(false)

        setImageData()
    }

    private fun setImageData() {
        if (ObjectUtils.isNotEmpty(inputUri) && ObjectUtils.isNotEmpty(outputUri)) {
            try {
                gestureCropImageView?.setImageUri(inputUri!!)
            } catch (e: Exception) {
                setResultException(e)
                finish()
            }
        } else {
            setResultException(NullPointerException("Both input and output Uri must be specified"))
            finish()
        }
        // The ratio is width over height: X 16 and Y 9 give 16/9 ≈ 1.78. If either value is
        // missing or not positive, the target ratio is set to 0 instead.
        if (intent.getBooleanExtra("com.alvolix.businessman.AspectRatioSet", false)) {
            val aspectRatioX: Float =
                intent.getFloatExtra("com.alvolix.businessman.AspectRatioX", 0f)
            val aspectRatioY: Float =
                intent.getFloatExtra("com.alvolix.businessman.AspectRatioY", 0f)
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                gestureCropImageView?.setTargetAspectRatio(aspectRatioX / aspectRatioY)
            } else {
                gestureCropImageView?.setTargetAspectRatio(0f)
            }
        }
        // Both dimensions must be positive to take effect. Otherwise the limits are left untouched
        // and only a warning is logged.
        if (intent.getBooleanExtra("com.alvolix.businessman.MaxSizeSet", false)) {
            val maxSizeX: Int = intent.getIntExtra("com.alvolix.businessman.MaxSizeX", 0)
            val maxSizeY: Int = intent.getIntExtra("com.alvolix.businessman.MaxSizeY", 0)
            if (maxSizeX > 0 && maxSizeY > 0) {
                gestureCropImageView?.setMaxResultImageSizeX(maxSizeX)
                gestureCropImageView?.setMaxResultImageSizeY(maxSizeY)
            } else {
                LogUtils.w("EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0")
            }
        }
    }


    /**
     * Sends the crop error result all the way back in an intent.
     *
     * @param throwable - throwable to send through
     */
    private fun setResultException(throwable: Throwable) {
        // Result code 96 marks a crop error, as opposed to RESULT_OK. The throwable travels in the
        // "com.alvolix.businessman.Error" extra.
        setResult(96,
            Intent().putExtra("com.alvolix.businessman.Error", throwable))
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_crop
    }

    override fun setTitleBar(titleBar: TitleBarView?) {
        titleBar?.setTitleMainText("图片剪裁")
    }


}
