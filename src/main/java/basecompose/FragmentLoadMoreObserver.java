/*
 * Reacts to values pushed to a load-more screen backed by a
 * BaseComposeRefreshLoadMoreMvvmFragment, taking the branch chosen by the switchId fixed at
 * construction. In the LoadMoreState branch, the ordinal is turned into a case label through
 * SuspendLambdaBase.loadMoreStateMap. Those labels are one lower than in LoadMoreSwitchMap. The
 * fragment's BaseRefreshLoadMoreViewModel is read where a label needs it.
 */
package basecompose;

import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreMvvmFragment;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.loadmore.LoadMoreState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * switchId 0 observes the item list and any other id observes LoadMoreState. Both paths always
 * return Unit.INSTANCE.
 */
public final class FragmentLoadMoreObserver extends Lambda implements Function1 {

    public final int switchId;
    public final BaseComposeRefreshLoadMoreMvvmFragment fragment;

    /**
     * super(1) sets the lambda's arity to one, matching Function1.
     */
    public FragmentLoadMoreObserver(BaseComposeRefreshLoadMoreMvvmFragment fragment, int switchId) {
        super(1);
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchId) {
            case 0:
                List list = (List) value;
                // Nothing is done with a null list, or while the view model reports a load-more in
                // progress.
                if (list != null && !((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).isLoadingMore()) {
                    list.size();
                }
                return Unit.INSTANCE;
            default:
                LoadMoreState loadMoreState = (LoadMoreState) value;
                // SuspendLambdaBase leaves ordinal 0 unset, so that state gets 0 and takes the
                // default. Ordinal 1 gives label 1 and ordinal 3 gives label 6, while a null state
                // gives -1 and also takes the default.
                switch (loadMoreState == null ? -1 : SuspendLambdaBase.loadMoreStateMap[loadMoreState.ordinal()]) {
                    case 1:
                        ((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMoreStart();
                        ((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMoreCount();
                        break;
                    case 2:
                        // Label 2, reached from ordinal 2, expects a stored load-more error;
                        // checkNotNull throws NullPointerException if there is none.
                        Intrinsics.checkNotNull(((BaseRefreshLoadMoreViewModel) fragment.getViewModel())
                                .getLoadMore_error());
                        break;
                    case 3:
                        fragment.getClass();
                        break;
                    case 4:
                        fragment.getClass();
                        break;
                    case 5:
                        fragment.getClass();
                        break;
                    case 6:
                        fragment.getClass();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
