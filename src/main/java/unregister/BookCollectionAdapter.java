/*
 * Turns each tick of a countdown into the seconds left of the unregister screen's code countdown
 * and stores them in the activity's view model.
 */
package unregister;

import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountActivity;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The unregister screen's code countdown: tick n of 60 leaves 59 - n seconds.
 */
public final class BookCollectionAdapter extends Lambda implements Function1 {
    public final UnRegisterAccountActivity activity;
    public final int kind;

    public BookCollectionAdapter(UnRegisterAccountActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tick) {
        ((UnRegisterAccountViewModel) activity.getViewModel()).setCountDown(59 - (int) ((Long) tick).longValue());
        return Unit.INSTANCE;
    }
}
