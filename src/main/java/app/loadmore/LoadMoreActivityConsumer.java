/*
 * Turns list updates and load-more state updates into calls on a BaseRefreshLoadMoreMvvmActivity,
 * with caseIndex choosing the role of each instance. Indices 0 and 1 take a List and pass it to
 * onListLoaded, which branches on the same index again. Any other index takes a LoadMoreState,
 * looks up its ordinal in a table, and ends the load-more on the activity's SmartRefreshLayout to
 * match. The success and error branches read start, count or error from the activity's view model,
 * so those values must be set there before the state is delivered.
 */
package app.loadmore;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmActivity;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LoadMoreActivityConsumer extends Lambda implements Function1 {
    public final BaseRefreshLoadMoreMvvmActivity activity;
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    /**
     * Returns Unit for every input. With caseIndex 0 or 1 the argument is cast to List, and with
     * any other index it is cast to LoadMoreState, so an argument of the wrong type throws
     * ClassCastException.
     */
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
                // A null state becomes -1 and hits the default, so nothing happens. The case
                // numbers come from LoadMoreSwitchMap, indexed by ordinal, not from the enum order
                // itself.
                int index = loadMoreState == null ?
                    -1 : basecompose.LoadMoreSwitchMap.loadMoreStateMap[loadMoreState.ordinal()];
                BaseRefreshLoadMoreMvvmActivity activity = this.activity;
                switch (index) {
                    case 1:
                        activity.getClass();
                        break;
                    case 2:
                        // Start and count are read from the view model so only that range is
                        // inserted. For example, start 20 and count 10 notifies positions 20 to
                        // 29.
                        int loadMoreStart = ((BaseRefreshLoadMoreViewModel) activity.getViewModel()).getLoadMoreStart();
                        int loadMoreCount = ((BaseRefreshLoadMoreViewModel) activity.getViewModel()).getLoadMoreCount();
                        // The load-more is finished as successful before the adapter hears of new
                        // rows; a null refreshLayout skips only this step and still lets the
                        // insert notification run.
                        SmartRefreshLayout rl = activity.refreshLayout;
                        if (rl != null) {
                            rl.finishLoadMore(true);
                        }
                        // A null adapter skips only the range notification, and the layout has
                        // already been finished by then.
                        RecyclerView.Adapter adapter = activity.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemRangeInserted(loadMoreStart, loadMoreCount);
                        }
                        break;
                    case 3:
                        // The error must be non-null before the layout is told false.
                        Throwable loadMoreError =
                            ((BaseRefreshLoadMoreViewModel) activity.getViewModel()).getLoadMore_error();
                        // If the view model holds no error, checkNotNull throws a
                        // NullPointerException, so finishLoadMore(false) is never reached on that
                        // path.
                        Intrinsics.checkNotNull(loadMoreError);
                        SmartRefreshLayout layout = activity.refreshLayout;
                        if (layout != null) {
                            layout.finishLoadMore(false);
                        }
                        break;
                    // Cases 4, 5 and 7 end the load-more as failed without reading any error from
                    // the view model.
                    case 4:
                        SmartRefreshLayout rl2 = activity.refreshLayout;
                        if (rl2 != null) {
                            rl2.finishLoadMore(false);
                        }
                        break;
                    case 5:
                        SmartRefreshLayout rl3 = activity.refreshLayout;
                        if (rl3 != null) {
                            rl3.finishLoadMore(false);
                        }
                        break;
                    case 6:
                        SmartRefreshLayout rl4 = activity.refreshLayout;
                        if (rl4 != null) {
                            // Unlike the failure branches, this ends loading and also tells the
                            // layout that no more data remains.
                            rl4.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 7:
                        SmartRefreshLayout rl5 = activity.refreshLayout;
                        if (rl5 != null) {
                            rl5.finishLoadMore(false);
                        }
                        break;
                    default:
                        // do nothing
                        break;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * super(1) gives the Kotlin Lambda base an arity of one. caseIndex is fixed here, so an
     * instance keeps a single role for its whole lifetime.
     */
    public LoadMoreActivityConsumer(BaseRefreshLoadMoreMvvmActivity activity, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * For caseIndex 0, setupContent runs only when the list is non-null and non-empty and no
     * load-more is in progress. For example, a 5-item list while isLoadingMore is false calls it,
     * but the same list during a load-more, or an empty list, does nothing.
     */
    public final void onListLoaded(List list) {
        switch (this.caseIndex) {
            case 0:
                if (list != null &&
                    !((BaseRefreshLoadMoreViewModel) activity.getViewModel()).isLoadingMore() &&
                    list.size() > 0) {
                    this.activity.setupContent();
                }
                break;
            default:
                if (list != null &&
                    !((BaseRefreshLoadMoreViewModel) activity.getViewModel()).isLoadingMore()) {
                    list.size();
                }
                break;
        }
    }
}
