/*
 * Builds and shows a dialog for entering a price and a quantity and, when packages are given, for
 * choosing a package type. The checked values go to a subclass through the abstract ok(Dialog,
 * float, int, int, String). Callers configure it with chained setters that each return this, then
 * call dialog(), which reads that configuration when it runs. whereTag picks the mode: 1 shows the
 * original price and stock as hints and lists package types from newPackages, while 0 fills both
 * fields with the current values and hides the type row. The confirm button does not close the
 * dialog; it passes the Dialog to ok so the subclass decides when to dismiss it.
 */
package com.alvolix.businessman.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CustomAdapter;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;

import java.util.ArrayList;

/**
 * Subclasses implement only ok(Dialog, float, int, int, String); the ok(String) overload just sets
 * the button label.
 */
public abstract class AddSecKillDialog {
    private CustomAdapter adapterClerk;
    private String title;
    private String content;
    private String contentEdit;
    private String contentEdits;
    private String cancel;
    private String ok;
    private String hint = "";
    private boolean isCancel = true;//是否可传人的dialog取消掉--默认取消（true）
    private boolean isCenter = true;
    private boolean isShowTitle;
    private boolean isShowContentTxt;
    private boolean isShowContentEdit;
    private boolean isLeft = true;
    /**
     * The adapter's backing list. It is cleared and refilled on each dialog() call in mode 1.
     */
    private ArrayList<Object> packagesListData = new ArrayList<>();
    private float newPrice;
    private int newCount;
    private int count;
    private float price;
    private Object newPackages;
    /**
     * With whereTag 0 no adapter is created, so ok receives these defaults: typeId -1 and typeName
     * 无.
     */
    private int typeId = -1;//类型id
    private String typeName = "无";//类型名称
    private int whereTag = -1;
    private Context context;

    public AddSecKillDialog(Context context, float newPrice, int newCount, Object newPackages, int whereTag) {
        this.context = context;
        this.newPrice = newPrice;
        this.newCount = newCount;
        this.newPackages = newPackages;
        this.whereTag = whereTag;
    }



