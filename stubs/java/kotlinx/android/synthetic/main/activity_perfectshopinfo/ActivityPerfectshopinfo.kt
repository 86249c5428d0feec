/* Stand-in for the kotlin-android-extensions synthetic views of layout activity_perfectshopinfo
   (the compiler plugin is not available here): only the views RegisterShopActivity uses, as
   Activity extension properties that look the view up by id (non-null, as the plugin's were
   used). Types as in the layout. */
package kotlinx.android.synthetic.main.activity_perfectshopinfo

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.alvolix.businessman.R
import com.alvolix.businessman.view.supertextview.SuperButton
import com.alvolix.businessman.view.supertextview.SuperTextView

val Activity.iv_headImg: ImageView get() = findViewById<ImageView>(R.id.iv_headImg)!!
val Activity.ly_headImg: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_headImg)!!
val Activity.et_shopName: EditText get() = findViewById<EditText>(R.id.et_shopName)!!
val Activity.et_shopCode: EditText get() = findViewById<EditText>(R.id.et_shopCode)!!
val Activity.stv_shopPlace: SuperTextView get() = findViewById<SuperTextView>(R.id.stv_shopPlace)!!
val Activity.stv_belongSchoolName: SuperTextView get() = findViewById<SuperTextView>(R.id.stv_belongSchoolName)!!
val Activity.stv_belongCanteen: SuperTextView get() = findViewById<SuperTextView>(R.id.stv_belongCanteen)!!
val Activity.stv_shopType: SuperTextView get() = findViewById<SuperTextView>(R.id.stv_shopType)!!
val Activity.stv_shopPhone: SuperTextView get() = findViewById<SuperTextView>(R.id.stv_shopPhone)!!
val Activity.sbt_submit: SuperButton get() = findViewById<SuperButton>(R.id.sbt_submit)!!
