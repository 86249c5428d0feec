/*
 * Builds and shows a configurable confirmation dialog with an optional title, message text and
 * editable text field. Callers chain the setter methods, each of which stores a value and returns
 * this, and then call dialog(). dialog() inflates the layout, copies those fields into the views
 * at that moment and shows an Android Dialog, so settings changed afterwards do not affect a
 * dialog already on screen. The cancel button only dismisses the dialog. The confirm button copies
 * the edit field's text into contentEdits and hands it, with the Dialog, to the subclass's
 * ok(Dialog, String), which must dismiss the dialog itself.
 */
package com.alvolix.businessman.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.businessman.R;

/**
 * Subclasses supply ok(Dialog, String); the three isShow flags default to false, so the title,
 * message and edit field stay hidden unless enabled.
 */
public abstract class CommonDialog {

    private Context context;

    // 标题
    private String title;

    // 内容
    private String content;

    // 可以编辑的内容
    private String contentEdit;
    /**
     * Holds the edit field text captured at the last confirm click; it is null until then and is
     * readable through getContentEdits().
     */
    private String contentEdits;

    // 取消的内容
    private String cancel;

    // 确定的内容
    private String ok;

    // 可编辑内容的提示
    private String hint = "";

    /**
     * Applied only when maxLengthTag is true; setContentMaxLength sets both together.
     */
    private int maxLength;

    //是否显示最大文字允许
    private boolean maxLengthTag = false;

    /**
     * Kept as a field so the confirm listener can read its text after the dialog is shown.
     */
    private EditText contentEdt;

    // 点击外部是否可取消
    private boolean isCancel = true;

    // 判断是否居中
    private boolean isCenter = true;

    // 判断左侧是否显示
    private boolean isLeft = true;

    //是否显示header(）
    private boolean isShowTitle;
    //是否显示内容TXT
    private boolean isShowContentTxt;
    //是否显示内容输入框
    private boolean isShowContentEdit;


    public CommonDialog(Context context) {
        this.context = context;
    }

    public void dialog() {

        // A fresh view tree is inflated on every call, so each dialog() call produces an
        // independent dialog with its own views.
        LinearLayout rootview = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        LinearLayout txtHeaderll = (LinearLayout) rootview.findViewById(R.id.dialog_title_layout);
        TextView txtHeader = (TextView) rootview.findViewById(R.id.dialog_title_txt);
        TextView txtContent = (TextView) rootview.findViewById(R.id.dialog_content_txt);
        contentEdt = (EditText) rootview.findViewById(R.id.dialog_content_edit);
        TextView cancelTxt = (TextView) rootview.findViewById(R.id.dialog_cancel_txt);
        TextView okTxt = (TextView) rootview.findViewById(R.id.dialog_ok_txt);

        // 判断是否居中
        if (!isCenter) {
            txtContent.setGravity(Gravity.LEFT);
        } else {
            txtContent.setGravity(Gravity.CENTER);
        }

        // 判断左侧是否显示
        if (isLeft) {
            // 显示
            cancelTxt.setVisibility(View.VISIBLE);
        } else {
            // 隐藏
            cancelTxt.setVisibility(View.GONE);
        }

        // Hidden views use GONE, which also removes the space they take; the text is written only
        // when the view is shown.
        if (isShowContentTxt) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(content);
        } else {
            txtContent.setVisibility(View.GONE);
        }

        // contentEdit is written into the field only when it is shown, so a hidden field keeps
        // whatever text the layout gives it.
        if (isShowContentEdit) {
            contentEdt.setVisibility(View.VISIBLE);
            contentEdt.setText(contentEdit);
        } else {
            contentEdt.setVisibility(View.GONE);
        }

        if (isShowTitle) {
            txtHeaderll.setVisibility(View.VISIBLE);
            txtHeader.setText(title);
        } else {
            txtHeaderll.setVisibility(View.GONE);
        }

        // With tag true and a maxLength of 20, the field accepts at most 20 characters; setFilters
        // replaces any filters declared in the layout.
        if (maxLengthTag) {
            contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // Button labels are always set; if cancel() or ok(String) was never called the field is
        // null, and TextView shows empty text for null.
        cancelTxt.setText(cancel);
        okTxt.setText(ok);
        // The hint is applied even when the edit field is hidden; it defaults to an empty string.
        contentEdt.setHint(hint);

        final Dialog dialog = new Dialog(context);
        // With isCancel false, neither the back key nor a touch outside the dialog closes it, so
        // only the buttons can.
        dialog.setCancelable(isCancel);

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The window's content is replaced with rootview after show(), so the dialog displays this
        // layout rather than an empty default.
        dialog.getWindow().setContentView(rootview);

        // 取消点击事件
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 确定点击事件
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the subclass gets whatever the user has typed
                // up to the confirm press.
                contentEdits = contentEdt.getText().toString();
                // The dialog is not dismissed here; the subclass receives it so it can decide when
                // to close, for example after checking the input.
                ok(dialog, contentEdits);
            }
        });
    }

    // 点击了确定按钮时调用的方法
    public abstract void ok(Dialog dialog, String contentEdits);

    public CommonDialog contentEditHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CommonDialog title(String str) {
        this.title = str;
        return this;
    }

    public CommonDialog content(String str) {
        this.content = str;
        return this;
    }

    public CommonDialog contentEdit(String str) {
        this.contentEdit = str;
        return this;
    }

    public CommonDialog cancel(String str) {
        this.cancel = str;
        return this;
    }

    public CommonDialog ok(String str) {
        this.ok = str;
        return this;
    }

    public CommonDialog isCancel(boolean bl) {
        this.isCancel = bl;
        return this;
    }

    public CommonDialog isCenter(boolean bl) {
        this.isCenter = bl;
        return this;
    }

    public CommonDialog isShowTitle(boolean bl) {
        this.isShowTitle = bl;
        return this;
    }

    public CommonDialog isShowContentTxt(boolean bl) {
        this.isShowContentTxt = bl;
        return this;
    }

    public CommonDialog isShowContentEdit(boolean bl) {
        this.isShowContentEdit = bl;
        return this;
    }

    public String getContentEdits() {
        return contentEdits;
    }

    public CommonDialog isLeft(boolean bl) {
        this.isLeft = bl;
        return this;
    }

    /**
     * Passing tag false still stores maxLength but leaves the field without a length filter.
     */
    public CommonDialog setContentMaxLength(int maxLength, boolean tag) {
        this.maxLength = maxLength;
        this.maxLengthTag = tag;
        return this;
    }
}
