/*
 * Handles both buttons of the comment report dialog, picked by the action code given at
 * construction: 0 closes the dialog, any other value validates and submits a report. Submission
 * reads the adapter's selection and the text field in the dialog's view, then checks them in
 * order: a type is chosen, the text is not blank, it has at most 200 characters, and requireLogin
 * passes. Only then does it build a JSON body and subscribe the report request. A failed check
 * shows at most one throttled toast through the shared ToastGuard fields and stops. The adapter
 * must already be set by onCreate and the view by createContentView.
 */
package app.comment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_bookdetail.ui.adapter.DialogReportTypeAdapter;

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

public final class CommentReportClickListener implements View.OnClickListener {
    /**
     * Action code: 0 means close; every other value means submit.
     */
    public final int action;
    /**
     * Dialog whose fields and views are read on click; each branch rejects null with the Kotlin
     * null-check.
     */
    public final CommentReportDialog dialog;

    public CommentReportClickListener(CommentReportDialog commentReportDialog, int i) {
        this.action = i;
        this.dialog = commentReportDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any exception, including a checked JSONException from JSONObject.put, is caught and
        // passed on unchanged through rethrow, so this override need not declare it.
        try {
            int action = this.action;
            CommentReportDialog dialog = this.dialog;
            switch (action) {
                case 0:
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                default: {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    DialogReportTypeAdapter adapter = dialog.adapter;
                    // If onCreate has not built the adapter yet, the click does nothing.
                    if (adapter != null) {
                        // -1 is treated as no selection; any other value is used below as a
                        // position in reportTypes.
                        int selectIndex = adapter.getSelectIndex();
                        // A toast is shown again only if its text differs or 3 seconds have passed
                        if (selectIndex == -1) {
                            if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                                    "\u8bf7\u9009\u62e9\u4e3e\u62a5\u7c7b\u578b".toString())
                                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime
                                    >= 3000L) {
                                app.toast.ToastGuard.lastText = "\u8bf7\u9009\u62e9\u4e3e\u62a5\u7c7b\u578b"
                                        .toString();
                                app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                                app.toast.Toasts.show(4,
                                        "\u8bf7\u9009\u62e9\u4e3e\u62a5\u7c7b\u578b", null,
                                        new Handler(Looper.getMainLooper()));
                            }
                        } else {
                            // The view is stored by createContentView; a null here throws the same
                            // error as an unset Kotlin lateinit property.
                            View contentView = dialog.view;
                            if (contentView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            // Surrounding whitespace is trimmed before the checks and before
                            // sending, so "  abc  " is checked and sent as "abc".
                            String content = StringsKt.trim(((CustomEditText) contentView.findViewById(2131296391))
                                    .getText().toString()).toString();
                            // Blank after trimming covers both empty and whitespace-only input.
                            if (StringsKt.isBlank(content)) {
                                if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                                        "\u8bf7\u8f93\u5165\u4e3e\u62a5\u7406\u7531".toString())
                                        || System.currentTimeMillis() - app.toast.ToastGuard.lastTime
                                        >= 3000L) {
                                    app.toast.ToastGuard.lastText = "\u8bf7\u8f93\u5165\u4e3e\u62a5\u7406\u7531"
                                            .toString();
                                    app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                                    app.toast.Toasts.show(4,
                                            "\u8bf7\u8f93\u5165\u4e3e\u62a5\u7406\u7531", null,
                                            new Handler(Looper.getMainLooper()));
                                }
                            } else if (content.length() > 200) {
                                // Reached when the trimmed text has more than 200 UTF-16 chars:
                                // 201 lands here, exactly 200 does not.
                                if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText,
                                        "\u4e3e\u62a5\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26"
                                        .toString()) || System.currentTimeMillis()
                                        - app.toast.ToastGuard.lastTime >= 3000L) {
                                    app.toast.ToastGuard.lastText = "\u4e3e\u62a5\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26"
                                            .toString();
                                    app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                                    app.toast.Toasts.show(4,
                                            "\u4e3e\u62a5\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200\u4e2a\u5b57\u7b26",
                                            null, new Handler(Looper.getMainLooper()));
                                }
                            } else if (ActivityVipRechargeBinding.requireLogin()) {
                                // Reached only when requireLogin returns true; otherwise the click
                                // ends with nothing sent.
                                String typeTitle = (String) dialog.reportTypes.get(selectIndex);
                                // The request body carries bookId, bookCommentId, the selected
                                // label as typeTitle, and the trimmed content.
                                JSONObject object = new JSONObject();
                                object.put("bookId", dialog.bookId);
                                object.put("bookCommentId", dialog.commentId);
                                object.put("typeTitle", typeTitle);
                                object.put("content", content);
                                int initState = NetworkInit.state;
                                BookApi api = BookApiProvider.get();
                                String json = object.toString();
                                Intrinsics.checkNotNullExpressionValue(json, "json.toString()");
                                // The JSON goes out as an application/json body, and the response
                                // is handed to a ResultObserver built with code 1 and this dialog.
                                AppUtils.subscribe(api.addCommentReport(RequestBody.create(json, MediaType.get("application/json"))),
                                        new ResultObserver(1, dialog));
                            }
                        }
                    }
                    // This branch never dismisses the dialog itself, whether or not the input is
                    // valid.
                    return;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Casts to an unchecked type parameter so that any Throwable, checked or not, propagates
     * unwrapped. It never returns, and the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
