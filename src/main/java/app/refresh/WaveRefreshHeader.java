/*
 * Refresh header that shows a circular spinner in a CircleImageView and, when useWave is set,
 * fills a curved wave over the pulled area. onMoving turns the pull offset into the wave size, a
 * spinner arc and arrow that grow with drag tension, and a circle that slides and fades in.
 * onStateChanged records the state, which makes onMoving stop while Refreshing. onStartAnimator
 * starts the spinner, and onFinish stops it, shrinks the circle and sets finished until state
 * ordinal 1 resets it. onInitialized switches off SmartRefreshLayout content translation when the
 * wave is not used.
 */
package app.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.policy.ParseOptions;
import app.policy.RefreshState;

import app.refresh.api.ProgressState;
import app.refresh.api.PullListener;

import app.refresh.kernel.RefreshKernel;

import app.widget.BookAdapter;
import app.widget.AppUtils;
import app.widget.BookBannerViewCreator;
import app.widget.CircleImageView;

import app.component.RefreshHeaderBase;

import app.display.DisplayUtils;

public final class WaveRefreshHeader extends RefreshHeaderBase implements PullListener {

    public final CircleImageView imageView;
    public final BookAdapter spinner;
    public final int circleSize;
    public final Paint wavePaint;
    public final Path wavePath;

    /**
     * Y of the wave's straight edge, never more than the header height.
     */
    public int waveTop;
    /**
     * How far the pull passes the header height; it deepens the curve.
     */
    public int waveHeight;
    public RefreshState state;
    /**
     * While set and the spinner is idle, moves made without dragging leave the circle untouched.
     */
    public boolean finished;
    public boolean useWave = false;

