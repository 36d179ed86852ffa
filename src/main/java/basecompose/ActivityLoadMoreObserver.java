/*
 * Reacts to values pushed to a load-more screen backed by a
 * BaseComposeRefreshLoadMoreMvvmActivity, taking the branch chosen by the switchId fixed at
 * construction. In the LoadMoreState branch, the state's ordinal is turned into a case label
 * through LoadMoreSwitchMap.loadMoreStateMap. The activity's BaseRefreshLoadMoreViewModel is read
 * only for the labels that need it.
 */
package basecompose;

import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreMvvmActivity;
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.loadmore.LoadMoreState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Activity counterpart of FragmentLoadMoreObserver. switchId 0 observes the list and other ids
 * observe LoadMoreState. It always returns Unit.INSTANCE.
 */
public final class ActivityLoadMoreObserver extends Lambda implements Function1 {

    public final int switchId;
    public final BaseComposeRefreshLoadMoreMvvmActivity activity;

    /**
     * super(1) sets the lambda's arity to one argument, matching Function1.
     */
    public ActivityLoadMoreObserver(BaseComposeRefreshLoadMoreMvvmActivity activity, int switchId) {
        super(1);
        this.switchId = switchId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchId) {
            case 0:
                List list = (List) value;
                // The list is looked at only when it is non-null and the view model reports no
                // load-more in progress; otherwise nothing happens.
                if (list != null && !((BaseRefreshLoadMoreViewModel) activity.getViewModel()).isLoadingMore()) {
                    list.size();
                }
                return Unit.INSTANCE;
            default:
                LoadMoreState loadMoreState = (LoadMoreState) value;
                // A null state gives -1, and an ordinal the table leaves unset gives 0; both reach
                // the default. For example, ordinal 2 maps to label 3 and ordinal 3 maps to label
                // 7.
                switch (loadMoreState == null ? -1 : LoadMoreSwitchMap.loadMoreStateMap[loadMoreState.ordinal()]) {
                    case 1:
                        activity.getClass();
                        break;
                    case 2:
                        ((BaseRefreshLoadMoreViewModel) activity.getViewModel()).getLoadMoreStart();
                        ((BaseRefreshLoadMoreViewModel) activity.getViewModel()).getLoadMoreCount();
                        break;
                    case 3:
                        // Label 3 expects the view model to hold a load-more error;
                        // Intrinsics.checkNotNull throws NullPointerException when it is null.
                        Intrinsics.checkNotNull(((BaseRefreshLoadMoreViewModel) activity.getViewModel())
                                .getLoadMore_error());
                        break;
                    case 4:
                        activity.getClass();
                        break;
                    case 5:
                        activity.getClass();
                        break;
                    case 6:
                        activity.getClass();
                        break;
                    case 7:
                        activity.getClass();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
