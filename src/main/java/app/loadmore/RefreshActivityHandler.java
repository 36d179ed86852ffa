/*
 * Applies observed values from a refreshable screen to one activity: a data list triggers content
 * setup, and a RefreshState drives the activity's refresh layout. The index given at construction
 * decides which kind of value invoke casts its argument to, so each instance must be attached to
 * the matching observer. Success also redraws the list through the adapter, while every failure
 * outcome just closes the refresh indicator as unsuccessful.
 */
package app.loadmore;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmActivity;
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class RefreshActivityHandler extends Lambda implements Function1 {
    // selects which observed value this handler reacts to
    public final int index;
    public final BaseRefreshMvvmActivity activity;

    @Override
    public final Object invoke(Object listObj) {
        Unit unitResult = Unit.INSTANCE;
        BaseRefreshMvvmActivity activity =this.activity;
        switch (index) {
            case 0:
                List list;
                list = (List<?>) listObj;
                // Only a non-empty list sets up content; a null list or one of size 0 skips the
                // call and leaves the current view.
                if (list != null && list.size() > 0) {
                    activity.setupContent();
                }
                break;
            default: {
                RefreshState state;
                state = (RefreshState) listObj;
                // dispatched by ordinal so that a null state is ignored
                switch (state == null ? -1 : state.ordinal()) {
                    // Ordinals match RefreshState's declaration order: 0 is REFRESHING, 1
                    // REFRESH_SUCCESS, 2 REFRESH_ERROR, and 3 to 6 the timeout, no-data,
                    // no-network and connect-error outcomes.
                    case 0: {
                        activity.disableRefresh();
                        break;
                    }
                    case 1: {
                        SmartRefreshLayout refreshLayout = activity.refreshLayout;
                        if (refreshLayout != null) {
                            // Passing true closes the refresh header as a success; the layout is
                            // skipped if the activity has none.
                            refreshLayout.finishRefresh(true);
                        }
                        RecyclerView.Adapter adapter = activity.getAdapter();
                        if (adapter != null) {
                            // Redraws the whole list so the refreshed data appears.
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    case 2: {
                        // An error outcome requires the view model to have recorded a refresh
                        // error; if it is null, the check throws before the layout is closed.
                        Throwable throwable = ((BaseRefreshViewModel) activity.getViewModel()).getRefresh_error();
                        Intrinsics.checkNotNull(throwable);
                        SmartRefreshLayout refreshLayout = activity.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        break;
                    }
                    case 3: {
                        // Timeout, no data, no network and connect error all close the refresh as
                        // failed in the same way.
                        SmartRefreshLayout refreshLayout = activity.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        break;
                    }
                    case 4: {
                        SmartRefreshLayout refreshLayout = activity.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        break;
                    }
                    case 5: {
                        SmartRefreshLayout refreshLayout = activity.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        break;
                    }
                    case 6: {
                        SmartRefreshLayout refreshLayout = activity.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        break;
                    }
                }
                break;
            }
        }
        return unitResult;
    }

    public RefreshActivityHandler(BaseRefreshMvvmActivity activity,int index){
        // Arity 1 matches Function1.invoke.
        super(1);
        this.index=index;
        this.activity=activity;
    }
}
