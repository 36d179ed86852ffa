/*
 * Draws one frame of a book-opening animation. While isFlipping is set, it moves and scales the
 * canvas by flipProgress, fills clipRect with the paint colour, then turns pageBitmap about its
 * vertical axis with a Camera by up to 180 degrees. The animation fields are public and not
 * changed here after their defaults, so outside code drives the animation by setting them. Nothing
 * is drawn while pageBitmap is null.
 */
package com.selberen.library_business.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.toast.Toasts;

import AppContext.GridConfig;

import app.view.ViewMarker;

import app.startup.ResourceIds;

@SuppressLint("AppCompatCustomView")
public final class BookOpenView extends View {
    public Bitmap pageBitmap; // 翻到的一页的内容的 bitmap

    public ViewMarker bookAnimationListener; // 翻书动画的监听器
    public int pivotX; // 翻页动画运行过程中x坐标的点
    public int pivotY; // 翻页动画运行过程中y坐标的点
    public float flipProgress; // 记录翻页动画执行的百分比
    public float baseScaleX = 1;
    public float baseScaleY = 1;
    public float targetScaleX = 1;
    public float targetScaleY = 1;
    public boolean isFlipping; // 是否正在翻页

    public Paint paint = new Paint(); // 画背景矩形的画笔
    public Rect clipRect = new Rect(); // 背景矩形的区域
    public final float[] matrixValues = new float[9]; // 矩阵各个位置的数值
    public final Matrix matrix = new Matrix(); // 用来记录变换时需要的矩阵

    public float pageHeight; // 用来记录页面的高
    public float minScale;

    public Camera camera;

    public String text = "";
    public int color = -1; // 画笔的颜色

    /**
     * The colour comes from styled attribute index 0 and defaults to -1, which as ARGB is opaque
     * white.
     */
    public BookOpenView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.CLBookOpenView);
            this.color = typedArray.getColor(0, -1);
            typedArray.recycle();
        }
        // The paint is recreated here so it picks up the colour just read from the attributes.
        this.camera = new Camera();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.pageBitmap;

        // pageBitmap must be set before anything draws, whether or not a flip is running.
        if (bitmap == null) return;

        if (!this.isFlipping) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            // 保存整个画布的状态，后面的变换以此为基准
            canvas.save();

            // 按翻页进度平移并缩放画布
            canvas.translate(this.pivotX - this.pivotX * this.flipProgress, this.pivotY - this.pivotY * this.flipProgress);
            // Scale is interpolated linearly, e.g. base 1, target 2 and progress 0.5 give 1.5. The
            // translate before it works the same way: pivotX 200 at progress 0.25 moves by 150,
            // reaching 0 at progress 1.
            canvas.scale(this.baseScaleX + (this.targetScaleX - this.baseScaleX) * this.flipProgress, this.baseScaleY + (this.targetScaleY - this.baseScaleY) * this.flipProgress);
            canvas.drawRect(this.clipRect, this.paint);

            // 先记录当前状态
            this.camera.save();
            // This save is closed by the first of the two final restores and the outer save by the
            // second. Dropping either leaves the transform applied to later drawing.
            canvas.save();

            // 平移 canvas，让矩形的 y 轴为旋转轴
            canvas.translate(0, -this.pageHeight / 2);

            // Progress 0.5 gives -90 degrees, with the page edge-on, and progress 1 gives -180,
            // fully turned over.
            camera.rotateY(flipProgress * -180);

            // 获取 camera 的矩阵
            this.camera.getMatrix(this.matrix);

            // 获取矩阵各个位置信息
            this.matrix.getValues(this.matrixValues);

            // 把 3D 处理器中的投射参数除以屏幕密度值
            this.matrixValues[Matrix.MPERSP_0] = this.matrixValues[Matrix.MPERSP_0] / Toasts.displayMetrics(GridConfig.application).density;
            // Without this the perspective distortion grows with pixel density, making the flip
            // look deeper on denser screens.
            this.matrixValues[Matrix.MPERSP_1] = this.matrixValues[Matrix.MPERSP_1] / Toasts.displayMetrics(GridConfig.application).density;

            // 重新设置各个位置信息
            this.matrix.setValues(this.matrixValues);

            // 应用相机矩阵
            canvas.concat(this.matrix);

            // 把 Canvas 再移回来，让 Camera 变换后再绕之前的旋转轴旋转回来
            canvas.translate(0, this.pageHeight / 2);

            // 把翻页内容画在当前画布上
            Bitmap pageContent = this.pageBitmap;
            // Drawn at the origin of the rotated canvas, so the bitmap's left edge lies on the
            // rotation axis.
            canvas.drawBitmap(pageContent, 0.0F, 0.0F, null);

            // 退出 camera
            this.camera.restore();

            // 退出 canvas，此时 canvas 回到还没旋转之前的状态
            canvas.restore();

            // 恢复到最初保存的画布状态
            canvas.restore();
        }
    }

    public final void setOnBookAnimationListener(ViewMarker bookAnimationListener) {
        this.bookAnimationListener = bookAnimationListener;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public static final int DEFAULT_FLAG = 0;

}
