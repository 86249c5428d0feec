/*
 * Shows one image from the URL passed under the intentKey extra. GlideManager loads it into a
 * zoomable PhotoView, with a default error image if loading fails, and any tap on the photo closes
 * the screen.
 */
package com.alvolix.businessman.activity

import android.os.Bundle
import android.widget.ImageView
import com.aries.ui.view.title.TitleBarView
import com.alvolix.businessman.R
import com.alvolix.businessman.view.photoview.OnPhotoTapListener
import com.alvolix.businessman.view.photoview.PhotoView
import com.alvolix.distributor.fast.manager.GlideManager
import com.alvolix.distributor.fast.module.activity.FastTitleActivity

class HeadImagePreviewActivity : FastTitleActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        //显示图片
        GlideManager.loadImg(intent.getStringExtra(intentKey),findViewById<PhotoView>(R.id.iv_shopImage),R.mipmap.default_error)
        findViewById<PhotoView>(R.id.iv_shopImage).setOnPhotoTapListener(object : OnPhotoTapListener {
            override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                finish()
            }

        })
    }

    override fun setTitleBar(titleBar: TitleBarView?) {
        titleBar?.setTitleMainText("图片查看")
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_evaluate_image_preview
    }

    companion object{
        /**
         * Callers put the image URL under this key, and initView reads it back with
         * getStringExtra.
         */
        const val intentKey = "imageUrl"
    }
}
