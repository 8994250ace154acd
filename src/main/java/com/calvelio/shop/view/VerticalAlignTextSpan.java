/*
 * Replaces its text with a copy of the line's paint at textSizePx: getSize reports the width at
 * that size, and draw moves the baseline so the text's own vertical middle sits on the line's
 * middle.
 */
package com.calvelio.shop.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text at its own size, centred on the line's vertical middle (e.g. a small "¥"
 * beside a large price).
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    private final int textSizePx;

    public VerticalAlignTextSpan(int textSizePx) {
        this.textSizePx = textSizePx;
    }

    private Paint sized(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSizePx);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height still comes from the surrounding text.
        return Math.round(sized(paint).measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint p = sized(paint);
        Paint.FontMetricsInt line = paint.getFontMetricsInt(), own = p.getFontMetricsInt();
        // ascent is negative; with line ascent -40 and descent 10, middle is y - 15.
        float middle = y + (line.ascent + line.descent) / 2f;
        // With own ascent -20 and descent 5, the baseline goes 7.5 below middle, i.e. y - 7.5.
        canvas.drawText(text, start, end, x, middle - (own.ascent + own.descent) / 2f, p);
    }
}
