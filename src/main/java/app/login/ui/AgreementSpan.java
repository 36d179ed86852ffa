/*
 * Makes a span of login-screen text clickable: a tap opens one of two agreements through
 * AppUtils.openAgreement, chosen by type, and the span's paint is recolored from the activity's
 * resources with no underline. The activity is used only for the color lookup; the click takes its
 * context from the tapped view.
 */
package app.login.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.callback.AppUtils;
import app.feedback.ConstantsHolder;

import com.selberen.module_login.ui.activity.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpan extends ClickableSpan {
    public final LoginActivity activity;
    // 0 opens agreement 2, any other value opens agreement 1
    public final int type;

    /**
     * Uses the tapped view's context rather than the stored activity, so a click still opens the
     * agreement when the span was built with a null activity.
     */
    @Override
    public void onClick(View widget) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(widget, "widget");
                int i = ConstantsHolder.EXTRA_DATA;
                Context context = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "widget.context");
                AppUtils.openAgreement(context, 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(widget, "widget");
                int i2 = ConstantsHolder.EXTRA_DATA;
                Context context2 = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "widget.context");
                AppUtils.openAgreement(context2, 1);
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        int i;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                LoginActivity loginActivity = this.activity;
                if (loginActivity != null) {
                    // Context.getColor exists only from API 23, so older devices go through
                    // Resources.getColor with the same resource id.
                    i = Build.VERSION.SDK_INT < 23 ? loginActivity.getResources().getColor(2131099891) : loginActivity.getColor(2131099891);
                } else {
                    // Without an activity the color falls back to 0, which as ARGB is fully
                    // transparent.
                    i = 0;
                }
                textPaint.setColor(i);
                // ClickableSpan underlines its text by default; this turns that off, and both
                // types are painted the same way.
                textPaint.setUnderlineText(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                LoginActivity loginActivity2 = this.activity;
                if (loginActivity2 != null) {
                    i = Build.VERSION.SDK_INT < 23 ? loginActivity2.getResources().getColor(2131099891) : loginActivity2.getColor(2131099891);
                } else {
                    i = 0;
                }
                textPaint.setColor(i);
                textPaint.setUnderlineText(false);
                return;
        }
    }

    public AgreementSpan(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }
}
