/*
 * Routes list updates and load-more state updates to a BaseRefreshLoadMoreMvvmFragment, with
 * caseIndex choosing the role of each instance. Indices 0 and 1 pass a List to onListLoaded, which
 * picks initData2 or onRefreshHook by the same index. Other indices take a LoadMoreState, look up
 * its ordinal in SuspendLambdaBase.loadMoreStateMap, and either refresh a row range or end the
 * load-more on the fragment's SmartRefreshLayout. A null state maps to -1 and changes nothing.
 */
package app.loadmore;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmFragment;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LoadMoreFragmentConsumer extends Lambda implements Function1 {
    public final BaseRefreshLoadMoreMvvmFragment fragment;
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    @Override
    public final Object invoke(Object arg1) {
        switch (this.caseIndex) {
            case 0:
                onListLoaded((List) arg1);
                return Unit.INSTANCE;
            case 1:
                onListLoaded((List) arg1);
                return Unit.INSTANCE;
            default:
                LoadMoreState loadMoreState = (LoadMoreState) arg1;
                int index = loadMoreState == null ?
                    -1 : basecompose.SuspendLambdaBase.loadMoreStateMap[loadMoreState.ordinal()];
                BaseRefreshLoadMoreMvvmFragment fragment = this.fragment;
                switch (index) {
                    case 1:
                        // This branch does not touch refreshLayout itself. It passes the view
                        // model's start and count to refreshItemRange, for example start 40 and
                        // count 20 for the newly loaded page.
                        fragment.refreshItemRange(((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMoreStart(),
                            ((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMoreCount());
                        break;
                    case 2:
                        // The load-more error must be non-null before the layout is told false.
                        Throwable loadMoreError =
                            ((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMore_error();
                        // A missing error makes checkNotNull throw, so the layout is not finished
                        // on that path.
                        Intrinsics.checkNotNull(loadMoreError);
                        SmartRefreshLayout rl = fragment.refreshLayout;
                        if (rl != null) {
                            rl.finishLoadMore(false);
                        }
                        break;
                    // Cases 3, 4 and 6 end the load-more as failed without consulting the view
                    // model.
                    case 3:
                        SmartRefreshLayout rl2 = fragment.refreshLayout;
                        if (rl2 != null) {
                            rl2.finishLoadMore(false);
                        }
                        break;
                    case 4:
                        SmartRefreshLayout rl3 = fragment.refreshLayout;
                        if (rl3 != null) {
                            rl3.finishLoadMore(false);
                        }
                        break;
                    case 5:
                        SmartRefreshLayout rl4 = fragment.refreshLayout;
                        if (rl4 != null) {
                            // This ends loading and marks that no further data remains, rather
                            // than reporting a failure.
                            rl4.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 6:
                        SmartRefreshLayout rl5 = fragment.refreshLayout;
                        if (rl5 != null) {
                            rl5.finishLoadMore(false);
                        }
                        break;
                    default:
                        // do nothing
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Each instance holds one fixed caseIndex, so a fragment that needs both a list role and a
     * state role needs two instances.
     */
    public LoadMoreFragmentConsumer(BaseRefreshLoadMoreMvvmFragment fragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = fragment;
    }

    /**
     * Both roles need a non-null, non-empty list and no load-more in progress. caseIndex 0 then
     * calls initData2, and caseIndex 1 reaches the default branch and calls onRefreshHook. For
     * example, a caseIndex 1 consumer given a 3-item list while isLoadingMore is false calls
     * onRefreshHook once.
     */
    public final void onListLoaded(List list) {
        switch (this.caseIndex) {
            case 0:
                if (list != null &&
                    !((BaseRefreshLoadMoreViewModel) this.fragment.getViewModel()).isLoadingMore() &&
                    list.size() > 0) {
                    this.fragment.initData2();
                }
                break;
            default:
                if (list != null &&
                    !((BaseRefreshLoadMoreViewModel) this.fragment.getViewModel()).isLoadingMore() &&
                    list.size() > 0) {
                    this.fragment.onRefreshHook();
                }
                break;
        }
    }
}
