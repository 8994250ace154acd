package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The "add to cart" icon of goods rows, with a red count badge at its top right.
 */
public class ShopCarImageView extends AppCompatImageView {

    private int number;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShopCarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Count shown in the badge; 0 or less hides it. */
    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            // No icon from the layout: an orange disc with a plus.
            float d = getResources().getDisplayMetrics().density, r = Math.min(getWidth(), getHeight()) / 2f - 2 * d;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FF6200"));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * d);
            canvas.drawLine(getWidth() / 2f - r / 2, getHeight() / 2f, getWidth() / 2f + r / 2, getHeight() / 2f, paint);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f - r / 2, getWidth() / 2f, getHeight() / 2f + r / 2, paint);
        }
        super.onDraw(canvas);
        drawBadge(canvas, this, paint, getWidth(), 0, number);
    }

    /**
     * Draws a red disc with the count ("99+" above 99) centred near (right, top), kept inside the
     * view; nothing for counts of 0 or less.
     */
    static void drawBadge(Canvas canvas, View view, Paint paint, float right, float top, int number) {
        if (number <= 0) {
            return;
        }
        float d = view.getResources().getDisplayMetrics().density, r = 8 * d;
        float cx = Math.min(right, view.getWidth() - r), cy = Math.max(top, r);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF3B30"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(9 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(number > 99 ? "99+" : String.valueOf(number), cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
