/*
 * Routes a click on the search screen by the mode fixed at construction: mode 0 runs the
 * activity's search, and every other mode opens a dialog asking whether to delete the search
 * records. Both branches act only on the stored activity, which also backs the dialog and its
 * confirm handler.
 */
package home.search.ui;

import android.view.View;

import app.util.ScreenUnits;
import com.selberen.module_home.ui.activity.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

import state.LambdaDispatcher;

import avatar.MessageDialog;

public final class SearchHistoryClickListener implements View.OnClickListener {

    /**
     * Only 0 picks the search branch; any other value, negative included, opens the dialog.
     */
    public final int mode;
    public final SearchActivity activity;

    public SearchHistoryClickListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int viewModelId = SearchActivity.VIEW_MODEL_ID;
                // Throws if the activity is null, before any work starts.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.search();
                return;
            }
            default: {
                int viewModelId = SearchActivity.VIEW_MODEL_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ask before clearing the search history
                float[] cornerRadii = new float[0];
                // 10 dp in pixels for this screen, applied below as the dialog's topMargin.
                float cornerRadius = ScreenUnits.dpToPx(10.0F);
                // Confirming runs this dispatcher with the activity; the cancel button gets no
                // listener of its own.
                LambdaDispatcher confirmListener = new LambdaDispatcher(22, activity);
                MessageDialog dialog = new MessageDialog(activity, 0);
                dialog.title = "提示";
                dialog.message = "是否删除搜索记录？";
                dialog.positiveListener = confirmListener;
                dialog.negativeListener = null;
                dialog.animationStyle = 2131886854;
                dialog.gravity = 17;
                dialog.cancelable = true;
                dialog.cancelOnTouchOutside = true;
                dialog.footerVisible = true;
                dialog.negativeText = "取消";
                dialog.positiveText = "";
                dialog.cornerRadii = cornerRadii;
                dialog.titleColor = -16777216;
                dialog.titleTextSize = 18.0F;
                dialog.topMargin = cornerRadius;
                dialog.transparentStatusBar = false;
                dialog.containerBackgroundColor = null;
                dialog.dimAmount = 0.5F;
                dialog.show();
                return;
            }
        }
    }
}
