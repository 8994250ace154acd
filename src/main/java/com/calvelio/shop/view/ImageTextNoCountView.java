package com.calvelio.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An entry of the "mine" page: icon above text (android:drawableTop and android:text), centred.
 */
public class ImageTextNoCountView extends AppCompatTextView {

    public ImageTextNoCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