    /**
     * Each call inflates a new view and creates a new Dialog, so setter changes made afterwards
     * apply only to the next call.
     */
    public void dialog() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_sec_kill, null);
        final EditText dialogPriceEdit = view.findViewById(R.id.dialog_price_edit);
        final EditText dialogCountEdit = view.findViewById(R.id.dialog_count_edit);
        RecyclerView dialogTypeRecycler = view.findViewById(R.id.dialog_type_recycler);
        LinearLayout dialogTypeLl = view.findViewById(R.id.dialog_type_ll);
        TextView dialogCancelTxt = view.findViewById(R.id.dialog_cancel_txt);
        TextView dialogOkTxt = view.findViewById(R.id.dialog_ok_txt);

        if (whereTag == 1) {
            dialogPriceEdit.setHint("原价¥" + newPrice);
            // A newCount of -1 shows the 不限 label instead of a number.
            dialogCountEdit.setHint("当前库存" + (newCount == -1 ? "不限" : newCount));
            // newPackages.toString() is parsed as a JSON array, so it must be one. Any parse
            // failure happens here, before the dialog is shown.
            final JSONArray listPackages = JSONArray.parseArray(newPackages.toString());
            //有包时服务的
            if (listPackages.size() > 0) {
                dialogTypeLl.setVisibility(View.VISIBLE);
            } else {
                dialogTypeLl.setVisibility(View.GONE);
            }
            packagesListData.clear();
            packagesListData.addAll(listPackages);

            // Three package types per row.
            dialogTypeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            dialogTypeRecycler.setAdapter(adapterClerk = new CustomAdapter(context, packagesListData));
            adapterClerk.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int pageTypeId) {
                    // On confirm this position is replaced by adapterClerk.getPageTypeId(), so the
                    // id ok receives comes from the adapter.
                    typeId = position;
                }
            });

            // typeName is taken from the adapter here and again on confirm, and stays "无" while
            // the adapter returns an empty name.
            if (!TextUtils.isEmpty(adapterClerk.getPageTypeName())) {
                typeName = adapterClerk.getPageTypeName();
            }
        } else if (whereTag == 0) {
            // Mode 0 puts the current values in the fields for editing; for example, a newPrice of
            // 9.9 shows "9.9".
            dialogPriceEdit.setText("" + newPrice);
            dialogCountEdit.setText("" + newCount);
            dialogTypeLl.setVisibility(View.GONE);
        }

        // isLeft defaults to true, so the cancel button shows unless a caller passes false.
        if (isLeft) {
            dialogCancelTxt.setVisibility(View.VISIBLE);
        } else {
            dialogCancelTxt.setVisibility(View.GONE);
        }

        // cancel and ok have no default labels, so callers set them through cancel(String) and
        // ok(String) before dialog().
        dialogCancelTxt.setText(cancel);
        dialogOkTxt.setText(ok);
        final Dialog dialog = new Dialog(context);
        // isCancel defaults to true, which lets the back key close the dialog; false stops that,
        // leaving only the buttons.
        dialog.setCancelable(isCancel);
        dialog.show();
        // A transparent window background lets the layout's own background show. The content view
        // is set on the window after show().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setContentView(view);

        dialogCancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogOkTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price is checked before count. An empty or non-numeric entry shows a warning
                // toast and returns, leaving the dialog open; for example, "12.5" gives 12.5f,
                // while "abc" throws NumberFormatException and warns.
                if (TextUtils.isEmpty(dialogPriceEdit.getText().toString())) {
                    ToastyUtils.showWarnShortToast("请输入秒杀价格");
                    return;
                } else {
                    try {
                        price = Float.valueOf(dialogPriceEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastyUtils.showWarnShortToast("请输入秒杀价格");
                        return;
                    }
                }

                if (TextUtils.isEmpty(dialogCountEdit.getText().toString())) {
                    ToastyUtils.showWarnShortToast("请输入秒杀数量");
                    return;
                } else {
                    try {
                        // Integer.valueOf rejects decimals, so "3.5" warns the same way an empty
                        // field does; negative whole numbers are accepted.
                        count = Integer.valueOf(dialogCountEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastyUtils.showWarnShortToast("请输入秒杀数量");
                        return;
                    }
                }
                // Only mode 1 creates adapterClerk. Its type id always replaces typeId, but
                // typeName changes only when the adapter's name is not empty.
                if (adapterClerk != null) {
                    typeId = adapterClerk.getPageTypeId();
                    if (!TextUtils.isEmpty(adapterClerk.getPageTypeName())) {
                        typeName = adapterClerk.getPageTypeName();
                    }
                }
                // price and count are stored before the callback, so they hold the last accepted
                // values.
                ok(dialog, price, count, typeId, typeName);
            }
        });
    }


    /**
     * Called only after both fields parse. The implementation must dismiss dialog itself if it
     * should close.
     */
    public abstract void ok(Dialog dialog, float price, int count, int id, String typeName);

    /**
     * Each setter stores its value for the next dialog() call and returns this so calls can be
     * chained.
     */
    public AddSecKillDialog contentEditHint(String hint) {
        this.hint = hint;
        return this;
    }

    public AddSecKillDialog title(String title) {
        this.title = title;
        return this;
    }

    public AddSecKillDialog content(String content) {
        this.content = content;
        return this;
    }

    public AddSecKillDialog contentEdit(String contentEdit) {
        this.contentEdit = contentEdit;
        return this;
    }

    public AddSecKillDialog cancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public AddSecKillDialog ok(String ok) {
        this.ok = ok;
        return this;
    }

    public AddSecKillDialog isCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    public AddSecKillDialog isCenter(boolean isCenter) {
        this.isCenter = isCenter;
        return this;
    }

    public AddSecKillDialog isShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }

    public AddSecKillDialog isShowContentTxt(boolean isShowContentTxt) {
        this.isShowContentTxt = isShowContentTxt;
        return this;
    }

    public AddSecKillDialog isShowContentEdit(boolean isShowContentEdit) {
        this.isShowContentEdit = isShowContentEdit;
        return this;
    }

    public String getContentEdits() {
        return contentEdits;
    }

    public AddSecKillDialog isLeft(boolean isLeft) {
        this.isLeft = isLeft;
        return this;
    }
}
