/*
 * One callback object whose behaviour is picked by the type code stored with its source object,
 * and every handler casts source to the class that code expects. For type 5, subscribe hands the
 * system configuration, cached or freshly loaded, to a forwarder built from an update checker and
 * the emitter. For other types, it passes a string source to BookReadRepository. Banner clicks
 * open the tapped banner's target URL from a task screen's list. Refresh and load-more gestures
 * update the host's view model state before calling the host's reload hook.
 */
package input.content;


import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmActivity;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmFragment;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmActivity;
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmFragment;
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel;
import com.selberen.library_business.bean.banner.BannerBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.module_bookreader.ui.activity.reader.BookReadRepository;
import com.selberen.module_home.ui.fragment.homehome.HomeHomeFragment;
import com.selberen.module_home.ui.fragment.homehome.HomeHomeViewModel;
import com.selberen.module_task.ui.fragment.task.TaskFragment;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import app.input.Listener;
import app.input.Sink;
import app.tasks.AppUpdateChecker;
import app.tasks.ConfigForwarder;
import app.tasks.ResultConsumer;

import cache.SystemConfigCache;

import callback.Callback;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import http.HttpInternal;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import source.TaggedOnSubscribe;

import app.device.PreferenceUtils;

public final class BookCollectionAdapter implements Sink, Listener, ObservableOnSubscribe, Callback, OnRefreshLoadMoreListener {
    /**
     * The host the handlers act on: an update checker, a string, a task fragment, an activity or a
     * fragment, depending on type and on which handler runs.
     */
    public final Object source;
    /**
     * Selects the branch in subscribe, onRefresh and onLoadMore, and must match the class of
     * source, or the cast fails with ClassCastException.
     */
    public final int type;

    public BookCollectionAdapter(int kind, Object obj) {
        this.type = kind;
        this.source = obj;
    }

    /**
     * Type 5 needs an AppUpdateChecker source, and every other type treats source as a String that
     * is handed to BookReadRepository.emitContent along with the emitter.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.type) {
            case 5: {
                AppUpdateChecker checker = (AppUpdateChecker) this.source;
                Intrinsics.checkNotNullParameter(checker, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "it");

                // Use the cached configuration if present, otherwise create an observable that loads it
                Observable systemConfigObservable;
                loadConfig: {
                    // Double-checked read: the lock is taken only while the cache is empty, and
                    // the inner check catches a configuration stored by another thread in the
                    // meantime.
                    if (SystemConfigCache.systemConfiguration == null) {
                        synchronized (SystemConfigCache.class) {
                            if (SystemConfigCache.systemConfiguration == null) {
                                // The lock only guards this choice, because Observable.create
                                // defers the loading work until the observable is subscribed
                                // below.
                                systemConfigObservable = Observable.create(new TaggedOnSubscribe(4));
                                Intrinsics.checkNotNullExpressionValue(systemConfigObservable, "create<SystemConfigurati\u2026                        }");
                                break loadConfig;
                            }
                        }
                    }
                    // Reached when either check found a configuration. The field is read again,
                    // and checkNotNull throws NullPointerException if it has become null since
                    // then.
                    SystemConfigurationResultBean cachedConfig = SystemConfigCache.systemConfiguration;
                    Intrinsics.checkNotNull(cachedConfig);
                    Observable just = Observable.just(cachedConfig);
                    Intrinsics.checkNotNullExpressionValue(just, "just(systemConfiguration!!)");
                    systemConfigObservable = just;
                }

                // Loading runs on the IO scheduler, and both consumers below are called on the
                // Android main thread.
                Observable systemConfigObservableSubscribe = systemConfigObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                // Success goes to a ResultConsumer around a ConfigForwarder built from the checker
                // and this emitter, and errors go to a ResultConsumer around
                // HttpInternal.INSTANCE.
                ConfigForwarder forwarder = new ConfigForwarder(checker, emitter);
                ResultConsumer systemConfigCachedResultConsumer = new ResultConsumer(2, forwarder);
                HttpInternal errorHandler = HttpInternal.INSTANCE;
                ResultConsumer nullConsumer = new ResultConsumer(3, errorHandler);

                // subscribe returns right after this call, so the emitter is left to the
                // forwarder.
                systemConfigObservableSubscribe.subscribe(systemConfigCachedResultConsumer, nullConsumer);
                return;
            }
            default: {
                String str = (String) this.source;
                BookReadRepository.emitContent(str, emitter);
                return;
            }
        }
    }

    /**
     * Ignores type, so source must be a TaskFragment. The index goes straight into the view
     * model's banner list: index 2 opens the third banner's target URL, and an index past the end
     * throws IndexOutOfBoundsException. checkNotNull throws if the list holds no value yet.
     */
    @Override
    public final void onBannerClick(int index) {
        TaskFragment fragment = (TaskFragment) this.source;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List list = (List) ((TaskViewModel) fragment.getViewModel()).getBannerList().getValue();
        Intrinsics.checkNotNull(list);
        PreferenceUtils.openUrl(((BannerBean.DataBean) list.get(index)).getTarUrl());
    }

