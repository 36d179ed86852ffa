/*
 * Drives a BaseMvvmActivity's loading dialog and page states from observed values. A caseIndex 0
 * instance takes a Boolean and shows or dismisses the dialog. Any other index takes a LoadState,
 * looks up its ordinal in ActivityStateSwitchMap, and makes one matching show or hide call. On its
 * first call it also registers a caseIndex 0 consumer, wrapped in AppUtils, on the view model's
 * dialog state, so the dialog is only observed once a load state has arrived.
 */
package app.loadmore;

import androidx.lifecycle.MutableLiveData;

import com.selberen.library_base.mvvm.base.BaseMvvmActivity;

import kotlin.jvm.functions.Function1;
import app.mine.message.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MvvmActivityStateConsumer  extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;
    public final BaseMvvmActivity activity;
    // Whether the dialog state observer has already been registered by this consumer
    private boolean dialogObserved;

    @Override
    public final Object invoke(Object arg1) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Boolean show = (Boolean) arg1;
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(show, "it");
                if (show) {
                    this.activity.showDialog(true);
                } else {
                    this.activity.dismissLoadingDialog();
                }
                break;
            default:
                LoadState loadState = (LoadState) arg1;
                switch (loadState == null ? -1 :
                    basecompose.ActivityStateSwitchMap.loadStateMap[loadState.ordinal()]) {
                    case 1:
                        this.activity.showLoading();
                        break;
                    case 2:
                        this.activity.hideAllStates();
                        break;
                    case 3:
                        // showError gets the view model's stored error; if none is set,
                        // checkNotNull throws before showError is called.
                        Throwable error = this.activity.getViewModel().getError();
                        Intrinsics.checkNotNull(error);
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
                // On the first state invocation a caseIndex 0 consumer is built and passed to the
                // dialog state together with the activity.
                if (!this.dialogObserved) {
                    // The flag belongs to this instance, so each state consumer registers exactly
                    // one dialog observer however many states it receives.
                    this.dialogObserved = true;
                    MutableLiveData dialogState = this.activity.getViewModel().getDialogState();
                    Function1 dialogConsumer = new MvvmActivityStateConsumer(activity, 0);
                    // Passing the activity as lifecycle owner ties the observer to it, so LiveData
                    // delivers only while the activity is active and drops the observer when it is
                    // destroyed.
                    dialogState.observe(
                        this.activity,
                        new AppUtils(6, dialogConsumer)
                    );
                }
        }
        return unitResult;
    }

    public MvvmActivityStateConsumer(BaseMvvmActivity activity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = activity;
    }
}
