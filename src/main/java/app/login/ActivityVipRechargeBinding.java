/*
 * Guards actions that need a signed-in user, and stores a fetched user profile. requireLogin
 * checks the shared LoginCache state. If the user is not logged in, it runs the account hook,
 * opens the login route through ARouter and shows a prompt toast at most once per 3 seconds for
 * the same text. saveUserInfo fills LoginCache from the profile and also saves the profile as JSON
 * in preferences.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;

import app.toast.ToastGuard;
import com.google.gson.Gson;
import com.selberen.library_business.bean.user.UserInfoBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

import app.device.PreferenceUtils;

import android.text.TextUtils;

import app.common.BookCollectionAdapter;

public abstract class ActivityVipRechargeBinding {
    public static boolean requireLogin() {
        // All three must hold: the flag is set, the token is non-empty and the profile is present.
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token)
                && LoginCache.userInfo != null) {
            return true;
        }

        // reading the field makes sure its class is initialized
        int index = BookCollectionAdapter.DEFAULT_INDEX;

        app.account.ActivityVipRechargeBinding.target.invoke();

        com.alibaba.android.arouter.launcher.ARouter.getInstance().getClass();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(
                        "/login/LoginActivity")
                .navigation();

        String message = "请先登录".toString();
        Object lastMsg = ToastGuard.lastText;
        boolean isRepeated = Intrinsics.areEqual(lastMsg, message);
        long currentTime = System.currentTimeMillis();
        long lastTime = ToastGuard.lastTime;

        // The same text is shown again only after at least 3000 ms. For example, if the last toast
        // was at 10000 and now is 12000, the gap is 2000 and nothing is shown; any different text
        // is shown at once.
        boolean shouldShow = !isRepeated ||
                (currentTime - lastTime) >= 3000;

        if (shouldShow) {
            ToastGuard.lastText = message;
            ToastGuard.lastTime = currentTime;

            Handler mainHandler = new Handler(Looper.getMainLooper());
            app.toast.Toasts.show(4, message, null, mainHandler);
        }
        // It returns false whether or not the toast was shown, so callers should stop the guarded
        // action.
        return false;
    }

    public static void saveUserInfo(UserInfoBean.DataBean data) {
        Intrinsics.checkNotNull(data, "userInfo");
        // This sets the id and profile only; loggedIn and token are left untouched.
        LoginCache.userId = data.getId();
        LoginCache.userInfo = data;

        String timeStr = data.getVipLastTime();
        // This throws on a null string, so the else branch only handles the empty string.
        Intrinsics.checkNotNull(timeStr, "dateStr");
        long expireTime;
        if (!TextUtils.isEmpty(timeStr)) {
            // The string is parsed in the device's default time zone. An empty string or an
            // unparseable one gives an expiry of 0.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                expireTime = format.parse(timeStr).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                expireTime = 0L;
            }
        } else {
            expireTime = 0L;
        }
        LoginCache.vipExpireTime = expireTime;

        String json = new Gson().toJson(data);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(userInfo)");
        PreferenceUtils.putString("login", "user_info", json);

    }
}
