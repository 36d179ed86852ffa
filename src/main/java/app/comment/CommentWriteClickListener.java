/*
 * Handles the close and submit buttons of the write-comment dialog, picked by the action code: 0
 * dismisses, any other value submits. Submission reads the rating score and the trimmed text from
 * the dialog's view. Blank text, or text over 200 characters, gets a throttled toast through the
 * shared ToastGuard fields. Otherwise, if requireLogin returns true, it posts bookId, starNumber
 * and content as JSON. Unlike the report listener, no selection is required, and the score is sent
 * as read, with no check.
 */
package app.comment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.library_common.ui.view.RatingView;

import org.json.JSONObject;

import app.callback.AppUtils;
import app.callback.ResultObserver;
import kotlin.jvm.internal.Intrinsics;
import app.login.ActivityVipRechargeBinding;
import app.network.NetworkInit;
import app.network.api.BookApi;
import app.network.api.BookApiProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import kotlin.text.StringsKt;

public final class CommentWriteClickListener implements View.OnClickListener {
    /**
     * 0 closes; every other value submits.
     */
    public final int action;
    public final CommentWriteDialog dialog;

    public CommentWriteClickListener(CommentWriteDialog commentWriteDialog, int i) {
        this.action = i;
        this.dialog = commentWriteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Checked exceptions from JSONObject.put leave through rethrow, unwrapped.
        try {
            int action = this.action;
            CommentWriteDialog dialog = this.dialog;
            switch (action) {
                case 0:
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                default: {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Both view lookups throw if createContentView has not stored the view yet.
                    View contentView = dialog.view;
                    if (contentView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                        throw null;
                    }
                    // The score is sent unchanged as starNumber; no range is checked here.
                    int score = ((RatingView) contentView.findViewById(2131296413)).getScore();
                    View contentView2 = dialog.view;
                    if (contentView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                        throw null;
                    }
                    // Text is trimmed first, so surrounding spaces never count toward the limit:
                    // two spaces plus 199 letters trims to 199 and passes.
                    String content = StringsKt.trim(((CustomEditText) contentView2.findViewById(2131296392))
                            .getText().toString()).toString();
                    // A toast is shown again only if its text differs or 3 seconds have passed
                    if (StringsKt.isBlank(content)) {
                        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                                "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9".toString())
                                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                            app.toast.ToastGuard.lastText = "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9"
                                    .toString();
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                            app.toast.Toasts.show(4,
                                    "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9", null,
                                    new Handler(Looper.getMainLooper()));
                        }
                    } else if (content.length() > 200) {
                        // Reached at 201 or more UTF-16 chars after trimming; exactly 200 is
                        // accepted.
                        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                                "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26".toString())
                                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                            app.toast.ToastGuard.lastText = "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26"
                                    .toString();
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                            app.toast.Toasts.show(4,
                                    "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26", null,
                                    new Handler(Looper.getMainLooper()));
                        }
                    } else if (ActivityVipRechargeBinding.requireLogin()) {
                        // Reached only when requireLogin returns true; otherwise nothing is sent.
                        JSONObject object = new JSONObject();
                        object.put("bookId", dialog.bookId);
                        object.put("starNumber", score);
                        object.put("content", content);
                        int initState = NetworkInit.state;
                        BookApi api = BookApiProvider.get();
                        String json = object.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "json.toString()");
                        // The response goes to a ResultObserver built with code 2 and this dialog;
                        // this method never dismisses the dialog itself.
                        AppUtils.subscribe(api.addBookComment(RequestBody.create(json, MediaType.get("application/json"))),
                                new ResultObserver(2, dialog));
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws its argument as an unchecked type parameter, so checked exceptions leave onClick
     * unwrapped; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
