package app.loadmore;

import app.util.Preconditions;
import app.util.exception.UnitResult;
import app.util.function.Consumer2;
import avatar.ProgressDialog;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import ui.compat.AbstractTask;

/**
 * Observer callback bound to one fragment. Index 0 expects a LoadState and any other index expects
 * a Boolean loading flag. Every path returns UnitResult.INSTANCE.
 */
public final class FragmentStateHandler extends AbstractTask implements Consumer2 {
    // selects which observed value this handler reacts to
    public final int index;
    public final BaseMvvmFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        UnitResult result = UnitResult.INSTANCE;
        BaseMvvmFragment fragment = this.fragment;
        switch (index) {
            case 0:
                LoadState state = (LoadState) p1;
                // dispatched by ordinal so that a null state is ignored
                switch (state == null ? -1 : state.ordinal()) {
                    case 1: {
                        fragment.showContent();
                        break;
                    }
                    case 0: {
                        fragment.showLoading();
                        break;
                    }
                    case 2: {
                        // The failed state requires the view model to already hold an error. A
                        // null error fails the check before showLoadFailed runs.
                        Throwable throwable = fragment.getViewModel().getError();
                        Preconditions.checkNotNull(throwable);
                        fragment.showLoadFailed(throwable);
                        break;
                    }
                    case 3: {
                        fragment.showTimeout();
                        break;
                    }
                    case 4: {
                        fragment.showNoData();
                        break;
                    }
                    case 5: {
                        fragment.showNetworkSettings();
                        break;
                    }
                    case 6: {
                        fragment.showNetworkError();
                        break;
                    }
                }
                break;
            default: {
                Boolean loading;
                loading = (Boolean) p1;
                // A null flag fails this check rather than failing while unboxing in the if.
                Preconditions.checkExpressionNotNull(loading, "it");
                if (loading) {
                    fragment.showDialog(true);
                } else {
                    ProgressDialog dialog = fragment.loadingDialog;
                    // With no dialog yet, a false flag does nothing.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.hideProgress();
                    }
                }
                break;
            }
        }
        return result;
    }

    public FragmentStateHandler(BaseMvvmFragment fragment,int index){
        super(1);
        this.index=index;
        this.fragment=fragment;
    }
}
