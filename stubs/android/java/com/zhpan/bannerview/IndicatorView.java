// Stand-in for the unserved library BannerViewPager (com.zhpan.bannerview), written for this project.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A row of round dots, the one of the shown page in the checked colour. */
final class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int count;
    int selected;
    int normalColor = 0x80FFFFFF;
    int checkedColor = 0xFFFFFFFF;

    IndicatorView(Context context) {
        super(context);
    }

    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    void select(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = dp(6);
        int gap = dp(6);
        setMeasuredDimension(count <= 0 ? 0 : count * size + (count - 1) * gap, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dp(6) / 2f;
        float step = dp(6) + dp(6);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? checkedColor : normalColor);
            canvas.drawCircle(radius + i * step, radius, radius, paint);
        }
    }
}
