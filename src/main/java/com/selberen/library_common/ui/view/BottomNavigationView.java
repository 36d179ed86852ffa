/*
 * Lays out tab item views in a horizontal bar and keeps one selected index in step with an
 * optional ViewPager. setViewPager takes the pager's current page as the selection, styles every
 * child as selected or normal, and attaches a click listener for each child index plus one
 * page-change listener to the pager. After that, selectItem is the one place that changes
 * selectedIndex: it moves the pager and restyles the children. Measuring and layout ignore the
 * parent's width and always use the full screen width, split evenly between the children.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.util.ScreenUnits;

import AppContext.BookCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.nav.BottomNavItemView;
import app.nav.NavItemClickListener;
import app.nav.ResultCallback;
import app.nav.TabPageListener;

public final class BottomNavigationView extends LinearLayout {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Bar height used whenever the parent does not fix an exact height; 60dp converted to pixels
     * once per instance.
     */
    public final int defaultHeight = ScreenUnits.dpToPxInt(60);
    public int backgroundColor = Color.WHITE;
    public int selectedIndex;
    public ViewPager viewPager;
    public ResultCallback onItemChangeListener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attrs != null) {
            // Only the first entry of the styled attributes is read, as the background colour;
            // white stays when it is absent or when no attributes are given.
            TypedArray a = context.obtainStyledAttributes(attrs, BookCollectionAdapter.DEFAULT_INDEX);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…ble.BottomNavigationView)");
            backgroundColor = a.getColor(0, Color.WHITE);
            a.recycle();
        }

        setBackgroundColor(backgroundColor);
        setOrientation(HORIZONTAL);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewPager vp = viewPager;
        // Falls back to index 0 without a pager. Because selectItem returns early for the current
        // index, this does nothing when setViewPager already recorded the pager's page, or with no
        // pager while selectedIndex is still its default 0.
        int index = vp != null ? vp.getCurrentItem() : 0;
        selectItem(index);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            super.onLayout(changed, left, top, right, bottom);
            // Throws when there are no children; sneakyThrow lets the Throwable leave the layout
            // pass unwrapped.
            if (this.getChildCount() < 1) {
                throw new Throwable("BottomNavigationView must has 1 child at least");
            }
            if (this.getChildCount() > 51) {
                throw new Throwable("BottomNavigationView can only has 5 child at most");
            }

            // 计算每个子 View 的宽度
            Context contextNotNull = getContext();
            Intrinsics.checkNotNullExpressionValue(contextNotNull, "context");
            // Slot width comes from the screen width, not this view's width, with integer
            // division: 1080 px over 4 children gives 270 px each, while 1080 px over 7 gives 154
            // px and leaves 2 px unused at the right.
            final int width = contextNotNull.getResources().getDisplayMetrics().widthPixels / this.getChildCount();

            // 遍历子 View，设置它们的布局宽度
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // Each child fills its slot and the full measured height, whatever its own
                // measured size or layout params.
                child.layout(i * width, 0, (i + 1) * width, getMeasuredHeight());
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call measures the children first; the lines below then overwrite only
        // this view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An exact height is kept; wrap_content and unspecified heights fall back to
        // defaultHeight.
        if (heightMode == MeasureSpec.EXACTLY) {
            Context contextNotNull = getContext();
            Intrinsics.checkNotNullExpressionValue(contextNotNull, "context");
            // 获取手机屏幕宽度
            int width = contextNotNull.getResources().getDisplayMetrics().widthPixels;
            // 确定自定义 LinearLayout 的宽度为屏幕宽度，高度为自定义高度
            setMeasuredDimension(width, heightSize);
        } else {
            Context contextNotNull = getContext();
            Intrinsics.checkNotNullExpressionValue(contextNotNull, "context");
            // 获取手机屏幕宽度
            int width = contextNotNull.getResources().getDisplayMetrics().widthPixels;
            setMeasuredDimension(width, defaultHeight);
        }
    }

    public final void setOnBottomNavigationItemChangeListener(ResultCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemChangeListener = listener;
    }

    public final void setViewPager(ViewPager vp) {
        try {
            Intrinsics.checkNotNullParameter(vp, "vp");
            // The selection is taken straight from the pager, so the page showing at the time of
            // the call decides which child starts selected.
            selectedIndex = vp.getCurrentItem();
            // Keeps as many pages on each side of the current one as there are tabs, so switching
            // tabs does not destroy and recreate pages.
            vp.setOffscreenPageLimit(getChildCount());
            viewPager = vp;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // A child that is not a BottomNavItemView aborts the call with a Throwable; by
                // then the children before it have been styled and given listeners, and the pager
                // field is already set.
                if (!(child instanceof BottomNavItemView)) {
                    throw new Throwable("BottomNavigationView child's type must be BottomNavigationView");
                }
                if (selectedIndex == i) {
                    ((BottomNavItemView) child).applySelectedStyle();
                } else {
                    ((BottomNavItemView) child).applyNormalStyle();
                }
                ((BottomNavItemView) child).setOnClickListener(new NavItemClickListener(this, i, (BottomNavItemView) child));
            }
            ViewPager vpNotNull = viewPager;
            Intrinsics.checkNotNull(vpNotNull);
            vpNotNull.addOnPageChangeListener(new TabPageListener(this, 0));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void selectItem(int index) {
        // Returns without work when the index is already selected, so repeated calls for the same
        // index cost nothing.
        if (selectedIndex == index) {
            return;
        }
        // selectedIndex is updated before the pager moves, so any call back into selectItem with
        // the same index that the page change causes stops at the guard above.
        selectedIndex = index;
        ViewPager vp = viewPager;
        if (vp != null) {
            vp.setCurrentItem(index);
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children of other types are skipped here rather than rejected.
            if (child instanceof BottomNavItemView) {
                if (i == selectedIndex) {
                    ((BottomNavItemView) child).applySelectedStyle();
                } else {
                    ((BottomNavItemView)child).applyNormalStyle();
                }
            }
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at runtime, so the original Throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw, and no value
        // is ever returned.
        throw (T) thrown;
    }
}