    /**
     * A pull to refresh: types 1 and 3 are refresh activities, 7 the home feed, 2 and 4 refresh fragments. The view
     * model is marked as refreshing before the hook reloads, so the result is reported as a refresh.
     */
    public final void onRefresh(RefreshLayout state) {
        // Throws NullPointerException on a null layout before any view model state is changed.
        Intrinsics.checkNotNullParameter(state, "it");
        // Any type code not listed, not only 2 and 4, falls through to the fragment branch.
        switch (this.type) {
            case 1:
            case 3: {
                BaseRefreshMvvmActivity activity = (BaseRefreshMvvmActivity) this.source;
                ((BaseRefreshViewModel) activity.getViewModel()).setRefreshing(true);
                activity.onRefreshHook();
                return;
            }
            case 7: {
                // The home feed loads again as a whole; its data state ends the pull.
                HomeHomeFragment home = (HomeHomeFragment) this.source;
                ((BaseRefreshViewModel) home.getViewModel()).setRefreshing(true);
                home.initData();
                return;
            }
            default: {
                BaseRefreshMvvmFragment fragment = (BaseRefreshMvvmFragment) this.source;
                ((BaseRefreshViewModel) fragment.getViewModel()).setRefreshing(true);
                fragment.onRefreshHook();
                return;
            }
        }
    }

    /**
     * Paging counterpart of onRefresh: types 1 and 2 are a load-more activity and fragment, and
     * every other type, 7 included, is taken as the home fragment. onLoadingMore runs before
     * onLoadMoreHook, so the loading-more state is already recorded when the hook starts fetching.
     */
    public final void onLoadMore(RefreshLayout state) {
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 1: {
                BaseRefreshLoadMoreMvvmActivity p06 = (BaseRefreshLoadMoreMvvmActivity) obj;
                Intrinsics.checkNotNullParameter(p06, "this$0");
                Intrinsics.checkNotNullParameter(state, "it");
                ((BaseRefreshLoadMoreViewModel) p06.getViewModel()).onLoadingMore();
                p06.onLoadMoreHook();
                return;
            }
            case 2: {
                BaseRefreshLoadMoreMvvmFragment p06 = (BaseRefreshLoadMoreMvvmFragment) obj;
                Intrinsics.checkNotNullParameter(p06, "this$0");
                Intrinsics.checkNotNullParameter(state, "it");
                ((BaseRefreshLoadMoreViewModel) p06.getViewModel()).onLoadingMore();
                p06.onLoadMoreHook();
                return;
            }
            default: {
                HomeHomeFragment p06 = (HomeHomeFragment) obj;
                Intrinsics.checkNotNullParameter(p06, "this$0");
                Intrinsics.checkNotNullParameter(state, "it");
                ((HomeHomeViewModel) p06.getViewModel()).onLoadingMore();
                p06.onLoadMoreHook();
                return;
            }
        }
    }
}
