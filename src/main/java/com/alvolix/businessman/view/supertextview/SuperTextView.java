/*
 * Builds a list row entirely in code: children are added in a fixed order (left icon, left, center
 * and right text groups, right icon, then a switch or check box appended on first use), and the
 * center group takes whatever width the others leave. Each text group is a vertical stack of three
 * lines that hide themselves while empty. onMeasure runs the normal horizontal measure, reads the
 * measured widths and heights to cap left lines that would collide with text beside them, and
 * measures again only if it changed something. onDraw paints the top and bottom dividers chosen by
 * the divider type.
 */
package com.alvolix.businessman.view.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alvolix.businessman.R;

/**
 * 通用的一行: an optional left icon, three text groups (left, center, right; each a top, a main
 * and a bottom line, shown only when they have text), an optional right icon and an optional
 * switch or check box at the end, with divider lines at the top and/or bottom. The texts are set
 * with the setters or the s*TextString attributes.
 */
public class SuperTextView extends LinearLayout {

    /**
     * A tap on the row.
     */
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    /**
     * The switch or the check box changed.
     */
    public interface OnSuperTextViewCheckedChangeListener {
        void onCheckedChangeListener(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * A tap on the right or the center text.
     */
    public interface OnTextViewClickListener {
        void onClickListener();
    }

    /** Divider types, as setDividerLineType and sDividerLineType take them. */
    public static final int NONE = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int BOTH = 3;

    /**
     * Colour of each group's main (middle) line; the top and bottom lines use SUB_TEXT_COLOR.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int SUB_TEXT_COLOR = Color.parseColor("#999999");

    private final ImageView leftIconIV;
    private final ImageView rightIconIV;
    /**
     * Vertical stacks whose children 0, 1 and 2 are the top, main and bottom lines; onMeasure and
     * top() rely on that order.
     */
    private final LinearLayout leftGroup;
    private final LinearLayout centerGroup;
    private final LinearLayout rightGroup;
    private final AppCompatTextView leftTopTextView;
    private final AppCompatTextView leftTextView;
    private final AppCompatTextView leftBottomTextView;
    private final AppCompatTextView centerTopTextView;
    private final AppCompatTextView centerTextView;
    private final AppCompatTextView centerBottomTextView;
    private final AppCompatTextView rightTopTextView;
    private final AppCompatTextView rightTextView;
    private final AppCompatTextView rightBottomTextView;
    /**
     * Created lazily by obtainSwitch and obtainCheckBox; null until then.
     */
    private Switch switchView;
    private CheckBox checkBox;

    /**
     * Read by onDraw; the sDividerLineType attribute can replace it when the row is inflated.
     */
    private int dividerLineType = BOTTOM;
    /**
     * Reused by every onDraw call, its colour set before each line is drawn.
     */
    private final Paint dividerPaint = new Paint();
    private final int topDividerLineColor = Color.parseColor("#E5E5E5");
    private int bottomDividerLineColor = Color.parseColor("#E5E5E5");

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // LinearLayout skips onDraw by default when it has no background; the dividers are painted
        // there, so drawing is switched on.
        setWillNotDraw(false);
        // A layout's own side padding or android:minHeight (e.g. a small title action) wins.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), dp(10), dp(15), dp(10));
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }

        // A fixed 40dp square that crops its image to fill it, hidden until an icon is set.
        leftIconIV = new ImageView(context);
        leftIconIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftIconIV.setVisibility(GONE);
        LayoutParams leftIconParams = new LayoutParams(dp(40), dp(40));
        leftIconParams.rightMargin = dp(10);
        addView(leftIconIV, leftIconParams);

