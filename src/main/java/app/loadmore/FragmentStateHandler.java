/*
 * Translates observed view-model values into UI calls on one fragment. A load state picks which
 * screen state the fragment shows, and a loading flag opens or closes its progress dialog. The
 * index given at construction fixes which of the two value kinds invoke casts its argument to, so
 * one class serves two observers and each instance must be attached to the matching one.
 */
package app.loadmore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import avatar.ProgressDialog;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import kotlin.jvm.internal.Lambda;

/**
 * Observer callback bound to one fragment. Index 0 expects a LoadState and any other index expects
 * a Boolean loading flag. Every path returns Unit.INSTANCE.
 */
public final class FragmentStateHandler extends Lambda implements Function1 {
    // selects which observed value this handler reacts to
    public final int index;
    public final BaseMvvmFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        Unit result = Unit.INSTANCE;
        BaseMvvmFragment fragment = this.fragment;
        switch (index) {
            case 0:
                LoadState state = (LoadState) p1;
                // dispatched by ordinal so that a null state is ignored
                switch (state == null ? -1 : state.ordinal()) {
                    // Ordinals follow LoadState's declaration order, so reordering that enum
                    // changes which method each state calls; an ordinal outside 0 to 6 does
                    // nothing.
                    case 1: {
                        fragment.showContent();
                        break;
                    }
                    case 0: {
                        fragment.showLoading();
                        break;
                    }
                    case 2: {
                        // A failed state requires the view model to already hold an error; if none
                        // is set, the check throws instead of showing the failure view.
                        Throwable throwable = fragment.getViewModel().getError();
                        Intrinsics.checkNotNull(throwable);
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
                // A null flag throws here, before the unboxing in the test below is reached.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                if (loading) {
                    fragment.showDialog(true);
                } else {
                    ProgressDialog dialog = fragment.loadingDialog;
                    // If the fragment has no dialog, a false flag is ignored.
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
        // Arity 1 matches the single argument of Function1.invoke.
        super(1);
        this.index=index;
        this.fragment=fragment;
    }
}
