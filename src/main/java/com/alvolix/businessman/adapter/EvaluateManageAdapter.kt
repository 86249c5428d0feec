/*
 * Binds one customer evaluation row: name, date, taste and packing star texts, comment text,
 * circular avatar and overall rating bar. Attached pictures fill a nested three-column grid, and
 * tapping one opens HeadImagePreviewActivity with that picture's URL. Once a reply exists, the
 * merchant reply block takes the place of the reply button. Taps on the reply button go to the
 * child-click listener the host registers on the adapter.
 */
package com.alvolix.businessman.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolix.businessman.R
import com.alvolix.businessman.activity.HeadImagePreviewActivity
import com.alvolix.businessman.entity.EvaluationListDataBean
import com.alvolix.businessman.view.ratingbar.ScaleRatingBar
import com.alvolix.distributor.fast.manager.GlideManager

class EvaluateManageAdapter(private val context: Context) :
    BaseQuickAdapter<EvaluationListDataBean.ListBean, BaseViewHolder>(R.layout.item_evaluate_manage) {
    override fun convert(helper: BaseViewHolder, item: EvaluationListDataBean.ListBean) {
        helper.setText(R.id.tv_name, item.userName)
        helper.setText(R.id.tv_evaluationDate, item.createTime)
        helper.setText(R.id.tv_evaluateGrade, "口味" + item.storeSatisfactionTaste + "星")
        helper.setText(R.id.tv_packingGrade, "包装" + item.storeSatisfactionPack + "星")
        helper.setText(R.id.tv_evaluateContent, item.storeSatisfactionDetail)
        val rlv_image = helper.getView<RecyclerView>(R.id.rlv_image)

        //头像
        GlideManager.loadCircleImg(item.userPic, helper.getView<ImageView>(R.id.iv_headPortrait))
        //星级
        val srb_grade = helper.getView<ScaleRatingBar>(R.id.srb_grade)
        // A null overall score falls back to a full 5-star rating.
        srb_grade.rating = item.storeSatisfactionTotal?.toFloat() ?: 5f
        val evaluationPictureList = item.storeSatisfactionPicAddList

        //评价图片
        if (ObjectUtils.isNotEmpty(evaluationPictureList)) {
            // The !! holds because ObjectUtils.isNotEmpty is false for null; an empty or null list
            // hides the grid instead.
            setupRlvImage(rlv_image, evaluationPictureList!!)
            helper.setGone(R.id.rlv_image, true)
        } else {
            helper.setGone(R.id.rlv_image, false)
        }

        //商家回复内容
        if (ObjectUtils.isEmpty(item.storeReply)) {
            helper.setGone(R.id.cl_merchantReply, false)
            helper.setGone(R.id.tv_reply, true)
        } else {
            helper.setGone(R.id.cl_merchantReply, true)
            helper.setGone(R.id.tv_reply, false)
            helper.setText(R.id.tv_replyContent, item.storeReply)
            helper.setText(R.id.tv_replyDate, item.storeReplyTime)
        }
        helper.addOnClickListener(R.id.tv_reply)
    }

    /**
     * Creates a fresh EvaluationPictureAdapter on every bind and replaces the grid's layout
     * manager and adapter; each tap casts the tapped entry to String and passes it as the imageUrl
     * extra.
     */
    private fun setupRlvImage(rlv_image: RecyclerView, evaluationPictureList: List<String>) {
        val evaluationPictureAdapter = EvaluationPictureAdapter()
        rlv_image.layoutManager = GridLayoutManager(context, 3)
        rlv_image.adapter = evaluationPictureAdapter
        evaluationPictureAdapter.setNewData(evaluationPictureList)
        evaluationPictureAdapter.setOnItemClickListener { adapter, view, position ->
            val o = adapter.data[position]
            val imgUrl = o as String
            val intent = Intent(context, HeadImagePreviewActivity::class.java)
            intent.putExtra("imageUrl", imgUrl)
            ActivityUtils.startActivity(intent)
        }
    }
}
