/*
 * A small borderless dialog that shows a progress text view in a 100dp square window centred on
 * screen. onCreate inflates the layout and keeps the text view, so hideProgress can reach the view
 * only after the dialog has been created. hideProgress clears and hides the text and resets
 * pendingCount.
 */
package avatar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.ScreenUnits;
import com.selberen.library_common.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends Dialog {
    /**
     * 17 is Gravity.CENTER, applied to the window in onCreate.
     */
    public final int gravity;
    /**
     * hideProgress does nothing while this is 0 and sets it back to 0 otherwise.
     */
    public int pendingCount;
    public TextView tvProgress;

    public ProgressDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.gravity = 17;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.common_dialog_progress);
        TextView textView = (TextView) findViewById(R.id.common_dialog_tv_progress);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(R.id.common_dialog_tv_progress)");
        this.tvProgress = textView;
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // dpToPx yields a float, truncated here to whole pixels.
                attributes.width = (int) ScreenUnits.dpToPx(100.0f);
                attributes.height = (int) ScreenUnits.dpToPx(100.0f);
                attributes.alpha = 1.0f;
            }
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setGravity(this.gravity);
        }
    }

    public final void hideProgress() {
        if (this.pendingCount == 0) {
            return;
        }
        this.pendingCount = 0;
        TextView textView = this.tvProgress;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvProgress");
            throw null;
        }
        // 8 is View.GONE, so the hidden text takes no space.
        textView.setVisibility(8);
        textView.setText("");
    }
}
