/*
 * Runs one of several UI callbacks from a single Kotlin one-argument function, picking the branch
 * by an int tag set at construction and casting label to the object that branch needs. Tag 24
 * dismisses a loading dialog, tag 26 fills the browse-history list, and tags 27 and 28 pass a
 * Boolean result to onResult. Any other tag opens a configuration bean's VIP protocol page.
 * onResult shows a success message throttled through the static state in ToastGuard, then
 * refreshes either the user info or the comment list.
 */
package app.bookshelf.state;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.module_mine.ui.activity.browse_history.BrowseHistoryActivity;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;
import com.selberen.module_mine.ui.adapter.BrowseHistoryAdapter;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentFragment;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import dialog.LoadingDialog;
import kotlin.jvm.internal.Lambda;
import app.databinding.HeaderListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import web.WebViewLauncher;

/**
 * Single-argument function whose behaviour is chosen by {@code capturedValue};
 * {@code label} holds the object the chosen branch works on.
 */
public final class UiActionLambda extends Lambda implements Function1 {
    /**
     * Its runtime type must match the branch capturedValue selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object label;
    /**
     * Tags 24, 26, 27 and 28 are named cases; every other value takes the default branch.
     */
    public final int capturedValue;

    public UiActionLambda(int i, Object obj) {
        // An arity of 1 matches the single parameter of Function1.
        super(1);
        this.capturedValue = i;
        this.label = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.capturedValue) {
            case 24:
                ((LoadingDialog) this.label).dismiss();
                return Unit.INSTANCE;
            case 26: {
                List list = (List) obj;
                BrowseHistoryActivity activity = (BrowseHistoryActivity) this.label;
                Intrinsics.checkNotNullExpressionValue(list, "data");
                RecyclerView view = ((HeaderListBinding) activity.getBinding()).list;
                // The layout manager is set before the adapter because a RecyclerView without one
                // lays out no items.
                view.setLayoutManager(new LinearLayoutManager(view.getContext()));
                (activity.adapter = new BrowseHistoryAdapter(list)).setOnItemChildClickListener(activity);
                view.setAdapter(activity.adapter);
                return Unit.INSTANCE;
            }
            // Tags 27 and 28 both delegate, and onResult switches on the same tag again.
            case 27:
                this.onResult((Boolean) obj);
                return Unit.INSTANCE;
            case 28:
                this.onResult((Boolean) obj);
                return Unit.INSTANCE;
            default: {
                // A tag such as 25 lands here, so its argument must be a
                // SystemConfigurationResultBean.
                final SystemConfigurationResultBean bean = (SystemConfigurationResultBean) obj;
                // With no protocol value, nothing opens and Unit is still returned.
                if (bean.getVipProtocol() != null) {
                    final Context context = ((View) this.label).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "v.context");
                    WebViewLauncher.open(context, bean.getVipProtocol(), null, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Cases 27 and 28 of invoke arrive here. A null value fails the
     * checkNotNullExpressionValue check before any branch runs.
     */
    public final void onResult(Boolean value) {
        switch (this.capturedValue) {
            case 27: {
                Intrinsics.checkNotNullExpressionValue(value, "data");
                // The same message is not shown again within 3 seconds
                if (value && (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                        "\u4fee\u6539\u6210\u529f".toString())
                        || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L)) {
                    // The text and time are stored before showing, so a different message in
                    // between restarts the 3-second window. Example: the same text shown 1000 ms
                    // earlier gives 1000 < 3000, so it is skipped.
                    app.toast.ToastGuard.lastText = "\u4fee\u6539\u6210\u529f".toString();
                    app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4, "\u4fee\u6539\u6210\u529f", null,
                            new Handler(Looper.getMainLooper()));
                }
                UserInfoActivity activity = (UserInfoActivity) this.label;
                // This runs even when value is false; only the message depends on success.
                activity.updateUserInfo();
                return;
            }
            default:
                Intrinsics.checkNotNullExpressionValue(value, "data");
                // A false result does nothing at all, with no message and no refresh.
                if (value) {
                    // The same message is not shown again within 3 seconds
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                            "\u5220\u9664\u6210\u529f".toString())
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "\u5220\u9664\u6210\u529f".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "\u5220\u9664\u6210\u529f", null,
                                new Handler(Looper.getMainLooper()));
                    }
                    ((MessageMyCommentViewModel) ((MessageMyCommentFragment) this.label).getViewModel())
                            .fetchMyCommentList();
                }
                return;
        }
    }

}