        leftGroup = newGroup(Gravity.START);
        leftTopTextView = newText(leftGroup, false);
        leftTextView = newText(leftGroup, true);
        leftBottomTextView = newText(leftGroup, false);
        // The left group wraps its widest line; onMeasure may later cap that width or give the
        // group a negative right margin.
        addView(leftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        centerGroup = newGroup(Gravity.CENTER_HORIZONTAL);
        centerTopTextView = newText(centerGroup, false);
        centerTextView = newText(centerGroup, true);
        centerBottomTextView = newText(centerGroup, false);
        // Width 0 with weight 1: the center group gets the width the side groups and icons leave,
        // which pushes the right group to the end of the row.
        addView(centerGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightGroup = newGroup(Gravity.END);
        rightTopTextView = newText(rightGroup, false);
        rightTextView = newText(rightGroup, true);
        rightBottomTextView = newText(rightGroup, false);
        // The right group wraps its content and sits after the weighted center group, so it ends
        // at the right icon, the switch or check box, or the row's end.
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightIconIV = new ImageView(context);
        // The right icon keeps its drawable's size, scaled down to at most 40dp each way with its
        // aspect ratio kept.
        rightIconIV.setAdjustViewBounds(true);
        rightIconIV.setMaxWidth(dp(40));
        rightIconIV.setMaxHeight(dp(40));
        rightIconIV.setVisibility(GONE);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.leftMargin = dp(6);
        addView(rightIconIV, rightIconParams);

        // Built from code, every line stays empty and hidden, no icon shows, no switch or check
        // box is added and the divider stays BOTTOM.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            setLeftTopString(ta.getString(R.styleable.SuperTextView_sLeftTopTextString));
            setLeftString(ta.getString(R.styleable.SuperTextView_sLeftTextString));
            setLeftBottomString(ta.getString(R.styleable.SuperTextView_sLeftBottomTextString));
            setCenterTopString(ta.getString(R.styleable.SuperTextView_sCenterTopTextString));
            setCenterString(ta.getString(R.styleable.SuperTextView_sCenterTextString));
            setCenterBottomString(ta.getString(R.styleable.SuperTextView_sCenterBottomTextString));
            setRightTopString(ta.getString(R.styleable.SuperTextView_sRightTopTextString));
            setRightString(ta.getString(R.styleable.SuperTextView_sRightTextString));
            setRightBottomString(ta.getString(R.styleable.SuperTextView_sRightBottomTextString));
            // leftIconParams is the object the icon already holds, so changing its fields here
            // still sizes the icon for its first layout.
            leftIconParams.width = ta.getDimensionPixelSize(R.styleable.SuperTextView_sLeftIconWidth, leftIconParams.width);
            leftIconParams.height = ta.getDimensionPixelSize(R.styleable.SuperTextView_sLeftIconHeight, leftIconParams.height);
            Drawable leftIcon = ta.getDrawable(R.styleable.SuperTextView_sLeftIconRes);
            if (leftIcon != null) {
                setLeftIcon(leftIcon);
            }
            Drawable rightIcon = ta.getDrawable(R.styleable.SuperTextView_sRightIconRes);
            if (rightIcon != null) {
                setRightIcon(rightIcon);
            }
            // 1 adds a check box, 2 a switch; any other value adds neither.
            int rightViewType = ta.getInt(R.styleable.SuperTextView_sRightViewType, 0);
            if (rightViewType == 1) {
                obtainCheckBox();
            } else if (rightViewType == 2) {
                obtainSwitch();
            }
            dividerLineType = ta.getInt(R.styleable.SuperTextView_sDividerLineType, BOTTOM);
            // Recycled once every attribute has been read.
            ta.recycle();
        }
    }