    public WaveRefreshHeader(Context context) {
        super(context);
        spinnerStyle = ParseOptions.ALWAYS;
        setMinimumHeight(DisplayUtils.dp(100.0f));
        spinner = new BookAdapter(this);
        int[] colors = {-16737844, -48060, -10053376, -5609780, -30720};
        AppUtils ring = spinner.ring;
        ring.colors = colors;
        ring.colorIndex = 0;
        // The spinner starts on the first of these color values.
        ring.currentColor = colors[0];
        imageView = new CircleImageView(context);
        imageView.setImageDrawable(spinner);
        imageView.setAlpha(0.0f);
        addView(this.imageView);
        // 40 dp in pixels, so at density 2.0 the circle is 80 px.
        circleSize = (int) (getResources().getDisplayMetrics().density * 40.0f);
        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        // With a null attribute set, values come only from the context's theme.
        TypedArray a = context.obtainStyledAttributes(null, BookBannerViewCreator.uri);
        useWave = a.getBoolean(9, false);
        boolean z = a.getBoolean(6, true);
        wavePaint.setColor(a.getColor(5, -15614977));
        if (a.hasValue(8)) {
            wavePaint.setShadowLayer(a.getDimensionPixelOffset(8, 0), 0.0f, 0.0f, a.getColor(2, -16777216));
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which shadow layers on shapes need under
            // hardware acceleration.
            setLayerType(1, null);
        }
        // Later reads override earlier ones: index 4 replaces useWave from index 9, and index 0
        // replaces the color from index 5.
        useWave = a.getBoolean(4, useWave);
        a.getBoolean(1, z);
        if (a.hasValue(0)) {
            wavePaint.setColor(a.getColor(0, -15614977));
        }
        if (a.hasValue(3)) {
            wavePaint.setShadowLayer(a.getDimensionPixelOffset(3, 0), 0.0f, 0.0f, a.getColor(2, -16777216));
            setLayerType(1, null);
        }
        // Must come after every read, since a recycled TypedArray cannot be used again.
        a.recycle();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (useWave) {
            // The path runs from (0,0) down to waveTop, curves to the right edge through a control
            // point 1.9*waveHeight below waveTop, and rises to (width,0); filling closes it. With
            // waveTop 100 and waveHeight 20 the control point is at y 138.
            wavePath.reset();
            Path path = wavePath;
            path.lineTo(0.0f, this.waveTop);
            wavePath.quadTo(getMeasuredWidth() / 2.0f, this.waveHeight * 1.9f + this.waveTop, getMeasuredWidth(), this.waveTop);
            wavePath.lineTo(getMeasuredWidth(), 0.0f);
            canvas.drawPath(wavePath, wavePaint);
        }
        // Runs after the wave so the circle child draws on top of it.
        super.dispatchDraw(canvas);
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = getMeasuredWidth();
        int childWidth = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        // In the layout editor with waveTop set by onInitialized, the circle is centred on waveTop
        // and shown as a visible spinner with arc 0 to 0.8 and a full-size arrow.
        if (isInEditMode() && waveTop > 0) {
            int top = waveTop - (height / 2);
            int centerX = width / 2;
            int halfChildWidth = childWidth / 2;
            imageView.layout(centerX - halfChildWidth, top, centerX + halfChildWidth, height + top);
            AppUtils ring = this.spinner.ring;
            if (!ring.showArrow) {
                ring.showArrow = true;
                this.spinner.invalidateSelf();
            }
            ring.startTrim = 0.0f;
            ring.endTrim = 0.8f;
            this.spinner.invalidateSelf();
            if (ring.arrowScale != 1.0f) {
                ring.arrowScale = 1.0f;
                this.spinner.invalidateSelf();
            }
            this.imageView.setAlpha(1.0f);
            this.imageView.setVisibility(View.VISIBLE);
            return;
        }
        int centerX = width / 2;
        int halfChildWidth = childWidth / 2;
        // Otherwise the circle sits just above the header, bottom at 0 (height 80 gives top -80),
        // until onMoving translates it down.
        imageView.layout(centerX - halfChildWidth, -height, centerX + halfChildWidth, 0);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, View.MeasureSpec.getSize(heightMeasureSpec));
        // 1073741824 is MeasureSpec.EXACTLY, so the circle is always circleSize square.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(circleSize, 1073741824), View.MeasureSpec.makeMeasureSpec(circleSize, 1073741824));
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // An empty array leaves the wave color unchanged.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Pull updates are ignored while refreshing, so they cannot overwrite the running spinner.
        if (state == RefreshState.Refreshing) {
            return;
        }
        if (useWave) {
            // With height 100, offset 130 gives waveTop 100 and waveHeight 30, while offset 60
            // gives 60 and 0.
            waveTop = Math.min(offset, height);
            waveHeight = Math.max(0, offset - height);
            postInvalidate();
        }
        // The condition is dragging, or else a spinner that is neither running nor finished.
        if (isDragging || !this.spinner.running && !this.finished) {
            if (state != RefreshState.Refreshing) {
                float dragHeight = height;
                // Example with height 100: offset 70 gives tension (0.7-0.4)*5/3 = 0.5 and extraOS
                // 0. Offset 150 caps the percent at 1, giving tension 1.0, extraOS 0.5/4 = 0.125
                // and slingshot 0.21875. Tension stays 0 until the pull passes 40% of the height,
                // and extraOS never exceeds 0.5.
                float originalDragPercent = Math.abs((offset * 1.0f) / dragHeight);
                float tensionPercent = (float) Math.max(Math.min(1.0f, originalDragPercent) - 0.4, 0.0) * 5.0f / 3.0f;
                double extraOS = Math.max(0.0f, Math.min(Math.abs(offset) - height, dragHeight * 2.0f) / dragHeight) / 4.0f;
                float tensionSlingshotPercent = (float) (extraOS - Math.pow(extraOS, 2.0)) * 2.0f;
                AppUtils ring = spinner.ring;
                if (!ring.showArrow) {
                    ring.showArrow = true;
                    spinner.invalidateSelf();
                }
                ring.startTrim = 0.0f;
                ring.endTrim = Math.min(0.8f, tensionPercent * 0.8f);
                spinner.invalidateSelf();
                float arrowScale = Math.min(1.0f, tensionPercent);
                if (ring.arrowScale != arrowScale) {
                    ring.arrowScale = arrowScale;
                    spinner.invalidateSelf();
                }
                // For offset 150 above: (0.4375 + 0.4 - 0.25) * 0.5 = 0.29375.
                ring.rotation = (tensionSlingshotPercent * 2.0f + (tensionPercent * 0.4f + -0.25f)) * 0.5f;
                spinner.invalidateSelf();
            }
            // The circle moves half the pull plus half its size but never past the offset:
            // circleSize 80 and offset 100 give 90, offset 40 gives 40.
            float targetY = Math.min(offset, (circleSize / 2.0f) + (offset / 2.0f));
            imageView.setTranslationY(targetY);
            // Fully opaque once the offset reaches a quarter of circleSize, which is 20 px for an
            // 80 px circle.
            imageView.setAlpha(Math.min(1.0f, (offset * 4.0f) / circleSize));
        }
    }

    @Override
    public void onStateChanged(ProgressState refreshLayout, RefreshState oldState, RefreshState newState) {
        state = newState;
        // Branches on the enum ordinal; only ordinal 1 acts, clearing finished and undoing
        // onFinish's shrink.
        switch (newState.ordinal()) {
            case 0:
            default:
                return;
            case 1:
                finished = false;
                imageView.setVisibility(View.VISIBLE);
                imageView.setTranslationY(0.0f);
                imageView.setScaleX(1.0f);
                imageView.setScaleY(1.0f);
                return;
            case 2:
                return;
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (!useWave) {
            SmartRefreshLayout refreshLayout = kernel.refreshLayout;
            // Only when the app has not set translation itself is content translation marked
            // manual and turned off, for the header or else the footer.
            if (equals(refreshLayout.mRefreshHeader)) {
                if (!refreshLayout.mManualHeaderTranslationContent) {
                    refreshLayout.mManualHeaderTranslationContent = true;
                    refreshLayout.mEnableHeaderTranslationContent = false;
                }
            } else if (equals(refreshLayout.mRefreshFooter) && !refreshLayout.mManualFooterTranslationContent) {
                refreshLayout.mManualFooterTranslationContent = true;
                refreshLayout.mEnableFooterTranslationContent = false;
            }
        }
        if (isInEditMode()) {
            // Gives the editor preview a wave: height 200 sets both values to 100, and onLayout
            // centres the circle at 100.
            int i = height / 2;
            waveTop = i;
            waveHeight = i;
        }
    }

    @Override
    public int onFinish(ProgressState refreshLayout, boolean isSuccess) {
        spinner.stop();
        // The circle stays at scale 0 until state ordinal 1 restores it to 1.
        imageView.animate().scaleX(0.0f).scaleY(0.0f);
        finished = true;
        return 0;
    }

    @Override
    public void onStartAnimator(ProgressState refreshLayout, int height, int maxDragHeight) {
        spinner.start();
    }
}
