package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * An order entry of the "mine" page: icon above text, with a count badge at the icon's corner.
 */
public class ImageTextView extends ImageTextNoCountView {

    private int number;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Count shown in the badge; 0 or less hides it. */
    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    /** The count in the badge. */
    public int getNumber() {
        return number;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable top = getCompoundDrawables()[1];
        float iconRight = getWidth() / 2f + (top == null ? 0 : top.getBounds().width() / 2f);
        ShopCarImageView.drawBadge(canvas, this, paint, iconRight, getPaddingTop(), number);
    }
}
