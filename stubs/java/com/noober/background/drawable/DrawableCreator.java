/* Stand-in for noober BackgroundLibrary (com.noober.background), not served by any registry here:
   only the members this app calls, written from its callers. */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds background drawables in code.
 */
public class DrawableCreator {

    private DrawableCreator() {
    }

    /** A rectangle shape: fill colour, corner radius and size, all optional. */
    public static class Builder {
        private float mCornersRadius;
        private Integer mSolidColor;
        private int mSizeWidth = -1;
        private int mSizeHeight = -1;

        /** Corner radius in px. */
        public Builder setCornersRadius(float radius) {
            mCornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            mSolidColor = color;
            return this;
        }

        /** Intrinsic height in px. */
        public Builder setSizeHeight(int height) {
            mSizeHeight = height;
            return this;
        }

        /** Intrinsic width in px. */
        public Builder setSizeWidth(int width) {
            mSizeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(mCornersRadius);
            if (mSolidColor != null) {
                drawable.setColor(mSolidColor);
            }
            if (mSizeWidth >= 0 || mSizeHeight >= 0) {
                drawable.setSize(mSizeWidth, mSizeHeight);
            }
            return drawable;
        }
    }
}
