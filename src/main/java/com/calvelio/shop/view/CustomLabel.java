/*
 * Draws a label background built from fields: every setter stores its value, then apply() builds a
 * new GradientDrawable from all fields at once, so setters may run in any order. A gradient setter
 * switches the fill to the gradient; setColor switches it back. clearBg resets the fields but
 * installs no drawable, so the background stays empty until the next setter calls apply().
 */
package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

/**
 * A text label on a rounded background whose fill, stroke, corners and gradient are set in code.
 */
public class CustomLabel extends AppCompatTextView {

    private final float density;
    private int color = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    /**
     * Eight values, an x and y radius per corner in the order left top, right top, right bottom,
     * left bottom, as GradientDrawable.setCornerRadii expects.
     */
    private final float[] radii = new float[8];
    private int gradientStart, gradientEnd, gradientOrientation;
    private boolean gradient;

    public CustomLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        // Default corners are 2dp, e.g. 6px each at density 3.
        Arrays.fill(radii, 2 * density);
        // A background set in the layout is kept; the default drawable is installed only when
        // there is none.
        if (getBackground() == null) {
            apply();
        }
    }

    public void setColor(int color) {
        this.color = color;
        gradient = false;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    /** Stroke width in dp; 0 removes the stroke. */
    public void setStrokeWidth(int widthDp) {
        // dp is rounded to whole pixels, e.g. 1dp at density 2.75 gives 3px.
        this.strokeWidth = Math.round(widthDp * density);
        apply();
    }

    /** Corner radii in dp: left top, right top, right bottom, left bottom. */
    public void setRadius(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        int[] r = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            // Both radii of a corner get the same value, so each corner is a circular arc.
            radii[2 * i] = radii[2 * i + 1] = r[i] * density;
        }
        apply();
    }

    /** 0 runs the gradient left to right, any other value top to bottom. */
    public void setGradientOrientation(int orientation) {
        gradientOrientation = orientation;
        gradient = true;
        apply();
    }

    public void setGradientStartColor(int startColor) {
        gradientStart = startColor;
        gradient = true;
        apply();
    }

    public void setGradientEndColor(int endColor) {
        gradientEnd = endColor;
        gradient = true;
        apply();
    }

    /** Removes fill, stroke and gradient; the text stays. */
    public void clearBg() {
        color = Color.TRANSPARENT;
        strokeColor = Color.TRANSPARENT;
        strokeWidth = 0;
        gradient = false;
        setBackground(null);
    }

    private void apply() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(radii);
        if (gradient) {
            bg.setOrientation(gradientOrientation == 0
                    ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
            // A gradient colour not yet set stays 0, which draws as transparent.
            bg.setColors(new int[]{gradientStart, gradientEnd});
        } else {
            bg.setColor(color);
        }
        // A stroke colour alone draws nothing until a positive width is set.
        if (strokeWidth > 0) {
            bg.setStroke(strokeWidth, strokeColor);
        }
        setBackground(bg);
    }
}