    /**
     * A group that holds only its top (or bottom) line stands at the top (or bottom) of the row.
     * A left line gives way (it wraps) only where it and the texts beside it, at its height, don't
     * fit, so that a right text (a time, an amount) shows whole; a longer left line with nothing
     * beside it keeps its length and may reach past the start of the right group.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a group with exactly one visible line, the top or the bottom one, leaves the
        // centre; any other mix, including no visible line at all, is centred.
        LinearLayout[] groups = {leftGroup, centerGroup, rightGroup};
        for (LinearLayout g : groups) {
            boolean top = g.getChildAt(0).getVisibility() == VISIBLE;
            boolean rest = g.getChildAt(1).getVisibility() == VISIBLE;
            boolean bottom = g.getChildAt(2).getVisibility() == VISIBLE;
            ((LayoutParams) g.getLayoutParams()).gravity = top && !rest && !bottom ? Gravity.TOP
                    : bottom && !rest && !top ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        }
        // Undo the previous pass's caps and overlap so this pass starts from the natural widths;
        // the check skips setMaxWidth when nothing changes, since that call asks for a new layout.
        for (int line = 0; line < 3; line++) {
            TextView left = (TextView) leftGroup.getChildAt(line);
            if (left.getMaxWidth() != Integer.MAX_VALUE) left.setMaxWidth(Integer.MAX_VALUE);
        }
        ((LayoutParams) leftGroup.getLayoutParams()).rightMargin = 0;
        // First pass: the normal measure, whose widths and heights the steps below read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // room is the width left for the three text groups: the inner width minus each visible
        // icon, switch or check box with its margins.
        int room = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE && child != leftGroup && child != centerGroup && child != rightGroup) {
                room -= child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        // leftWidth ends as the widest left line after capping, rightWidth as the widest right
        // line at any height.
        int leftWidth = 0;
        int rightWidth = 0;
        boolean narrowed = false;
        for (int line = 0; line < 3; line++) {
            TextView left = (TextView) leftGroup.getChildAt(line);
            // Only center and right lines that overlap this left line vertically count as beside
            // it.
            int beside = besideWidth(centerGroup, left) + besideWidth(rightGroup, left);
            int width = textWidth(left);
            if (room - beside < width && room - beside > 0) {
                width = room - beside;
                left.setMaxWidth(width);
                narrowed = true;
            }
            leftWidth = Math.max(leftWidth, width);
            rightWidth = Math.max(rightWidth, textWidth((TextView) rightGroup.getChildAt(line)));
        }
        // Example: room 300, leftWidth 200 and rightWidth 150 give a right margin of -50, so the
        // left group claims only 150 of the row and the right group still gets its full 150.
        if (leftWidth + rightWidth > room) {
            ((LayoutParams) leftGroup.getLayoutParams()).rightMargin = room - leftWidth - rightWidth;
            narrowed = true;
        }
        // Second pass only when a cap or the margin changed, so the new widths and the heights of
        // wrapped lines take effect.
        if (narrowed) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The widest text of the group whose height in the row meets the left text's. */
    private int besideWidth(LinearLayout group, TextView left) {
        int widest = 0;
        for (int line = 0; line < 3; line++) {
            TextView t = (TextView) group.getChildAt(line);
            // Two texts overlap when each starts above the other's bottom edge; a hidden left line
            // has nothing beside it and gets 0.
            if (left.getVisibility() == VISIBLE && t.getVisibility() == VISIBLE
                    && top(t) < top(left) + left.getMeasuredHeight() && top(left) < top(t) + t.getMeasuredHeight()) {
                widest = Math.max(widest, textWidth(t));
            }
        }
        return widest;
    }

    /** Where the text stands in the row, as measured: its group's place, then the lines above it. */
    private int top(TextView t) {
        LinearLayout group = (LinearLayout) t.getParent();
        int gravity = ((LayoutParams) group.getLayoutParams()).gravity;
        // free is the height the group leaves in the row's content area, from the first measure
        // pass; positions are counted from the top padding, the same for both texts compared.
        int free = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - group.getMeasuredHeight();
        int y = gravity == Gravity.TOP ? 0 : gravity == Gravity.BOTTOM ? free : free / 2;
        // t must be one of its group's three lines; only visible lines above it add their height.
        for (int line = 0; group.getChildAt(line) != t; line++) {
            if (group.getChildAt(line).getVisibility() == VISIBLE) y += group.getChildAt(line).getMeasuredHeight();
        }
        return y;
    }

    /**
     * The text's single-line width, rounded up, plus compound padding, which includes a compound
     * drawable such as the one setRightTvDrawableRight adds; a hidden text counts 0.
     */
    private static int textWidth(TextView t) {
        return t.getVisibility() != VISIBLE ? 0 : (int) Math.ceil(Layout.getDesiredWidth(t.getText(), t.getPaint()))
                + t.getCompoundPaddingLeft() + t.getCompoundPaddingRight();
    }

