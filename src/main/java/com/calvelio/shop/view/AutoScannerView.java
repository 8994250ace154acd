/*
 * Animates a scan line moving down a frame, with a frame that adapts to the view's size. onMeasure
 * turns the parent's specs and the padding into the frame rectangle; onDraw draws the line stepped
 * by scanStep and, while scanning is true, schedules the next partial redraw scanDelay ms later.
 * Attaching to a window restarts the animation from the top and detaching clears the flag, so the
 * redraw chain stops after the next draw.
 */
package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calvelio.shop.R;
import com.calvelio.shop.util.UIUtil;

/**
 * 扫一扫框：单个扫一扫框，根据view的大小自适应
 * 1、获取当前view长宽、padding等，计算扫描区域
 * 2、在扫描区域内绘制一条扫描线，循环上下移动，表示扫描动画效果
 * 3、只刷新扫描区域，每隔一固定时间绘制一次
 */
public class AutoScannerView extends View {
    /**
     * Set only in onMeasure when the space inside the padding is positive; otherwise it keeps its
     * previous value, which may be null.
     */
    private Rect frame;//扫描区域矩形的矩阵
    private Paint linePaint;//移动扫描线的画笔
    private Paint textPaint;//扫描提示文字的画笔
    private int mDefaultWidth, mDefaultHeight, mMeasureWidth, mMeasureHeight;
    private int scanLineHeight;
    private int lineOffsetCount = 0;
    /**
     * Pixels moved per frame; setScanSpeed keeps it at 3 or more.
     */
    private int scanStep = 16;//移动步长
    private boolean scanning = true;
    /**
     * Milliseconds between frames; setScanSpeed keeps it at 20 or more.
     */
    private long scanDelay = 30;//移动刷新速度
    private Context context;
    private int gap;//扫描线与框左右边界间的距离
    /**
     * Added to the frame's height in the tall case and to its width in the wide case.
     */
    private int extraHeight;//扫描框区域比正方形多出的一部分

    public AutoScannerView(Context context) {
        this(context, null);
    }

    public AutoScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        gap = (int) UIUtil.dp2px(context, 4);
        mDefaultWidth = (int) UIUtil.dp2px(context, 300);
        mDefaultHeight = (int) UIUtil.dp2px(context, 500);
        extraHeight = (int) UIUtil.dp2px(context, 10);
        // The scan line is drawn 40dp tall, and it wraps before its bottom passes the frame
        // bottom.
        scanLineHeight = (int) UIUtil.dp2px(context, 40);

