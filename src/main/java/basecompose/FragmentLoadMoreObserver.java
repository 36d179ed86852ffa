package basecompose;

import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreMvvmFragment;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;

import java.util.List;

import util.Preconditions;
import app.loadmore.LoadMoreState;
import app.util.exception.UnitResult;
import ui.compat.AbstractTask;
import callback.Consumer2;

/**
 * switchId 0 observes the item list and any other id observes LoadMoreState. Both paths always
 * return UnitResult.OK.
 */
public final class FragmentLoadMoreObserver extends AbstractTask implements Consumer2 {

    public final int switchId;
    public final BaseComposeRefreshLoadMoreMvvmFragment fragment;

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
                // The list is read only when it is non-null and the view model is not loading
                // more.
                if (list != null && !((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).isLoadingMore()) {
                    list.size();
                }
                return UnitResult.OK;
            default:
                LoadMoreState loadMoreState = (LoadMoreState) value;
                // Uses the SuspendLambdaBase labels, so null gives -1 and ordinal 0 gives 0, and
                // both reach default. Ordinal 1 is label 1 and ordinal 2 is label 2, unlike
                // ActivityLoadMoreObserver's table where they are 2 and 3.
                switch (loadMoreState == null ? -1 : SuspendLambdaBase.loadMoreStateMap[loadMoreState.ordinal()]) {
                    case 1:
                        ((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMoreStart();
                        ((BaseRefreshLoadMoreViewModel) fragment.getViewModel()).getLoadMoreCount();
                        break;
                    case 2:
                        Preconditions.logError(((BaseRefreshLoadMoreViewModel) fragment.getViewModel())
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
                return UnitResult.OK;
        }
    }
}
