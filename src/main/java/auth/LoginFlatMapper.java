/*
 * Turns a login reply into the next request of an RxJava chain. A refused reply becomes an error
 * that carries the server message, and nothing is stored. Otherwise the returned token is cached,
 * written to preferences with the logged-in flag, and the chain continues with the user-info
 * request.
 */
package auth;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseStringDataBean;

import app.api.ApiHolder;
import app.device.PreferenceUtils;
import app.exception.ServerException;
import app.login.LoginCache;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * After a login (type 0: phone + code, 1: WeChat) the token the server gave is kept in LoginCache and
 * in the "login" preferences with is_login, then the user info is read back with it. A refused login
 * ends the chain with the server's message and leaves the user logged out.
 */
public final class LoginFlatMapper implements Function<BaseStringDataBean, ObservableSource<UserInfoBean>> {
    public final int type;
    public final Object viewModel;

    public LoginFlatMapper(int type, Object viewModel) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<UserInfoBean> apply(BaseStringDataBean bean) {
        // Both 0 and 200 count as success. For example, a code of 401 ends the chain here through
        // Observable.error, before any token or flag is written.
        if (bean.getCode() != 0 && bean.getCode() != 200) {
            return Observable.error(new ServerException(bean.getMsg()));
        }
        // A null data field is stored as an empty token, and the logged-in flags below are still
        // set.
        String token = bean.getData() == null ? "" : bean.getData();
        LoginCache.token = token;
        LoginCache.loggedIn = true;
        PreferenceUtils.putInt(1, "login", "is_login");
        PreferenceUtils.putString("login", "login_token", token);
        // Issued only after the token and flags are written, so it runs with them already in
        // place.
        return ApiHolder.getApi().getUserInfoByToken();
    }
}
