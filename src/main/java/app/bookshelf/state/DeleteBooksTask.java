/*
 * Deletes a list of book IDs through the bookshelf fragment's view model, reloads the shelf list,
 * and shows the message "操作成功". The same text is not shown again within three seconds. invoke
 * hands off to deleteAndRefresh. That method casts target to the fragment and argument to a List,
 * so both must hold those types or the casts throw.
 */
package app.bookshelf.state;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfViewModel;
import java.util.List;
import kotlin.jvm.internal.Lambda;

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


    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        // The switch has only a default branch, so every stage value ends in deleteAndRefresh.
        switch (this.stage) {
            default:
                return deleteAndRefresh();
        }
    }

    public final Boolean deleteAndRefresh() {
        int s = this.stage;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (s) {
            default:
                {
                    // The delete call is issued before getBookShelfList, so the reload is
                    // requested only after removal of the given IDs has been asked for.
                    BaseMvvmFragment bmvf = (BookShelfFragment) tgt;
                    ((BookShelfViewModel) bmvf.getViewModel()).delBookShelfByIds((List) arg);
                    ((BookShelfViewModel) bmvf.getViewModel()).getBookShelfList();
                    // Skip the toast when the same message was shown less than 3 seconds ago
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "操作成功".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        // Text and time are stored together so the check above can suppress a
                        // repeat. A second delete 2000 ms later shows nothing; one 3000 ms later
                        // shows the toast again.
                        app.toast.ToastGuard.lastText = "操作成功".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "操作成功", null, new Handler(Looper.getMainLooper()));
                    }
                    // The result is true whether or not the toast was shown.
                    return true;
                }
        }
    }


}
