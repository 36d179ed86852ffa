/*
 * A presenter in the BasePresenter chain whose check always yields false, so load() never shows
 * its dialog and passes control to the parent presenter, if one is set. showDialog builds a
 * message dialog with a fixed title and message, a cancel label and an empty positive label, and
 * it appears only when called directly.
 */
package app.tasks;

import android.content.Context;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import avatar.MessageDialog;

public final class BookBannerViewCreator extends BasePresenter {

    @Override
    public final int getRequestCode(){

        return 996;
    }

    @Override
    public final Observable createObservable(){
        // just emits FALSE once and completes, so BasePresenter.onResult(false) runs on the main
        // thread.
        return Observable.just(Boolean.FALSE);
    }

    @Override
    public final void showDialog() {
        Context context = this.context;
        Intrinsics.checkNotNull(context, "context");
        float topMargin = app.util.ScreenUnits.dpToPx(10.0f);
        // 创建对话框实例并配置
        final MessageDialog dialog = new MessageDialog(context, 0);
        dialog.title = "提示";
        dialog.message = "当前无网络连接";
        dialog.negativeListener = null;
        dialog.positiveListener = null;
        dialog.animationStyle = 2131886854;
        dialog.gravity = 17;
        dialog.cancelOnTouchOutside = true;
        dialog.cancelable = true;
        dialog.footerVisible = true;
        dialog.negativeText = "取消";
        dialog.positiveText = "";
        dialog.cornerRadii = new float[0];
        dialog.titleColor = -16777216;
        dialog.titleTextSize = 18.0f;
        dialog.topMargin = topMargin;
        dialog.transparentStatusBar = false;
        dialog.containerBackgroundColor = null;
        dialog.dimAmount = 0.5f;

        dialog.show();
    }
    public BookBannerViewCreator(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, "context");
    }
}
