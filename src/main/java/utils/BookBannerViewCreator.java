/*
 * A Kotlin one-argument function, meant for observing load states, that switches which state view
 * the given fragment shows; the shared map turns each LoadState ordinal into a case number.
 */
package utils;

import com.selberen.library_base.compose.BaseComposeMvvmFragment;

import app.loadmore.LoadState;
import basecompose.ActivityStateSwitchMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a compose fragment's state view for each LoadState (the labels of the shared
 * ActivityStateSwitchMap, as the activities use them). Kind 0 is the only kind.
 */
public final class BookBannerViewCreator extends Lambda implements Function1 {
    public final int kind;
    public final BaseComposeMvvmFragment fragment;

    public BookBannerViewCreator(int kind, BaseComposeMvvmFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value becomes -1, and an ordinal that the map leaves at 0 also falls to default,
        // so in either case nothing changes on screen.
        switch (value == null ? -1 : ActivityStateSwitchMap.loadStateMap[((LoadState) value).ordinal()]) {
            case 1:
                fragment.showLoading();
                break;
            case 2:
                fragment.showContent();
                break;
            case 3:
                // The failed view shows the error that the fragment's view model holds at this
                // moment, so that error has to be set before the failed state is emitted.
                fragment.showLoadFailed(fragment.getViewModel().getError());
                break;
            case 4:
                fragment.showNetworkSettings();
                break;
            case 5:
                fragment.showNetworkError();
                break;
            case 6:
                fragment.showNoData();
                break;
            case 7:
                fragment.showTimeout();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
