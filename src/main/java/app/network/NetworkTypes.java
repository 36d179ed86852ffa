/*
 * Works as a flatMap-style step: each sign-in response becomes either the user-info Observable or
 * an error Observable, so nothing is thrown directly.
 */
package app.network;

import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import app.api.ApiHolder;
import app.exception.ServerException;

/**
 * The sign-in chain's first step: after a successful sign-in, the user info is fetched; a refused
 * sign-in ends the chain with the server's message.
 */
public final class NetworkTypes implements Function1<BaseBean, Observable<?>> {
    /**
     * It is stateless, so one shared instance serves every chain, and the private constructor
     * keeps it the only one.
     */
    public static final NetworkTypes DEFAULT = new NetworkTypes();

    private NetworkTypes() {
    }

    @Override
    public Observable<?> invoke(BaseBean bean) {
        // Both 0 and 200 count as success; for example, code 401 yields a ServerException carrying
        // getMsg().
        if (bean.getCode() != 0 && bean.getCode() != 200) {
            return Observable.error(new ServerException(bean.getMsg()));
        }
        return ApiHolder.getApi().getUserInfoByToken();
    }
}
