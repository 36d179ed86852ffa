// Stand-in for the unserved library BannerViewPager (com.zhpan.bannerview), written for this project.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import banner.BannerAdapter;
import banner.OnBannerItemClickListener;

/**
 * A ViewPager2 of banner pages with a row of dots at the bottom. Pages turn by themselves every
 * three seconds, and stop while the user drags, while the view is detached and while the lifecycle
 * given to {@link #setLifecycleRegistry} is paused. Usage: setAdapter, the options, then create(list).
 */
public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private static final long INTERVAL_MS = 3000L;

    private final ViewPager2 pager;
    private final IndicatorView dots;
    private BannerAdapter<T> adapter;
    private OnBannerItemClickListener pageClickListener;
    private Lifecycle lifecycle;
    private boolean looping;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                // Back to the first page without sliding across all the others.
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new IndicatorView(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dots.dp(8);
        addView(dots, dotsParams);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                dots.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) stopLoop();
                else if (state == ViewPager2.SCROLL_STATE_IDLE) startLoop();
            }
        });
    }

    /** Any BannerAdapter: the app's adapters extend the raw type, which Kotlin won't pass as BannerAdapter<T>. */
    @SuppressWarnings("unchecked")
    public BannerViewPager<T> setAdapter(BannerAdapter<?> adapter) {
        this.adapter = (BannerAdapter<T>) adapter;
        return this;
    }

    public BannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Colours of the dots: {@code normalColor} for the others, {@code checkedColor} for the page shown. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        dots.normalColor = normalColor;
        dots.checkedColor = checkedColor;
        dots.invalidate();
        return this;
    }

    /** Follows this lifecycle: turning pauses on pause, resumes on resume, ends on destroy. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnBannerItemClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    /** Shows these items, one page each; setAdapter must have been called. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must be called before create");
        }
        adapter.setPageClickListener(pageClickListener);
        adapter.setData(data);
        if (pager.getAdapter() != adapter) pager.setAdapter(adapter);
        int count = adapter.getItemCount();
        dots.count = count;
        dots.setVisibility(count > 1 ? VISIBLE : GONE);
        dots.select(pager.getCurrentItem());
        dots.requestLayout();
        stopLoop();
        startLoop();
    }

    private void startLoop() {
        boolean paused = lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (!looping && !paused && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            postDelayed(nextPage, INTERVAL_MS);
        }
    }

    private void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    @Override
    public void onResume(LifecycleOwner owner) { startLoop(); }

    @Override
    public void onPause(LifecycleOwner owner) { stopLoop(); }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
