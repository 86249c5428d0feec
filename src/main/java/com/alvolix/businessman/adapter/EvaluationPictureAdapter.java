/*
 * Shows a list of picture address strings; each row inflates item_evaluation_picture and loads its
 * address through GlideManager with a corner radius of 4f.
 */
package com.alvolix.businessman.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.manager.GlideManager;

/**
 * 评价图片适配器：评价下的图片网格，每项为图片地址；点击由宿主的条目点击监听处理
 */
public class EvaluationPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationPictureAdapter() {
        super(R.layout.item_evaluation_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPicture = helper.getView(R.id.iv_evaluationPicture);
        GlideManager.loadRoundImg(item, ivPicture, 4f);
    }
}
