/*
 * Shows the crash screen launched by the CustomActivityOnCrash library. initView reads the
 * library's config from the launching intent and closes the screen when there is none; otherwise
 * it wires three views to onClick. onClick either reveals the error details in a scroll view or
 * hands the stored config back to the library to close or restart the app, so those two branches
 * rely on initView having stored a non-null config.
 */
package com.alvolix.businessman.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.aries.ui.view.title.TitleBarView
import com.alvolix.businessman.R
import com.alvolix.distributor.fast.module.activity.FastTitleActivity

class CrashActivity:FastTitleActivity(), View.OnClickListener {
    private var mCaocConfig: CaocConfig? = null
    override fun initView(savedInstanceState: Bundle?) {
        mCaocConfig = CustomActivityOnCrash.getConfigFromIntent(intent)
        // Without a config there is nothing to restart or close with, so the screen ends before
        // any listener is set.
        if (mCaocConfig  == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.tv_show_log).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_exit).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bt_restart).setOnClickListener(this)
    }

    override fun setTitleBar(titleBar: TitleBarView) {
        titleBar.visibility = View.GONE
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_crash
    }
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.tv_show_log->{
                findViewById<TextView>(R.id.tv_show_log).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_bug).visibility = View.GONE
                findViewById<ScrollView>(R.id.sv).visibility = View.VISIBLE
                //show the details
                val textView = findViewById<TextView>(R.id.tv_log)
                textView.text = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
            }
            R.id.tv_exit->{
                // mCaocConfig is non-null here because listeners are only registered after the
                // null check in initView.
                CustomActivityOnCrash.closeApplication(this, mCaocConfig!!)
            }
            R.id.bt_restart->{
                CustomActivityOnCrash.restartApplication(this, mCaocConfig!!)
            }
        }
    }
}
