/*
 * Applies list updates and refresh-state updates to a BaseRefreshMvvmFragment. A caseIndex 0
 * instance takes a List and calls initData2 when the list is non-null and non-empty. Any other
 * index takes a RefreshState, looks up its ordinal in LoadStateSwitchMap.refreshStateMap, and
 * either calls the matching fragment method or ends the SmartRefreshLayout refresh as failed. A
 * null state maps to -1 and leaves the fragment untouched.
 */
package app.loadmore;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmFragment;
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RefreshFragmentConsumer extends Lambda implements Function1 {
    public final BaseRefreshMvvmFragment fragment;

    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    @Override
    public final Object invoke(Object arg1) {
        switch (this.caseIndex) {
            case 0:
                List list = (List) arg1;
                // No loading flag is checked here, unlike the load-more consumers, so any
                // non-empty list reaches initData2, for example one of 10 items.
                if (list != null && list.size() > 0) {
                    this.fragment.initData2();
                }
                break;
            default:
                RefreshState refreshState = (RefreshState) arg1;
                switch (refreshState == null ? -1
                    : basecompose.LoadStateSwitchMap.refreshStateMap[refreshState.ordinal()]) {
                    case 1:
                        this.fragment.onRefreshStart();
                        break;
                    case 2:
                        this.fragment.finishRefreshAndNotify();
                        break;
                    case 3:
                        // The refresh error must be non-null before the layout is told false. The layout
                        // is null-checked because it may be absent.
                        Throwable throwable = ((BaseRefreshViewModel) this.fragment.getViewModel())
                            .getRefresh_error();
                        // A missing refresh error throws here, so the layout is not finished on
                        // that path.
                        Intrinsics.checkNotNull(throwable);
                        SmartRefreshLayout rl = this.fragment.refreshLayout;
                        if (rl != null) {
                            rl.finishRefresh(false);
                        }
                        break;
                    // Cases 4, 5 and 7 end the refresh as failed without reading the error from
                    // the view model.
                    case 4:
                        SmartRefreshLayout rl2 = this.fragment.refreshLayout;
                        if (rl2 != null) {
                            rl2.finishRefresh(false);
                        }
                        break;
                    case 5:
                        SmartRefreshLayout rl3 = this.fragment.refreshLayout;
                        if (rl3 != null) {
                            rl3.finishRefresh(false);
                        }
                        break;
                    case 6:
                        // This branch hands the work to stopRefreshing instead of finishing
                        // refreshLayout directly.
                        this.fragment.stopRefreshing();
                        break;
                    case 7:
                        SmartRefreshLayout rl4 = this.fragment.refreshLayout;
                        if (rl4 != null) {
                            rl4.finishRefresh(false);
                        }
                        break;
                    default:
                        // do nothing
                        break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * caseIndex is fixed at construction; 0 gives the list role and any other value gives the
     * state role.
     */
    public RefreshFragmentConsumer(BaseRefreshMvvmFragment fragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
