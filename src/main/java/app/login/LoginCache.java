/*
 * Static login state shared across the app; the defaults mean logged out, with no profile and no
 * VIP expiry.
 */
package app.login;

import com.selberen.library_business.bean.user.UserInfoBean;

public abstract class LoginCache {
    public static int userId = 0;
    public static boolean loggedIn = false;
    public static UserInfoBean.DataBean userInfo = null;
    public static String token = "";
    public static long vipExpireTime = 0;
}
