/*
 * Draws a scan frame overlay: a square frame sized from the measured view, four mask rectangles
 * around it, a white outline, L-shaped corner brackets, a hint text below and a scan-line bitmap
 * that moves down the frame. onMeasure computes the frame rectangle, and onDraw returns until that
 * has happened. Each onDraw advances the line by 6 px and schedules the next draw of the frame
 * area 20 ms later, so the animation runs for as long as the view keeps being drawn.
 */
package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.calvelio.shop.R;
import com.calvelio.shop.util.UIUtil;

public class AutoPicView extends View {

    /**
     * Computed in onMeasure and read by onDraw; it stays null until the first measure pass.
     */
    Rect frame;//扫码的四边形
    //矩形宽度
    private int rectWidth;
    //三角形长度
    private int triAngleLength;
    //三角形宽度
    private int triAngleWidth;
    //文字距离扫描区域的距离
    private int textMarinTop;
    //间隔
    private int gap;
    /**
     * Defaults are 100dp square, used when the parent does not give an exact size; the measured
     * values have padding removed.
     */
    private int mDefaultWidth, mDefaultHeight, mMeasureWidth, mMeasureHeight;
    private Paint maskPaint;
    private Paint rectPaint;
    private Paint traAnglePaint;
    private Paint textPaint;
    private Paint linePaint;
    private Context context;

    //偏移量
    private int lineOffsetCount = 0;

    public AutoPicView(Context context) {
        this(context,null);
    }

