/*
 * Builds a dialog's whole view tree in code, as one vertical LinearLayout holding an optional
 * title, content text, input field with a length counter, single-choice radio list, RecyclerView
 * list, custom view and a button bar at the bottom. Builder only collects settings; the
 * constructor lays out the views once from them, and each button press goes through onClick, which
 * runs the matching callbacks and then dismisses if autoDismiss is set. The builder is shared
 * state: each build stores its RecyclerView and inflated custom view back into it, and radio taps
 * write selectedIndex into it, so a later build from the same builder starts from those values.
 */
package com.alvolix.businessman.view.materialdialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 对话框: title, content, an input field, a single-choice list, a list adapter or a custom view,
 * and a positive and a negative button. Built with {@link Builder}. The dialog reads the builder's
 * callbacks and autoDismiss when a button is pressed, so they may still be set after build().
 */
public class MaterialDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * A button was pressed.
     */
    public interface SingleButtonCallback {
        /**
         * Called from onClick with the action of the pressed button, before the dialog dismisses
         * itself when autoDismiss is on.
         */
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * The positive button was pressed on an input dialog; input is the field's text.
     */
    public interface InputCallback {
        /**
         * Runs after any single-choice check has accepted and before onPositive; input is the
         * EditText's own Editable from getText(), not a snapshot.
         */
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    /**
     * The choice of a single-choice list was confirmed. Returning true accepts it and lets the
     * dialog close.
     */
    public interface ListCallbackSingleChoice {
        /**
         * which is -1, with itemView and text null, when nothing is checked; itemView is the
         * RadioButton at that index. Returning false stops the rest of the positive handling,
         * dismissal included.
         */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /**
     * TEXT_DARK colours the title and radio items, TEXT_GRAY the content, the in-range counter and
     * the default negative button, and BUTTON_COLOR is the default positive colour.
     */
    private static final int TEXT_DARK = Color.parseColor("#333333");
    private static final int TEXT_GRAY = Color.parseColor("#666666");
    private static final int BUTTON_COLOR = Color.parseColor("#1E88E5");

    /**
     * Read again on every click, and written back by buildContent (recyclerView, customView) and
     * by radio taps (selectedIndex).
     */
    protected final Builder builder;
    /**
     * Each view field stays null when its part is not built; inputCounter exists only when
     * inputMaxLength > 0.
     */
    private EditText inputEditText;
    private TextView inputCounter;
    private View customView;
    private RadioGroup choiceGroup;
    /**
     * Both buttons are null when neither text is set; otherwise both exist and an empty one is
     * GONE.
     */
    private TextView positiveButton;
    private TextView negativeButton;

    /**
     * The layout is made here, once, so layout settings changed on the builder after build() do
     * not reach this dialog; only the values read at click time do.
     */
    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setContentView(buildContent());
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // After it: setCanceledOnTouchOutside(true) makes the dialog cancelable again.
        setCancelable(builder.cancelable);
    }

    /**
     * The cast truncates: at a density of 1.5, dp(5) is 7.5 and gives 7 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Children are added in the order of these checks. Every list or scroll part gets height 0
     * with weight 1, so it takes the height left over by the fixed parts.
     */
    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));
        root.setMinimumWidth(dp(280));

        // TextUtils.isEmpty is true for both null and "", so either leaves the title out.
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(TEXT_DARK);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(TEXT_GRAY);
            content.setPadding(0, 0, 0, dp(12));
            root.addView(content);
        }
        if (builder.inputCallback != null) {
            addInput(root);
        }
        if (builder.items != null) {
            addChoiceList(root);
        }
        if (builder.adapter != null) {
            // A LayoutManager can belong to only one RecyclerView, and RecyclerView refuses one
            // still attached elsewhere. When the same builder builds again, the manager is first
            // detached from the list of the previous build.
            RecyclerView recyclerView = new RecyclerView(context);
            if (builder.layoutManager != null && builder.recyclerView != null
                    && builder.recyclerView.getLayoutManager() == builder.layoutManager) {
                builder.recyclerView.setLayoutManager(null);
            }
            // Kept so the next build from this builder can find and detach the previous list.
            builder.recyclerView = recyclerView;
            recyclerView.setLayoutManager(builder.layoutManager != null
                    ? builder.layoutManager : new LinearLayoutManager(context));
            recyclerView.setAdapter(builder.adapter);
            // Height 0 with weight 1 lets the list take the leftover height instead of growing
            // past the dialog.
            root.addView(recyclerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (builder.customViewRes != 0) {
            // One custom view a builder, as the library has it: a dialog built again from the same
            // builder (build(), then show()) takes over the views the caller already looked up.
            if (builder.customView == null) {
                // Inflating against root gives the view LinearLayout params, and attachToRoot
                // false leaves the adding to the code below.
                builder.customView = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            } else if (builder.customView.getParent() != null) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            customView = builder.customView;
            // With wrapping, the ScrollView takes the weighted space; without it, the custom view
            // keeps its own layout params.
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(customView);
                root.addView(scrollView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            } else {
                root.addView(customView);
            }
        }
        // Added last so the bar sits at the bottom; addButtons also runs the first range check,
        // once the positive button exists.
        addButtons(root);
        return root;
    }

    private void addInput(LinearLayout root) {
        Context context = getContext();
        inputEditText = new EditText(context);
        // -1 is the builder's default and keeps the EditText's own input type.
        if (builder.inputType != -1) {
            inputEditText.setInputType(builder.inputType);
        }
        inputEditText.setHint(builder.inputHint);
        if (builder.inputPrefill != null) {
            inputEditText.setText(builder.inputPrefill);
            // Puts the caret after the prefilled text. The TextWatcher is attached below this, so
            // the prefill does not trigger a range check here.
            inputEditText.setSelection(inputEditText.getText().length());
        }
        root.addView(inputEditText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // inputMaxLength is -1 unless inputRangeRes set it, so without a range there is neither
        // counter nor check.
        if (builder.inputMaxLength > 0) {
            inputCounter = new TextView(context);
            inputCounter.setGravity(Gravity.END);
            inputCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            root.addView(inputCounter, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Re-checks on every edit, so the counter and the positive button follow each
                    // keystroke.
                    checkInputRange();
                }
            });
        }
    }

    /**
     * Shows "length/max"; outside [min, max] the counter takes the error colour and the positive
     * button is disabled.
     */
    private void checkInputRange() {
        // No counter means no range was set, and the positive button is never disabled.
        if (inputCounter == null) {
            return;
        }
        int length = inputEditText.getText().length();
        // With min 2 and max 10: an empty field gives 0/10 in the error colour with confirming
        // off; "abcde" gives 5/10 in gray with confirming on.
        boolean outOfRange = length < builder.inputMinLength || length > builder.inputMaxLength;
        inputCounter.setText(length + "/" + builder.inputMaxLength);
        inputCounter.setTextColor(outOfRange ? builder.inputRangeErrorColor : TEXT_GRAY);
        // Null when the dialog has no button bar. A disabled view takes no clicks, so onClick
        // cannot run for the positive action while out of range.
        if (positiveButton != null) {
            positiveButton.setEnabled(!outOfRange);
            positiveButton.setAlpha(outOfRange ? 0.4f : 1f);
        }
    }

    /**
     * The RadioButton's position in the group is the same as its item index, a fact
     * sendSingleChoice relies on in getChildAt(which).
     */
    private void addChoiceList(LinearLayout root) {
        Context context = getContext();
        choiceGroup = new RadioGroup(context);
        for (int i = 0; i < builder.items.length; i++) {
            RadioButton radioButton = new RadioButton(context);
            // Each button gets its own id, which RadioGroup uses to keep only one button checked.
            radioButton.setId(View.generateViewId());
            // The tag holds the item index that the click listener writes back into the builder.
            radioButton.setTag(i);
            radioButton.setText(builder.items[i]);
            radioButton.setTextColor(TEXT_DARK);
            radioButton.setPadding(dp(8), dp(10), 0, dp(10));
            choiceGroup.addView(radioButton);
            // Checked after addView so the group records it as its checked button. A selectedIndex
            // of -1, or any value no index matches, checks nothing.
            if (i == builder.selectedIndex) {
                radioButton.setChecked(true);
            }
            radioButton.setOnClickListener(v -> {
                // Stored on the builder, so onClick and sendSingleChoice read the latest tap, and
                // a rebuild from this builder starts checked there.
                builder.selectedIndex = (Integer) v.getTag();
                // Without a positive button a tap is the confirmation.
                if (TextUtils.isEmpty(builder.positiveText) && builder.listCallbackSingleChoice != null) {
                    sendSingleChoice();
                }
            });
        }
        // Long item lists scroll inside the weighted area instead of pushing the buttons off the
        // dialog.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(choiceGroup);
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Hands the current choice to the callback; the dialog closes only when it accepts.
     */
    private boolean sendSingleChoice() {
        int which = builder.selectedIndex;
        // getChildAt works by index because the group holds only the RadioButtons, added in item
        // order.
        View itemView = which >= 0 ? choiceGroup.getChildAt(which) : null;
        CharSequence text = which >= 0 ? builder.items[which] : null;
        boolean accepted = builder.listCallbackSingleChoice.onSelection(this, itemView, which, text);
        // Dismisses here only in tap-to-confirm mode; with a positive button, onClick does the
        // dismissing after the other callbacks.
        if (accepted && TextUtils.isEmpty(builder.positiveText) && builder.autoDismiss) {
            dismiss();
        }
        // onClick uses a false result to stop before the input and positive callbacks.
        return accepted;
    }

    private void addButtons(LinearLayout root) {
        // No texts means no bar, leaving both button fields null, which getActionButton then
        // returns.
        if (TextUtils.isEmpty(builder.positiveText) && TextUtils.isEmpty(builder.negativeText)) {
            return;
        }
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.setPadding(0, dp(8), 0, 0);
        negativeButton = createButton(builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE);
        positiveButton = createButton(builder.positiveText, builder.positiveColor, DialogAction.POSITIVE);
        // Negative is added first, so with END gravity the positive button is the rightmost.
        bar.addView(negativeButton);
        bar.addView(positiveButton);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets the counter and the positive button for the initial text, since the watcher only
        // fires on later edits.
        checkInputRange();
    }

    private TextView createButton(CharSequence text, int color, DialogAction action) {
        TextView button = new TextView(getContext());
        button.setText(text);
        // The tag is how onClick tells the two buttons apart.
        button.setTag(action);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        button.setOnClickListener(this);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return button;
    }

    @Override
    public void onClick(View v) {
        // The order is: single-choice check, input callback, onPositive, then dismissal. If the
        // choice callback rejects, the method returns before any of the rest, so the dialog stays
        // open.
        DialogAction action = (DialogAction) v.getTag();
        if (action == DialogAction.POSITIVE) {
            // The items check skips the choice step when a choice callback was set without a list.
            if (builder.listCallbackSingleChoice != null && builder.items != null && !sendSingleChoice()) {
                return;
            }
            if (builder.inputCallback != null && inputEditText != null) {
                builder.inputCallback.onInput(this, inputEditText.getText());
            }
            if (builder.onPositiveCallback != null) {
                builder.onPositiveCallback.onClick(this, DialogAction.POSITIVE);
            }
        } else {
            if (builder.onNegativeCallback != null) {
                builder.onNegativeCallback.onClick(this, DialogAction.NEGATIVE);
            }
        }
        // With autoDismiss false the dialog stays up after either button, and the callbacks must
        // dismiss it.
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * The button of the action; giving it another click listener replaces the dialog's handling.
     */
    public View getActionButton(DialogAction which) {
        // Null for both actions when the dialog was built without any button text.
        return which == DialogAction.POSITIVE ? positiveButton : negativeButton;
    }

    /**
     * Null unless input() was given a non-null callback.
     */
    public EditText getInputEditText() {
        return inputEditText;
    }

    /**
     * Null unless customView() set a layout.
     */
    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColor = BUTTON_COLOR;
        protected int negativeColor = TEXT_GRAY;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        /**
         * autoDismiss, cancelable and canceledOnTouchOutside all default to true.
         */
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        /**
         * 0 means no custom view.
         */
        protected int customViewRes;
        /**
         * Inflated on the first build and reused by later builds; customView() clears it so that a
         * new layout is inflated.
         */
        protected View customView;
        protected boolean wrapInScrollView;
        protected CharSequence[] items;
        /**
         * -1 means no item checked, and is what the choice callback receives when nothing was
         * tapped.
         */
        protected int selectedIndex = -1;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected RecyclerView.Adapter<?> adapter;
        protected RecyclerView.LayoutManager layoutManager;
        /**
         * Written by buildContent, not by callers; it holds the list of the latest build.
         */
        protected RecyclerView recyclerView;
        /**
         * -1 means leave the EditText's default input type in place.
         */
        protected int inputType = -1;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected InputCallback inputCallback;
        protected int inputMinLength;
        /**
         * -1 switches off the counter and the range check; only inputRangeRes sets it, along with
         * the error colour.
         */
        protected int inputMaxLength = -1;
        protected int inputRangeErrorColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            // getText keeps any styling in the string resource.
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        /**
         * Whether a button press closes the dialog (default true).
         */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * Whether back or a tap outside closes the dialog (default true).
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder theme(Theme theme) {
            // LIGHT is the only scheme: white dialog, dark text.
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            // Clearing the cached view makes the next build inflate the new layout.
            this.customView = null;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder items(@ArrayRes int itemsRes) {
            // The whole array is read now; later changes to the resource do not reach this
            // builder.
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        /**
         * @param selectedIndex the item checked at first, -1 for none
         */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            // Also the index that a build checks first; radio taps update it later.
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            return this;
        }

        /**
         * Shows the adapter's items in a list; layoutManager null means a vertical list.
         */
        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /**
         * Allowed input length; outside it the counter shows in errorColor and confirming is off.
         */
        public Builder inputRangeRes(int minLength, int maxLength, @ColorRes int errorColor) {
            this.inputMinLength = minLength;
            this.inputMaxLength = maxLength;
            // errorColor is a colour resource id and is turned into a colour now, with this
            // builder's context.
            this.inputRangeErrorColor = ContextCompat.getColor(context, errorColor);
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            // A non-null callback is what makes buildContent add the input field at all.
            this.inputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            // Each call makes a new dialog with new views, sharing this builder's stored list and
            // custom view.
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            // Builds a new dialog, so calling show() after build() gives a second dialog that
            // takes over the custom view of the first.
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
