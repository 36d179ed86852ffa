package app.bookshelf.state;

import android.os.Handler;
import android.os.Looper;

import app.cache.FileCacheUtils;
import app.callback.Callback;
import kotlin.jvm.internal.Intrinsics;
import app.decoration.coroutines.State;
import app.focus.FocusController;
import app.focus.FocusNode;
import app.focus.direction.FocusDirection;
import kotlin.jvm.functions.Function0;
import app.layout.LayoutSizer;
import app.nav.DelayedValue;
import app.nav.ResultCallback;
import app.permission.PermissionHelper;
import app.reader.Timeline;
import app.reader.holder.ReaderHolder;
import app.shelfgroup.ShelfGroup;
import app.shelfgroup.ShelfLayoutState;
import kotlin.Unit;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfViewModel;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import ui.compat.FocusProperties;

/**
 * The stage selects the behaviour, and target and argument are cast to the types that stage
 * expects, so a mismatched pair throws ClassCastException.
 */
public final class DeleteBooksTask extends Lambda implements Function0 {
    public final int stage;
    public final Object target;
    public final Object argument;


    public DeleteBooksTask(int stage, Object target, Object argument) {
        super(0);
        this.stage = stage;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The argument order is swapped here: the controller goes into argument and the callback into
     * target.
     */
    public DeleteBooksTask(FocusController focusController, Callback callback) {
        super(0);
        this.stage = 1;
        this.argument = focusController;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        // Stages 0, 1 and any unlisted value (4, 6 and up) delete; stages 3 and 5 refresh and
        // return UNIT.
        switch (this.stage) {
            case 0:
                return deleteAndRefresh();
            case 1:
                return deleteAndRefresh();
            case 2:
                {
                    DelayedValue cont = (DelayedValue) this.target;
                    // With no pending value, a delay is derived from the reader timeline's
                    // duration. With no timeline, the result is null.
                    if (cont == null) {
                        Timeline opt = ((ReaderHolder) this.argument).getTimeline();
                        if (opt != null) {
                            long delay = FileCacheUtils.toSeconds(opt.getDuration());
                            return PermissionHelper.delay(ResultCallback.DEFAULT, delay);
                        }
                        return null;
                    }
                    return cont;
                }
            case 3:
                refreshShelf();
                return unitResult;
            case 5:
                refreshShelf();
                return unitResult;
            default:
                return deleteAndRefresh();
        }
    }

    public final Boolean deleteAndRefresh() {
        int s = this.stage;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (s) {
            case 0:
                // Short-circuits: the block in argument runs only when the state value is false.
                return (Boolean) ((State) (Callback) tgt).getValue() || ((Boolean) ((Function0) arg).invoke()).booleanValue();
            case 1:
                {
                    ((FocusController) arg).requestFocus(FocusDirection.NEXT);
                    return CallbackHelper.wrap((Callback) tgt);
                }
            default:
                {
                    // The shelf list is reloaded after deletion so it no longer shows the removed
                    // books.
                    BaseMvvmFragment bmvf = (BookShelfFragment) tgt;
                    ((BookShelfViewModel) bmvf.getViewModel()).delBookShelfByIds((List) arg);
                    ((BookShelfViewModel) bmvf.getViewModel()).getBookShelfList();
                    // Skip the toast when the same message was shown less than 3 seconds ago
                    if (!Intrinsics.areEqual(com.bumptech.glide.u62au628u637_2.غخززب, "操作成功".toString())
                            || System.currentTimeMillis() - com.bumptech.glide.u62au628u637_2.تبط >= 3000L) {
                        // The message and time are recorded before posting. A call at 12500 ms
                        // after a toast at 10000 ms is skipped, and one at 13000 ms shows.
                        com.bumptech.glide.u62au628u637_2.غخززب = "操作成功".toString();
                        com.bumptech.glide.u62au628u637_2.تبط = System.currentTimeMillis();
                        // Posting through a main-looper Handler lets this run off the main thread.
                        androidx.activity.u62au628u637_2.ءزكتعمساخشتج(4, "操作成功", null, new Handler(Looper.getMainLooper()));
                    }
                    return true;
                }
        }
    }

    public final void refreshShelf() {
        int s = this.stage;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (s) {
            case 3:
                FocusNode fn = (FocusNode) arg;
                FocusProperties fp = (FocusProperties) tgt;
                fp.stage = fn.collectFocusProperties();
                return;
            default:
                // Stage 5 and every other stage reach this branch.
                LayoutSizer sizer = (LayoutSizer) tgt;
                ShelfLayoutState layoutState = (ShelfLayoutState) arg;
                ShelfGroup group = LayoutSizer.DEFAULT_GROUP;
                sizer.bind(layoutState);
        }
    }

}
