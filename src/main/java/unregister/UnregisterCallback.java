package unregister;

import app.lifecycle.ResultCallback;
import app.login.LoginCache;
import router.Router;
import com.selberen.library_business.provider.IUnRegisterProvider;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountViewModel;

import intrinsics.Preconditions;

import event.DoubleTapListener;

import app.device.PreferenceUtils;

import eventbus.BookShelfEventBus;

/**
 * Callback for UnRegisterAccountViewModel requests. Selector 0 reports code sending through
 * sendVerifySuccess. Every other selector reports the unregister result through unregisterState.
 */
public final class UnregisterCallback implements ResultCallback {
    public final int selector;
    public final UnRegisterAccountViewModel viewModel;

    @Override
    public final void onError(Throwable e) {
        int selector = this.selector;
        UnRegisterAccountViewModel model = this.viewModel;
        switch (selector) {
            case 0:
                Preconditions.checkNotNullParameter(e, "e");
                model.getSendVerifySuccess().setValue(Boolean.FALSE);
                return;
            case 1:
                Preconditions.checkNotNullParameter(e, "e");
                model.getUnregisterState().setValue(Boolean.FALSE);
                return;
            default:
                Preconditions.checkNotNullParameter(e, "e");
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
                Preconditions.checkNotNullParameter(bean, "bean");
                model.getSendVerifySuccess().setValue(Boolean.TRUE);
                return;
            // On success, TRUE is published first. Then the in-memory login cache and the "login"
            // preference entries are reset.
            case 1: {
                Preconditions.checkNotNullParameter(bean, "bean");
                model.getUnregisterState().setValue(Boolean.TRUE);
                // Clear the cached and stored login state
                LoginCache.loggedIn = false;
                LoginCache.lastMessage = "";
                LoginCache.userInfo = null;
                LoginCache.userId = 0;
                LoginCache.vipExpireTime = 0;
                PreferenceUtils.putInt(0, "login", "is_login");
                PreferenceUtils.putString("login", "login_token", "");
                PreferenceUtils.putString("login", "user_info", "");
                // If navigation returns a provider, it is told about the unregister; a null result
                // skips the call.
                Router.getInstance();
                Object navigateResult = Router.build("/task/DailyTaskController").navigation();
                if (navigateResult != null) {
                    ((IUnRegisterProvider) navigateResult).onUnRegister();
                }
                // This event is posted after the reset, so subscribers that read LoginCache see
                // the logged-out values.
                BookShelfEventBus.getDefault().post(new DoubleTapListener());
                return;
            }
            // This repeats case 1, so every selector except 0 handles success the same way.
            default: {
                Preconditions.checkNotNullParameter(bean, "bean");
                model.getUnregisterState().setValue(Boolean.TRUE);
                LoginCache.loggedIn = false;
                LoginCache.lastMessage = "";
                LoginCache.userInfo = null;
                LoginCache.userId = 0;
                LoginCache.vipExpireTime = 0;
                PreferenceUtils.putInt(0, "login", "is_login");
                PreferenceUtils.putString("login", "login_token", "");
                PreferenceUtils.putString("login", "user_info", "");
                Router.getInstance();
                Object navigateResult = Router.build("/task/DailyTaskController").navigation();
                if (navigateResult != null) {
                    ((IUnRegisterProvider) navigateResult).onUnRegister();
                }
                BookShelfEventBus.getDefault().post(new DoubleTapListener());
                return;
            }
        }
    }

    public UnregisterCallback(UnRegisterAccountViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }
}