    /**
     * Converts dp to pixels and truncates: at density 1.0, dp(0.5f) gives 0.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private LinearLayout newGroup(int gravity) {
        LinearLayout group = new LinearLayout(getContext());
        group.setOrientation(VERTICAL);
        // The horizontal part aligns the lines: left lines at the start, center lines centred,
        // right lines at the end.
        group.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return group;
    }

    private AppCompatTextView newText(LinearLayout group, boolean main) {
        // Shown only while it has text, also when a caller writes it through a getter.
        AppCompatTextView textView = new AppCompatTextView(getContext()) {
            @Override
            public void setText(CharSequence text, BufferType type) {
                super.setText(text, type);
                // Empty or null text hides the line, so it takes no height in its group and counts
                // 0 in textWidth.
                setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            }
        };
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, main ? 15 : 12);
        textView.setTextColor(main ? TEXT_COLOR : SUB_TEXT_COLOR);
        group.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Shared by the text setters; returns this so calls can be chained.
     */
    private SuperTextView setText(AppCompatTextView textView, CharSequence text) {
        textView.setText(text);
        return this;
    }

    private SuperTextView setBold(AppCompatTextView textView, boolean bold) {
        // Not bold means plain Typeface.DEFAULT, which also drops any other typeface set on the
        // line before.
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    // ---- texts ----

    public SuperTextView setLeftTopString(CharSequence text) {
        return setText(leftTopTextView, text);
    }

    public SuperTextView setLeftString(CharSequence text) {
        return setText(leftTextView, text);
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        return setText(leftBottomTextView, text);
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        return setText(centerTopTextView, text);
    }

    public SuperTextView setCenterString(CharSequence text) {
        return setText(centerTextView, text);
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        return setText(centerBottomTextView, text);
    }

    public SuperTextView setRightTopString(CharSequence text) {
        return setText(rightTopTextView, text);
    }

    public SuperTextView setRightString(CharSequence text) {
        return setText(rightTextView, text);
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        return setText(rightBottomTextView, text);
    }

    public String getLeftString() {
        return leftTextView.getText().toString();
    }

    public String getCenterString() {
        return centerTextView.getText().toString();
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public SuperTextView setLeftTopTextIsBold(boolean bold) {
        return setBold(leftTopTextView, bold);
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        return setBold(leftTextView, bold);
    }

    public SuperTextView setLeftBottomTextIsBold(boolean bold) {
        return setBold(leftBottomTextView, bold);
    }

    public SuperTextView setCenterTextIsBold(boolean bold) {
        return setBold(centerTextView, bold);
    }

    public SuperTextView setCenterBottomTextIsBold(boolean bold) {
        return setBold(centerBottomTextView, bold);
    }

    public SuperTextView setRightTextIsBold(boolean bold) {
        return setBold(rightTextView, bold);
    }

    public SuperTextView setRightBottomTextIsBold(boolean bold) {
        return setBold(rightBottomTextView, bold);
    }

    public SuperTextView setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
        return this;
    }

    /**
     * A drawable at the right of the right text; null removes it.
     */
    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        // Replaces all four compound drawables with only a right one; its width and 4dp padding
        // count in textWidth, so onMeasure leaves room for them.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        rightTextView.setCompoundDrawablePadding(dp(4));
        return this;
    }

    public AppCompatTextView getLeftTextView() {
        return leftTextView;
    }

    public AppCompatTextView getLeftBottomTextView() {
        return leftBottomTextView;
    }

    public AppCompatTextView getCenterTextView() {
        return centerTextView;
    }

    public AppCompatTextView getCenterBottomTextView() {
        return centerBottomTextView;
    }

    public AppCompatTextView getRightTextView() {
        return rightTextView;
    }

    public AppCompatTextView getRightBottomTextView() {
        return rightBottomTextView;
    }

