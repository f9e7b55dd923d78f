/*
 * Draws a rounded-rectangle progress bar: a colored border plus a fill whose width is progress
 * divided by maxProgress times the view width. Attributes are read in the constructor, while
 * paints, the border rectangle and an offscreen bitmap are built once on the first onMeasure from
 * the measured size. Each onDraw clears the offscreen bitmap, fills it up to the progress width,
 * and paints it through a bitmap shader into the rounded rectangle so the fill keeps the rounded
 * corners. setProgress stores the value and redraws.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.app.washcar.R;

public class FlickerProgressBar extends View {
        //绘制背景的画笔，就是一个圆角矩形的边框
        private Paint bgPaint;
        //绘制底部的画笔
        private Paint pgPaint;
        //绘制文字的画笔
        private Paint textPaint;
        //背景矩形
        private RectF bgRectf;
        //画布
        private Canvas pgCanvas;
        //准备在画布中绘制的图像
        private Bitmap pgBitmap;
        //绑定图像的白纸
        BitmapShader bitmapShader;
        /**
         * One color for border, fill and text, picked in init from stopColor or loadingColor
         * according to isStop.
         */
        private int progressColor;

        //滚动界线
        private float flickerLeft;
        //文字画布矩形
        private Rect textRect;
        /**
         * Text measured by drawProgressText; drawColorProgressText reuses it together with
         * textRect.
         */
        private String progressText;
        private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        /**
         * Height used for AT_MOST, or for UNSPECIFIED when the given size is 0.
         */
        private int DEFAULT_HEIGHT_DP = 35;
        private boolean isFinish;
        private boolean isStop;

        //属性
        private float progress;//进度
        /**
         * Denominator of the fill ratio; zero would make the ratio infinite or NaN.
         */
        private float maxProgress = 100;//最大值
        private int radius;//圆角度
        private int borderWidth;//边框宽度
        private int textSize;//字体大小
        private int stopColor;
        private int loadingColor;


        public FlickerProgressBar(Context context) {
                this(context, null);
        }

        public FlickerProgressBar(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
        }

        public FlickerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                initAttrs(attrs);
        }

        private void initAttrs(AttributeSet attrs) {
                TypedArray extras = getContext().obtainStyledAttributes(attrs, R.styleable.FlickerProgressBar);
                try {
                        // getDimension yields pixels; the defaults apply when an attribute is
                        // absent: 12 px text, 0 radius, 1 px border, and theme_color for both
                        // colors.
                        textSize = (int)extras.getDimension(4, 12);
                        loadingColor = extras.getColor(1, getResources().getColor(R.color.theme_color));
                        stopColor = extras.getColor(3, getResources().getColor(R.color.theme_color));
                        radius = (int)extras.getDimension(2, 0);
                        borderWidth = (int)extras.getDimension(0, 1);
                } finally {
                        // In the finally block so the array is returned to the pool even if a read
                        // throws.
                        extras.recycle();
                }
        }


        private void init() {
                bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                bgPaint.setStyle(Paint.Style.STROKE);
                bgPaint.setStrokeWidth(borderWidth);
                pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                pgPaint.setStyle(Paint.Style.FILL);
                textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(textSize);
                textRect = new Rect();

                // Inset by borderWidth on all sides so the stroke, centered on this edge, stays
                // inside the view; a 200 px width with a 2 px border gives 2 to 198.
                bgRectf = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);

                if (isStop)
                        progressColor = stopColor;
                else
                        progressColor = loadingColor;
                initPgBimap();
        }

        private void initPgBimap() {
                // Sized from the first measured size minus the border; Bitmap.createBitmap throws
                // if either side comes out zero or negative, so the view must be larger than its
                // border.
                pgBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
                pgCanvas = new Canvas(pgBitmap);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Width comes straight from the spec in every mode.
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
                int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
                int height = 0;
                switch (mHeightMode) {
                        case MeasureSpec.EXACTLY:
                                height = mHeightSize;
                                break;
                        case MeasureSpec.UNSPECIFIED:
                                // For example, with no size given and density 3, the height is 35
                                // × 3 = 105 px.
                                height = mHeightSize > 0 ? mHeightSize : dp2px(DEFAULT_HEIGHT_DP);
                                break;
                        case MeasureSpec.AT_MOST:
                                // AT_MOST ignores the parent's limit and always asks for the
                                // default height.
                                height = dp2px(DEFAULT_HEIGHT_DP);
                                break;
                }
                setMeasuredDimension(width, height);
                // Paints and bitmap are created only on the first measure; later measures keep the
                // first size.
                if (pgBitmap == null)
                        init();
        }


        @Override
        protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);/* android官方的onDraw什么都没有干 */
                drawBackGround(canvas);
                drawProgress(canvas);
        }

        private void drawBackGround(Canvas canvas) {
                bgPaint.setColor(progressColor);
                canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
        }

        private void drawProgress(Canvas canvas) {
                pgPaint.setColor(progressColor); //进度的填充颜色

                // Progress 30 of 100 on a 300 px wide view gives a 90 px fill.
                float progressWidth = (progress / maxProgress) * getMeasuredWidth();
                // Clearing the bitmap first lets a smaller progress shrink the fill instead of
                // leaving the old one.
                pgCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                pgCanvas.save();
                pgCanvas.clipRect(0, 0, progressWidth, getMeasuredHeight());
                pgCanvas.drawColor(progressColor);

                pgCanvas.restore(); //恢复
                //绑定图像
                bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                pgPaint.setShader(bitmapShader); //进度条设置上画布纸
                canvas.drawRoundRect(bgRectf, radius, radius, pgPaint); //绘制出来
        }

        private void drawProgressText(Canvas canvas) {
                textPaint.setColor(progressColor);
                progressText = getProgressText();
                textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);

                int mTextWidth = textRect.width();
                int mTextHeight = textRect.height();

                // The subtraction and halving are integer math, so a 250 px difference gives 125
                // and odd differences lose half a pixel.
                float textX = (getMeasuredWidth() - mTextWidth) / 2;
                // The baseline is placed at half of height plus text height, which roughly centers
                // the glyphs; 105 + 31 gives 68.
                float textY = (getMeasuredHeight() + mTextHeight) / 2;
                canvas.drawText(progressText, textX, textY, textPaint);
        }


        /**
         * 在进度已覆盖的文字区域内用白色重绘文字
         */
        private void drawColorProgressText(Canvas canvas) {
                textPaint.setColor(Color.WHITE);
                int mTextWidth = textRect.width();
                int mTextHeight = textRect.height();

                float textX = (getMeasuredWidth() - mTextWidth) / 2;
                float textY = (getMeasuredHeight() + mTextHeight) / 2;

                // The x where the fill ends; with textX 125, text width 50 and fill at 140, the
                // clip runs from 125 to 140 and only that slice is redrawn white.
                float textQianX = (progress / maxProgress) * getMeasuredWidth();
                if (textQianX > textX) {
                        canvas.clipRect(textX, 0, Math.min(textQianX, textX + mTextWidth * 1.1f), getMeasuredHeight());
                        canvas.drawText(progressText, textX, textY, textPaint);
                        canvas.restore();
                }

        }

        private String getProgressText() {
                // Returns an empty string, so the measured and drawn text is empty.
                return "";
        }


        /**
         * The value is not clamped; above maxProgress the fill width exceeds the view and is cut
         * at the bitmap edge.
         */
        public void setProgress(float progress) {
                this.progress = progress;
                invalidate();
        }

        public float getProgress() {
                return progress;
        }

        private int dp2px(int dpValue) {
                float scale = getContext().getResources().getDisplayMetrics().density;
                // The cast truncates: 35 dp at density 2.75 is 96.25, giving 96 px.
                return (int)((float)dpValue * scale);
        }

        public void setMaxProgress(float maxProgress) {
                // No invalidate here; the new maximum shows on the next draw.
                this.maxProgress = maxProgress;
        }

      

}
