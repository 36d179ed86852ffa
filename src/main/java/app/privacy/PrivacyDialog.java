/*
 * Builds a modal dialog whose message text carries two tappable links, and routes the user's
 * choice through the listener once the dialog is closed.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.selberen.module_splash.R;

import app.callback.AppUtils;
import kotlin.jvm.functions.Function1;

/**
 * The first-run privacy consent: the text links the user agreement (1) and the privacy policy (2),
 * which open from the system configuration; Agree and Refuse hand true or false to the listener.
 * It cannot be dismissed any other way.
 */
public final class PrivacyDialog extends Dialog {
    public final Activity activity;
    public final Function1<Boolean, ?> listener;

    public PrivacyDialog(Activity activity, Function1<Boolean, ?> listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        setContentView(R.layout.splash_dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.privacy_tv_content);
        // The order of appends fixes the visible order: message, first link, the joining word,
        // then the second link.
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.splash_privacy_message));
        appendLink(text, activity.getString(R.string.splash_privacy_user_protocol), 1);
        text.append(activity.getString(R.string.splash_privacy_and));
        appendLink(text, activity.getString(R.string.splash_privacy_policy), 2);
        content.setText(text);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, so neither link
        // would open.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.privacy_tv_agree).setOnClickListener(v -> {
            // Dismissing before invoking means the listener acts with the dialog already gone;
            // each button dismisses, so only one answer is given.
            dismiss();
            listener.invoke(true);
        });
        findViewById(R.id.privacy_tv_refuse).setOnClickListener(v -> {
            dismiss();
            listener.invoke(false);
        });
    }

    private void appendLink(SpannableStringBuilder text, String label, int type) {
        // Recording start before the append makes the span cover exactly the label; with a
        // 40-character text and a 4-character label the span is 40 to 44.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.openAgreement(widget.getContext(), type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