    // ---- icons ----

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIconIV.setImageDrawable(drawable);
        // A visible left icon shows at its 40dp size or the size from sLeftIconWidth and
        // sLeftIconHeight.
        leftIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(@DrawableRes int resId) {
        // Resolves the resource with the context's theme, then shows it as setRightIcon(Drawable)
        // does.
        return setRightIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * null hides the right icon.
     */
    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconIV.setImageDrawable(drawable);
        rightIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /**
     * The left icon's view, shown from now on so that an image can be loaded into it.
     */
    public ImageView getLeftIconIV() {
        leftIconIV.setVisibility(VISIBLE);
        return leftIconIV;
    }

    /**
     * The right icon's view, shown from now on so that an image can be loaded into it.
     */
    public ImageView getRightIconIV() {
        rightIconIV.setVisibility(VISIBLE);
        return rightIconIV;
    }

    // ---- click listeners ----

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        // Wraps the listener so it receives this row; setting one makes the row clickable, and
        // null drops the listener.
        setOnClickListener(listener == null ? null : v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setLeftImageViewClickListener(OnClickListener listener) {
        leftIconIV.setOnClickListener(listener);
        return this;
    }

    public SuperTextView setRightImageViewClickListener(OnClickListener listener) {
        rightIconIV.setOnClickListener(listener);
        return this;
    }

    public SuperTextView setRightTextGroupClickListener(OnClickListener listener) {
        // Covers all three right lines; a listener set on the main right line takes the taps on
        // that line itself.
        rightGroup.setOnClickListener(listener);
        return this;
    }

    public SuperTextView setRightTvClickListener(OnTextViewClickListener listener) {
        // Only the main right line; the lambda does not pass the tapped view on.
        rightTextView.setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setCenterTvClickListener(OnTextViewClickListener listener) {
        centerTextView.setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    // ---- switch and check box ----

    private Switch obtainSwitch() {
        // Created and appended at the row's end on first use, so any switch method, even
        // getSwitchIsChecked, adds a switch to a row that had none.
        if (switchView == null) {
            switchView = new Switch(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(6);
            addView(switchView, params);
        }
        return switchView;
    }

    private CheckBox obtainCheckBox() {
        // Same as obtainSwitch: the first call of any check-box method adds a check box at the
        // row's end, and a row can end up with both.
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(6);
            addView(checkBox, params);
        }
        return checkBox;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        obtainSwitch().setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return obtainSwitch().isChecked();
    }

    /**
     * Whether a tap on the switch itself toggles it (off: only code changes it).
     */
    public SuperTextView setSwitchClickable(boolean clickable) {
        obtainSwitch().setClickable(clickable);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSuperTextViewCheckedChangeListener listener) {
        // Passes the switch and its new state through; the listener also fires when
        // setSwitchIsChecked changes the state from code.
        obtainSwitch().setOnCheckedChangeListener(listener == null ? null
                : (buttonView, isChecked) -> listener.onCheckedChangeListener(buttonView, isChecked));
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        obtainCheckBox().setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return obtainCheckBox().isChecked();
    }

    public SuperTextView setCheckBoxCheckedChangeListener(OnSuperTextViewCheckedChangeListener listener) {
        // As with the switch, setCbChecked calls this listener too when it changes the state.
        obtainCheckBox().setOnCheckedChangeListener(listener == null ? null
                : (buttonView, isChecked) -> listener.onCheckedChangeListener(buttonView, isChecked));
        return this;
    }

    // ---- divider lines ----

    /**
     * @param dividerLineType NONE, TOP, BOTTOM or BOTH
     */
    public SuperTextView setDividerLineType(int dividerLineType) {
        this.dividerLineType = dividerLineType;
        // Only drawing changes, so a redraw is enough and no new layout is requested.
        invalidate();
        return this;
    }

    public SuperTextView setBottomDividerLineColor(int color) {
        this.bottomDividerLineColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At least one pixel where dp(0.5f) truncates to 0; at density 3.0 it is 1 pixel, 1.5
        // truncated.
        int lineHeight = Math.max(1, dp(0.5f));
        // The top line spans the full width at the very top, over the padding; children are drawn
        // after onDraw, so any child reaching that edge covers it.
        if (dividerLineType == TOP || dividerLineType == BOTH) {
            dividerPaint.setColor(topDividerLineColor);
            canvas.drawRect(0, 0, getWidth(), lineHeight, dividerPaint);
        }
        if (dividerLineType == BOTTOM || dividerLineType == BOTH) {
            dividerPaint.setColor(bottomDividerLineColor);
            // The bottom line fills the last lineHeight pixels of the view's height.
            canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), dividerPaint);
        }
    }
}
