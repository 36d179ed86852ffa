/*
 * Handles network results for the account-removal view model, and the selector picks which request
 * it answers. Selector 0 reports through sendVerifySuccess whether sending the verification code
 * worked. Any other value reports the removal itself through unregisterState. On success, that
 * path also wipes the login state from memory and preferences, lets the provider behind the task
 * route react, and posts an event on the default EventBus.
 */
package unregister;

import app.lifecycle.ResultCallback;
import app.login.LoginCache;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selberen.library_business.provider.IUnRegisterProvider;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountViewModel;

import kotlin.jvm.internal.Intrinsics;

import event.DoubleTapListener;

import app.device.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public final class UnregisterCallback implements ResultCallback {
    /**
     * 0 is for the verify-code request; 1 and any other value behave the same, for the removal
     * request.
     */
    public final int selector;
    public final UnRegisterAccountViewModel viewModel;

    @Override
    public final void onError(Throwable e) {
        int selector = this.selector;
        UnRegisterAccountViewModel model = this.viewModel;
        switch (selector) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                model.getSendVerifySuccess().setValue(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                model.getUnregisterState().setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                model.getUnregisterState().setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        int selector = this.selector;
        UnRegisterAccountViewModel model = this.viewModel;
        switch (selector) {
            case 0:
                Intrinsics.checkNotNullParameter(bean, "bean");
                model.getSendVerifySuccess().setValue(Boolean.TRUE);
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(bean, "bean");
                model.getUnregisterState().setValue(Boolean.TRUE);
                // Clear the cached and stored login state
                LoginCache.loggedIn = false;
                LoginCache.token = "";
                LoginCache.userInfo = null;
                LoginCache.userId = 0;
                LoginCache.vipExpireTime = 0;
                // The same logged-out values are written under the "login" preference group, so
                // the stored copy matches the cleared fields.
                PreferenceUtils.putInt(0, "login", "is_login");
                PreferenceUtils.putString("login", "login_token", "");
                PreferenceUtils.putString("login", "user_info", "");
                ARouter.getInstance();
                // The route returns a provider object; when none comes back, the provider call is
                // skipped and the event is still posted.
                Object navigateResult = ARouter.getInstance().build("/task/DailyTaskController").navigation();
                if (navigateResult != null) {
                    ((IUnRegisterProvider) navigateResult).onUnRegister();
                }
                // This is posted after all login state is cleared, so subscribers see a logged-out
                // cache.
                EventBus.getDefault().post(new DoubleTapListener());
                return;
            }
            default: {
                // Same steps as selector 1.
                Intrinsics.checkNotNullParameter(bean, "bean");
                model.getUnregisterState().setValue(Boolean.TRUE);
                LoginCache.loggedIn = false;
                LoginCache.token = "";
                LoginCache.userInfo = null;
                LoginCache.userId = 0;
                LoginCache.vipExpireTime = 0;
                PreferenceUtils.putInt(0, "login", "is_login");
                PreferenceUtils.putString("login", "login_token", "");
                PreferenceUtils.putString("login", "user_info", "");
                ARouter.getInstance();
                Object navigateResult = ARouter.getInstance().build("/task/DailyTaskController").navigation();
                if (navigateResult != null) {
                    ((IUnRegisterProvider) navigateResult).onUnRegister();
                }
                EventBus.getDefault().post(new DoubleTapListener());
                return;
            }
        }
    }

    public UnregisterCallback(UnRegisterAccountViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }
}
