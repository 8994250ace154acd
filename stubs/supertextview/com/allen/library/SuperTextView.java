/*
 * Stand-in for com.allen.library SuperTextView (not served): a plain TextView whose "center"
 * text, colour and right drawable are its own text, colour and right compound drawable.
 */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public SuperTextView setCenterString(CharSequence text) {
        setText(text);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
