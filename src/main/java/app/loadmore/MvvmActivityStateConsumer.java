package app.loadmore;

import androidx.lifecycle.u639u64au635u62cu643_2;

import com.selberen.library_base.mvvm.base.BaseMvvmActivity;

import app.function.Consumer2;
import app.observer.ConsumerObserver;
import app.util.Preconditions;
import app.util.exception.UnitResult;
import ui.compat.AbstractTask;

/**
 * caseIndex 0 shows or dismisses the loading dialog from a Boolean. Any other value maps a
 * LoadState onto the activity's state views.
 */
public final class MvvmActivityStateConsumer  extends AbstractTask implements Consumer2 {
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;
    public final BaseMvvmActivity activity;

    @Override
    public final Object invoke(Object arg1) {
        UnitResult unitResult = UnitResult.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Boolean show = (Boolean) arg1;
                // The Boolean must be non-null before it is unboxed by the if.
                Preconditions.checkValueNotNull(show, "it");
                if (show) {
                    this.activity.showDialog(true);
                } else {
                    this.activity.dismissLoadingDialog();
                }
                break;
            default:
                LoadState loadState = (LoadState) arg1;
                // A null state becomes -1, so no view changes, but the dialog step below still
                // runs.
                switch (loadState == null ? -1 :
                    ViewEventMapAlt.loadStateMap[loadState.ordinal()]) {
                    case 1:
                        this.activity.showLoading();
                        break;
                    case 2:
                        this.activity.hideAllStates();
                        break;
                    case 3:
                        Throwable error = this.activity.getViewModel().getError();
                        Preconditions.logError(error);
                        this.activity.showError(error);
                        break;
                    case 4:
                        this.activity.showNoNetwork();
                        break;
                    case 5:
                        this.activity.showConnectError();
                        break;
                    case 6:
                        this.activity.showNoData();
                        break;
                    case 7:
                        this.activity.showTimeout();
                        break;
                    default:
                        // do nothing
                        break;
                }
                // On every state invocation a new caseIndex 0 consumer is built and passed to the
                // dialog state together with the activity.
                u639u64au635u62cu643_2 dialogState = this.activity.getViewModel().getDialogState();
                Consumer2 dialogConsumer = new MvvmActivityStateConsumer(activity, 0);
                dialogState.تبط(
                    this.activity,
                    new ConsumerObserver(6, dialogConsumer)
                );
        }
        return unitResult;
    }

    public MvvmActivityStateConsumer(BaseMvvmActivity activity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = activity;
    }
}
