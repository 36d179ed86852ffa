/*
 * Draws a page indicator whose size and appearance come from IndicatorOptions held by the base
 * class, delegating the painting to an IndicatorDrawer. bindPager rebuilds the drawer from the
 * current options, registers the view with any attached ViewPager or ViewPager2, copies the
 * pager's page count into the options, and then requests layout and a redraw. onMeasure sizes the
 * view from the drawer's painter, which must already be set, and onDraw rotates the canvas for
 * some orientations before drawing. setIndicatorOptions forwards new options to both the base
 * class and the drawer.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.indicator.base.BaseIndicatorView;
import app.indicator.drawer.ActivityVipRechargeBinding;
import app.indicator.drawer.IndicatorDrawer;
import app.indicator.listener.PageChangeCallback;
import app.indicator.measure.MeasuredSize;
import app.indicator.options.IndicatorOptions;
import kotlin.jvm.internal.Intrinsics;
import pager.PageAdapter;

public final class PageIndicatorView extends BaseIndicatorView {

    /**
     * Replaced on every bindPager call, so a drawer reference taken before binding may no longer
     * be the one in use.
     */
    public IndicatorDrawer drawer;

    public PageIndicatorView(final Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        getMIndicatorOptions();
        this.drawer = new IndicatorDrawer(getMIndicatorOptions());
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The drawer always lays out horizontally; other orientations rotate the canvas.
        if (getMIndicatorOptions().orientation == 1) {
            // Orientation 1 rotates by 90 degrees about a point at half the width on both axes,
            // and orientation 3 rotates by 180 degrees about the view centre; any other value
            // draws without rotation.
            canvas.rotate(90.0f, getWidth() / 2.0f, getWidth() / 2.0f);
        } else if (getMIndicatorOptions().orientation == 3) {
            canvas.rotate(180.0f, getWidth() / 2.0f, getHeight() / 2.0f);
        }
        this.drawer.draw(canvas);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.drawer.getClass();
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The painter holds both the options and the computed sizes; if it is unset, measurement
        // throws instead of producing a size.
        final ActivityVipRechargeBinding idrawer = this.drawer.painter;
        if (idrawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
            throw null;
        }
        final IndicatorOptions options = idrawer.options;
        float minRadius = options.minRadius;
        final float maxRadius = options.maxRadius;
        final float largerRadius;
        // maxSize gets the larger of the two radii and minSize the smaller, so swapped option
        // values still measure the same; for example, minRadius 8 and maxRadius 4 give maxSize 8
        // and minSize 4.
        if (minRadius < maxRadius) {
            largerRadius = maxRadius;
        } else {
            largerRadius = minRadius;
        }
        idrawer.maxSize = largerRadius;
        if (minRadius > maxRadius) {
            minRadius = maxRadius;
        }
        idrawer.minSize = minRadius;
        final int orientation = options.orientation;
        final MeasuredSize measuredSize = idrawer.measuredSize;
        // Orientation 1 puts the row length on the height, and every other value puts it on the
        // width; the other axis takes getSize(). The length is gaps*minSize + gaps*spacing +
        // maxSize + 6: with 5 pages, spacing 10 and radii 4 and 8, that is 16 + 40 + 8 + 6 = 70
        // pixels.
        if (orientation == 1) {
            final int size = idrawer.getSize();
            final int pageCount = options.pageCount;
            final float spacing = options.spacing;
            // For a single page, gaps is 0, so the length reduces to maxSize plus 6.
            final float gaps = pageCount - 1;
            final float length = spacing * gaps + idrawer.maxSize;
            final int height = (int) (gaps * idrawer.minSize + length) + 6;
            measuredSize.width = size;
            measuredSize.height = height;
        } else {
            final int pageCount = options.pageCount;
            final float spacing = options.spacing;
            final float gaps = pageCount - 1;
            final int size = idrawer.getSize();
            measuredSize.width = (int) (gaps * minRadius + (spacing * gaps + largerRadius)) + 6;
            measuredSize.height = size;
        }
        // The computed size is applied as is, without being fitted to the parent's measure specs.
        this.setMeasuredDimension(measuredSize.width, measuredSize.height);
    }

    @Override
    public void setIndicatorOptions(final IndicatorOptions indicatorOptions) {
        Intrinsics.checkNotNullParameter(indicatorOptions, "options");
        super.setIndicatorOptions(indicatorOptions);
        IndicatorDrawer indicatorDrawer = this.drawer;
        indicatorDrawer.getClass();
        // The drawer keeps its own options reference, so it is updated here as well as in the base
        // class so that both use the new options.
        indicatorDrawer.setIndicatorOptions(indicatorOptions);
    }

    public final void setOrientation(final int orientation) {
        // Only changes the option; no layout or redraw is requested here, so the change takes
        // effect on the next measure or draw pass.
        getMIndicatorOptions().orientation = orientation;
    }

    @Override
    public final void bindPager() {
        // Rebuilt first so that the drawer reflects any options changed since the last bind.
        this.drawer = new IndicatorDrawer(getMIndicatorOptions());
        // Re-register this view with the attached pager and take the page count from its adapter.
        final ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            final ArrayList listeners = viewPager.خذشزفشلدتو;
            if (listeners != null) {
                // Removing before re-adding keeps the view registered once, even when bindPager
                // runs repeatedly.
                listeners.remove(this);
            }
            final ViewPager listenerPager = this.viewPager;
            if (listenerPager != null) {
                listenerPager.كلتزررح(this);
            }
            final ViewPager boundPager = this.viewPager;
            if (boundPager != null && boundPager.getAdapter() != null) {
                final ViewPager adapterPager = this.viewPager;
                if (adapterPager == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final PageAdapter adapter = adapterPager.getAdapter();
                if (adapter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final int count = adapter.getCount();
                // pageCount is refreshed only when the pager has an adapter; otherwise the
                // previous value stays.
                this.indicatorOptions.pageCount = count;
            }
        }
        final ViewPager2 viewPager3 = this.viewPager2;
        if (viewPager3 != null) {
            // The same remove-then-add step on the ViewPager2 callback list avoids duplicate
            // callbacks, and its adapter's item count overrides any count taken from a ViewPager
            // above.
            final List callbacks = (List) viewPager3.غرع.كلتزررح;
            final PageChangeCallback callback = this.pageChangeCallback;
            callbacks.remove(callback);
            final ViewPager2 viewPager4 = this.viewPager2;
            if (viewPager4 != null) {
                ((List) viewPager4.غرع.كلتزررح).add(callback);
            }
            final ViewPager2 viewPager5 = this.viewPager2;
            if (viewPager5 != null && viewPager5.getAdapter() != null) {
                final ViewPager2 viewPager6 = this.viewPager2;
                if (viewPager6 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final RecyclerView.Adapter adapter = viewPager6.getAdapter();
                if (adapter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final int itemCount = adapter.getItemCount();
                this.indicatorOptions.pageCount = itemCount;
            }
        }
        // requestLayout makes onMeasure recompute the size for the new page count, and invalidate
        // redraws with the new drawer.
        this.requestLayout();
        this.invalidate();
    }
}
