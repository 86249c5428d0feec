/*
 * Edits a list of threshold and discount tier rows, each with a 1-based serial number and two
 * input views filled from a TestBean. A value of -1 means unfilled and is shown blank. Taps on
 * delete, both inputs and the editor area go to the adapter's item child click listener.
 * MyTextChangedListener copies typed text into a given map keyed by adapter position, and
 * fullContents and minusContents are the two public maps for threshold and discount text.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.TestBean;

import java.util.HashMap;

public class SatisfyToReduceListAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {


    public HashMap<Integer, String> fullContents = new HashMap<>();
    public HashMap<Integer, String> minusContents = new HashMap<>();

    public SatisfyToReduceListAdapter(Context context) {
        super(R.layout.item_satisfy_to_reduce);
    }

    @Override
    protected void convert(BaseViewHolder holder, TestBean item) {

        // A non-recyclable holder keeps its views tied to this row, so views holding typed text
        // are not rebound to another item while scrolling.
        holder.setIsRecyclable(false);

        RadiusTextView tv_fullInput = holder.getView(R.id.et_full);
        RadiusTextView tv_minusInput = holder.getView(R.id.et_minus);

        // 删除按钮
        holder.addOnClickListener(R.id.iv_delete);
        // 当前 减免 和满额的 输入框
        holder.addOnClickListener(R.id.et_full);
        holder.addOnClickListener(R.id.et_minus);

        holder.addOnClickListener(R.id.ly_editor);

        // Layout position is zero-based, so the first row shows 1.
        holder.setText(R.id.tv_serialNumber, String.valueOf(holder.getLayoutPosition()+1));

        //展示，"-1" 表示未填写
        if ("-1".equals(item.getFull())) {
            tv_fullInput.setText("");
        } else {
            tv_fullInput.setText(String.valueOf(item.getFull()));
        }
        if ("-1".equals(item.getMinus())) {
            tv_minusInput.setText("");
        } else {
            tv_minusInput.setText(String.valueOf(item.getMinus()));
        }

    }

    /**
     * TextWatcher that stores the finished text in the given map under the holder's current
     * adapter position; the two earlier callbacks do nothing.
     */
    public class MyTextChangedListener implements TextWatcher {
        public BaseViewHolder holder;
        public HashMap<Integer, String> contents;

        public MyTextChangedListener(BaseViewHolder holder, HashMap<Integer, String> contents) {
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Nothing is stored without a holder or a map; once the holder has lost its position,
            // the key becomes RecyclerView.NO_POSITION, which is -1.
            if (holder != null && contents != null) {
                int position = holder.getAdapterPosition();
                contents.put(position, editable.toString());

            }
        }
    }


}
