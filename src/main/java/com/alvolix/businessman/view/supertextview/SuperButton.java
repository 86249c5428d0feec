package com.alvolix.businessman.view.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.alvolix.businessman.R;

/**
 * 按钮 whose background can be a rounded shape of one colour: setShapeSelectorNormalColor(..)
 * chooses the colour and setUseShape() applies it. In a layout, sShapeSelectorNormalColor (with
 * sShapeCornersRadius) does both.
 */
public class SuperButton extends AppCompatButton {

    private int shapeSelectorNormalColor;
    private float cornersRadius;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornersRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
            cornersRadius = ta.getDimension(R.styleable.SuperButton_sShapeCornersRadius, cornersRadius);
            if (ta.hasValue(R.styleable.SuperButton_sShapeSelectorNormalColor)) {
                shapeSelectorNormalColor = ta.getColor(R.styleable.SuperButton_sShapeSelectorNormalColor, 0);
                setUseShape();
            }
            ta.recycle();
        }
    }

    /**
     * The colour of the shape; it shows once setUseShape() is called.
     */
    public SuperButton setShapeSelectorNormalColor(int color) {
        this.shapeSelectorNormalColor = color;
        return this;
    }

    /**
     * Makes the background a rounded rectangle of the chosen colour.
     */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(cornersRadius);
        shape.setColor(shapeSelectorNormalColor);
        setBackground(shape);
    }
}
