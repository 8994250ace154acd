package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab of the bottom bar (a RadioButton in the RadioGroup) with a count badge at its icon, used
 * for the cart and message tabs.
 */
public class ShopCarTabView extends AppCompatRadioButton {

    private int number;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShopCarTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Count shown in the badge (cart goods or unread messages); 0 or less hides it. */
    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable top = getCompoundDrawables()[1];
        float iconRight = getWidth() / 2f + (top == null ? 0 : top.getBounds().width() / 2f);
        ShopCarImageView.drawBadge(canvas, this, paint, iconRight, getPaddingTop(), number);
    }
}