    public AutoPicView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        triAngleLength = (int) UIUtil.dp2px(context, 20);
        triAngleWidth = (int) UIUtil.dp2px(context, 2);
        textMarinTop = (int) UIUtil.dp2px(context, 30);
        rectWidth = (int) UIUtil.dp2px(context, 1);
        gap = (int) UIUtil.dp2px(context, 4);
        // With no exact size from the parent the view asks for 100dp by 100dp, capped by any
        // AT_MOST limit.
        mDefaultWidth = mDefaultHeight = (int) UIUtil.dp2px(context, 100);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor("#00000000"));

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(context.getResources().getColor(R.color.white));
        rectPaint.setStrokeWidth(rectWidth);
        rectPaint.setStyle(Paint.Style.STROKE);

        traAnglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The corner brackets use this colour, a 2dp stroke and 20dp arms.
        traAnglePaint.setColor(context.getResources().getColor(R.color.app_color_transparent));
        traAnglePaint.setStrokeWidth(triAngleWidth);
        traAnglePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(context.getResources().getColor(R.color.white));
        textPaint.setTextSize(UIUtil.dp2px(context, 14));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure Width
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mMeasureWidth = widthSpecSize;
        } else {
            mMeasureWidth = mDefaultWidth;
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                mMeasureWidth = Math.min(mMeasureWidth, widthSpecSize);
            }
        }

        // Measure Height
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mMeasureHeight = heightSpecSize;
        } else {
            mMeasureHeight = mDefaultHeight;
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                mMeasureHeight = Math.min(mMeasureHeight, heightSpecSize);
            }
        }

        // Padding is taken off the size reported to setMeasuredDimension itself, e.g. an exact
        // width of 600 with 20 px padding on each side measures as 560.
        mMeasureHeight -= getPaddingBottom() + getPaddingTop();

        mMeasureWidth -= getPaddingLeft() + getPaddingRight();

        setMeasuredDimension(mMeasureWidth, mMeasureHeight);

        // Tall or square case: the frame takes the middle four sixths of the width, starts a
        // quarter of the height down and is as tall as it is wide. With 600 by 900 this gives left
        // 100, width 400, top 225, bottom 625. Integer division truncates before multiplying, so a
        // width of 605 still gives 100 and 400.
        int leftOffset = mMeasureWidth/6;
        int frameWidth = mMeasureWidth/6*4;
        int topOffset = mMeasureHeight/4;

        int bottomOffset = frameWidth+mMeasureHeight/4;
        // Wide case: the frame runs from one eighth to six eighths of the height and is centred
        // horizontally. With 800 by 400 this gives top 50, bottom 300, width 250, left 275.
        if(mMeasureHeight < mMeasureWidth){

            topOffset = mMeasureHeight/8;
            bottomOffset = mMeasureHeight/8*6;
            frameWidth = bottomOffset - topOffset;
            leftOffset = (mMeasureWidth - frameWidth)/2;
        }

        //扫描区域正方形,这里是计算正方形的left top right bottom的坐标
        frame = new Rect(leftOffset, topOffset, leftOffset + frameWidth, bottomOffset);

    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is drawn, and no redraw is scheduled, before onMeasure has set the frame.
        if (frame == null) {
            return;
        }
        // The mask covers the area above, left of, right of and below the frame; the +1 offsets
        // leave the frame's own right column and bottom row uncovered.
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //整个屏幕中除去扫码的矩形区域，四个区域的遮罩，中间区域透明
        // 上
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // 左
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        // 右
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
                maskPaint);
        // 下
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);
        //扫描区域draw白色四边形
        canvas.drawRect(frame, rectPaint);
        //扫描区域下面的文字
        String text = "对准商品图片扫描识别";
        float textWidth = textPaint.measureText(text);
        // The hint is centred across the full canvas width with its baseline 30dp below the frame
        // bottom.
        canvas.drawText(text, (width-textWidth)/2, frame.bottom + textMarinTop, textPaint);
        //扫描区左上角
        Path path = new Path();
        // Each bracket sits gap pixels outside the frame, so its arms run from the outer corner to
        // triAngleLength inside the edge, triAngleLength plus gap in all.
        path.moveTo(frame.left + triAngleLength, frame.top - gap);
        path.lineTo(frame.left - gap, frame.top - gap);
        path.lineTo(frame.left - gap, frame.top + triAngleLength);
        canvas.drawPath(path, traAnglePaint);
        //扫描区右上角
        Path path1 = new Path();
        path1.moveTo(frame.right - triAngleLength, frame.top - gap);
        path1.lineTo(frame.right + gap, frame.top - gap);
        path1.lineTo(frame.right + gap, frame.top + triAngleLength);
        canvas.drawPath(path1, traAnglePaint);
        //扫描区域左下角
        Path path2 = new Path();
        path2.moveTo(frame.left - gap, frame.bottom - triAngleLength);
        path2.lineTo(frame.left - gap, frame.bottom + gap);
        path2.lineTo(frame.left + triAngleLength, frame.bottom + gap);
        canvas.drawPath(path2, traAnglePaint);
        //扫描区右下角
        Path path3 = new Path();
        path3.moveTo(frame.right - triAngleLength, frame.bottom + gap);
        path3.lineTo(frame.right + gap, frame.bottom + gap);
        path3.lineTo(frame.right + gap, frame.bottom - triAngleLength);
        canvas.drawPath(path3, traAnglePaint);

        //绘制扫描区域的横线
        if(lineOffsetCount + 6 > (frame.bottom - frame.top - UIUtil.dp2px(context ,10))){
            // The line wraps when the next step would pass the frame height minus 10dp, and
            // nothing is drawn on that frame. With a 400 px frame and 10dp as 20 px the limit is
            // 380: offsets go 6, 12 up to 378, then 384 would exceed 380, so the offset resets.
            lineOffsetCount = 0;
        }else{
            lineOffsetCount +=6;
            // The target rectangle is inset by gap on each side and is 10dp tall, starting
            // lineOffsetCount below the frame top.
            Rect destR = new Rect();
            destR.left = frame.left + gap;
            destR.top = frame.top + lineOffsetCount;
            destR.right = frame.right - gap;
            destR.bottom = (int) (frame.top + UIUtil.dp2px(context , 10)+ lineOffsetCount);
            // The drawable is cast to BitmapDrawable, so qr_scanline must be a bitmap resource;
            // the whole bitmap is stretched into destR.
            BitmapDrawable drawable1 = (BitmapDrawable) getResources().getDrawable(R.drawable.qr_scanline);
            canvas.drawBitmap(drawable1.getBitmap(), null , destR, linePaint);
        }

        // Only the frame area is invalidated, so later frames redraw just the region where the
        // line moves.
        postInvalidateDelayed(20,    // 两次刷新的时间间隔(单位毫秒)
                frame.left,    // 刷新区域左上角的X坐标
                frame.top,     // 刷新区域左上角的Y坐标
                frame.right,   // 刷新区域右下角的X坐标
                frame.bottom) ;// 刷新区域右下角的Y坐标
    }

}
