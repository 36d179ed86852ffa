/*
 * Fills the task fragment's banner pager when banner data arrives, running as a one-argument
 * Kotlin function that takes the list and returns Unit. When the list has data, it gives the pager
 * an image adapter, indicator slider colours, the fragment's lifecycle and a page click listener.
 * Only after that does it call create with the mapped list, so every setting is in place before
 * the pages are built.
 */
package app.task;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.selberen.module_task.ui.fragment.task.TaskFragment;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import databinding.TaskFragmentBinding;

import kotlin.Unit;
import app.adapter.BannerImageAdapter;
import banner.BannerAdapter;
import mapper.BannerDataMapper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import listeners.PageListener;

/**
 * 初始化banner任务
 */
public final class BannerListInit extends Lambda implements Function1 {
    public final TaskFragment fragment;

    public BannerListInit(TaskFragment taskFragment) {
        super(1);
        this.fragment = taskFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "data");
        int i = TaskFragment.TASK_CODE;
        TaskFragment taskFragment = this.fragment;
        taskFragment.getClass();
        if (list.size() == 0) {
            ((TaskFragmentBinding) taskFragment.getBinding()).emptyView.setVisibility(View.GONE);
        } else {
            ((TaskFragmentBinding) taskFragment.getBinding()).emptyView.setVisibility(View.VISIBLE);
            TaskFragmentBinding taskFragmentBinding = (TaskFragmentBinding) taskFragment.getBinding();
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter();
            BannerViewPager bannerViewPager = taskFragmentBinding.bannerView;
            bannerViewPager.setAdapter(bannerImageAdapter);

            int i2 = 0;
            Context context = bannerViewPager.getContext();
            // Context.getColor exists only from API 23, so older devices read the colour through
            // Resources. A null context leaves the colour at 0, and the checked colour below
            // follows the same rule.
            int normalColor = context != null ? Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(2131099683) : context.getColor(2131099683) : 0;
            Context context2 = bannerViewPager.getContext();
            if (context2 != null) {
                i2 = Build.VERSION.SDK_INT < 23 ? context2.getResources().getColor(2131099684) : context2.getColor(2131099684);
            }
            bannerViewPager.setIndicatorSliderColor(normalColor, i2);

            Lifecycle lifecycle = taskFragment.getLifecycle();
            // The pager is registered as an observer and is also given the same lifecycle, so it
            // receives the fragment's lifecycle events.
            lifecycle.addObserver(bannerViewPager);
            bannerViewPager.setLifecycleRegistry(lifecycle);

            PageListener pageListener = new PageListener(8, taskFragment);
            BannerAdapter bannerAdapter = bannerViewPager.getAdapter();
            if (bannerAdapter != null) {
                bannerViewPager.setOnPageClickListener(pageListener);
            }

            bannerViewPager.create(BannerDataMapper.map(list));
        }
        return Unit.INSTANCE;
    }
}
