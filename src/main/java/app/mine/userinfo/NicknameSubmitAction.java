/*
 * Runs when the nickname dialog's confirm button is pressed. It checks the entered text and shows
 * a throttled toast for empty or overlong input. Otherwise it asks the view model to change the
 * nickname of the logged-in user. Throttling uses the shared lastText and lastTime fields of
 * ToastGuard.
 */
package app.mine.userinfo;

import android.os.Handler;
import android.os.Looper;

import avatar.InputDialog;
import kotlin.jvm.internal.Intrinsics;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.login.LoginCache;
import android.text.TextUtils;

public final class NicknameSubmitAction extends Lambda implements Function0 {
  public final InputDialog dialog;
  public final UserInfoActivity activity;

  public NicknameSubmitAction(InputDialog dialog, UserInfoActivity activity) {
    super(0);
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    String input = dialog.getInputText();
    boolean handled;
    // isEmpty treats both null and a zero-length string as empty, so neither reaches the length
    // check below.
    if (TextUtils.isEmpty(input)) {
        // The same toast is not shown again within 3 seconds
        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "请输入昵称")
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
            app.toast.ToastGuard.lastText = "请输入昵称";
            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
            app.toast.Toasts.show(4, "请输入昵称", null,
                    new Handler(Looper.getMainLooper()));
        }
        handled = true;
    } else if (input.length() > 10) {
        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "昵称不能超过10个字符")
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
            app.toast.ToastGuard.lastText = "昵称不能超过10个字符";
            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
            app.toast.Toasts.show(4, "昵称不能超过10个字符", null,
                    new Handler(Looper.getMainLooper()));
        }
        handled = true;
    } else {
        UserInfoViewModel viewModel = (UserInfoViewModel) activity.getViewModel();
        String nickname = dialog.getInputText();
        // The cached user must be present; with no logged-in user, checkNotNull throws here.
        UserInfoBean.DataBean data = LoginCache.userInfo;
        Intrinsics.checkNotNull(data);
        viewModel.modifyNickName(nickname, data.getId());
        handled = true;
    }
    // Every branch yields true.
    return handled;
  }
}