        // Bitmap filtering smooths the scan-line image when the matrix scales it.
        linePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(UIUtil.dp2px(context, 14));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each axis is measured on its own: an exact size is used as given, AT_MOST caps the 300dp
        // by 500dp default, anything else takes the default.
        mMeasureWidth = getMeasuredSize(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec), mDefaultWidth);
        mMeasureHeight = getMeasuredSize(MeasureSpec.getMode(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec), mDefaultHeight);

        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int rightPadding = getPaddingRight();
        int bottomPadding = getPaddingBottom();
        int width = mMeasureWidth - leftPadding - rightPadding;
        int height = mMeasureHeight - topPadding - bottomPadding;
        // If padding uses up the whole width or height, no new frame is made.
        if (width > 0 && height > 0) {
            // Tall case: the frame is five sixths of the inner width wide, extraHeight taller than
            // that, centred horizontally and placed one third of the spare height down. With a 600
            // by 1000 inner area and extraHeight 20 px this gives left 50, top 160, 500 wide, 520
            // tall.
            if (height >= width) {
                int offset = width * 5 / 6;
                int sizeHeight = extraHeight + offset;
                int left = leftPadding + (width - offset) / 2;
                int top = topPadding + (height - sizeHeight) / 3;
                frame = new Rect(left, top, left + offset, top + sizeHeight);
            } else {
                // Wide case: the frame is three quarters of the inner height tall, extraHeight
                // wider than that and centred both ways. With 1000 by 600 and extraHeight 20 px
                // this gives height 450, width 470, left 265, top 75.
                int sizeHeight = height * 6 / 8;
                int offset = extraHeight + sizeHeight;
                int left = leftPadding + (width - offset) / 2;
                int top = topPadding + (height - sizeHeight) / 2;
                frame = new Rect(left, top, left + offset, top + sizeHeight);
            }
        }
        // Unlike the frame, the reported size still includes the padding.
        setMeasuredDimension(mMeasureWidth, mMeasureHeight);
    }

    /**
     * 测量本View的大小
     *
     * @param mode        父类传入的MeasureSpec的模式
     * @param size        本View可放置的区域的大小
     * @param defaultSize 测量的默认大小，不经过UI调整。
     * @return 保存本View的实际大小的整数。
     */
    private int getMeasuredSize(int mode, int size, int defaultSize) {
        // UNSPECIFIED falls through to the default size.
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        } else {
            return defaultSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a frame nothing is drawn and no redraw is posted, so the animation loop does not
        // start.
        if (frame == null) {
            return;
        }

        // 绘制扫描线
        drawScanLine(canvas);

        // Each draw schedules exactly one more, and only over the frame area; clearing scanning
        // ends the loop after the current draw.
        if (scanning) {
            postInvalidateDelayed(scanDelay, frame.left, frame.top, frame.right, frame.bottom);//扫框区域的坐标，局部刷新
        }
    }

    /**
     * 绘制移动扫描线
     *
     * @param canvas 画布
     */
    private void drawScanLine(Canvas canvas) {
        // The offset advances before the check, so the first drawn position is one step below the
        // frame top. With a 520 px frame, an 80 px line and step 16 the limit is 440: offsets run
        // 16 up to 432, then 448 wraps to 0.
        lineOffsetCount += scanStep;
        if (lineOffsetCount > (frame.bottom - frame.top - scanLineHeight)) {//到底部后重新开始
            lineOffsetCount = 0;
        }

        Rect destR = new Rect();
        destR.left = frame.left + gap;
        destR.top = frame.top + lineOffsetCount;
        destR.right = frame.right - gap;
        destR.bottom = destR.top + scanLineHeight;

        // Any drawable that is not a BitmapDrawable, or whose bitmap is null or recycled, is
        // skipped and no line is drawn.
        Drawable drawable_line = ContextCompat.getDrawable(context, R.drawable.qr_scanline);
        if (drawable_line instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable_line).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // The scale factors stretch the bitmap to fill destR exactly; the translate is
                // applied after scaling so the offset is not scaled too.
                float sX = (float) destR.width() / bitmap.getWidth();
                float sY = (float) destR.height() / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.setScale(sX, sY);
                matrix.postTranslate(destR.left, destR.top);
                canvas.drawBitmap(bitmap, matrix, linePaint);
            }
        }
    }

    /**
     * 绘制扫描提示文字
     *
     * @param canvas 画布
     */
    private void drawTipText(Canvas canvas) {
        // The baseline sits 30dp plus half the text size below the frame; with centre alignment,
        // frame.centerX() is the middle of the text.
        float textTop = frame.bottom + UIUtil.dp2px(context, 30) + textPaint.getTextSize() / 2;
        String text = "对准条形码/二维码扫描识别";
        canvas.drawText(text, frame.centerX(), textTop, textPaint);
    }

    /**
     * 设置移动速度
     *
     * @param step  移动步长
     * @param delay 刷新速度
     */
    public void setScanSpeed(int step, long delay) {
        // Values below the minimums are raised, e.g. step 1 and delay 10 become 3 and 20.
        this.scanStep = Math.max(step, 3);
        this.scanDelay = Math.max(delay, 20);
    }

    public void stopScanAnim() {
        // Only the flag stops the loop; a redraw already posted still runs once and then posts no
        // more.
        scanning = false;
        removeCallbacks(null);
    }

    public void startScanAnim() {
        // Restarts the line from the top of the frame; the invalidate begins a new redraw chain
        // through onDraw.
        lineOffsetCount = 0;
        scanning = true;
        this.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching always restarts the animation from the top, even if stopScanAnim was called
        // earlier.
        startScanAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here ends the redraw chain once the view leaves the window.
        stopScanAnim();
    }
}
