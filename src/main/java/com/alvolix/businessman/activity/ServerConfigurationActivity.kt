/*
 * Lets the user view and change the stored server address. initView fills the EditText from the
 * "serviceAddress" preference, and three preset buttons only overwrite the field text. The submit
 * button writes the trimmed field back under the same key and then exits the app. Nothing is saved
 * until submit is pressed.
 */
package com.alvolix.businessman.activity

import android.os.Bundle
import android.widget.EditText
import com.aries.ui.view.title.TitleBarView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ViewUtils
import com.alvolix.businessman.R
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.distributor.fast.module.activity.FastTitleActivity

class ServerConfigurationActivity : FastTitleActivity(){
    override fun getContentLayout(): Int {
        return R.layout.activity_server_configuration
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read from the default SPUtils instance, the same store and key that submit writes to.
        val address = SPUtils.getInstance().getString("serviceAddress")
        findViewById<EditText>(R.id.et_address).setText(address)

        findViewById<SuperButton>(R.id.sbt_official).setOnClickListener {
            findViewById<EditText>(R.id.et_address).setText("https://api.example/api/")
        }

        findViewById<SuperButton>(R.id.sbt_test).setOnClickListener {
            findViewById<EditText>(R.id.et_address).setText("https://api.example/api/")
            findViewById<EditText>(R.id.et_address).setText("https://router.example/agent-web/ts/")
        }

        findViewById<SuperButton>(R.id.sbt_local).setOnClickListener {
            findViewById<EditText>(R.id.et_address).setText("http://local.example/")
        }

        findViewById<SuperButton>(R.id.sbt_submit).setOnClickListener {
            val et = findViewById<EditText>(R.id.et_address)
            val inputStr = et.text.toString()
            // Leading and trailing whitespace is removed before saving, and the result is stored
            // even if it is blank.
            val str = inputStr.trim()
            SPUtils.getInstance().put("serviceAddress", str)
            showSuccessCookieBar("服务器地址配置成功,APP即将重启")
            // The exit is posted 2000 ms later on the UI thread, so the success bar can be shown
            // before the process ends.
            ViewUtils.runOnUiThreadDelayed({
                AppUtils.exitApp()
            }, 2000)
        }
    }


    override fun setTitleBar(titleBar: TitleBarView?) {
        titleBar?.setTitleMainText("服务地址配置")
    }
}
