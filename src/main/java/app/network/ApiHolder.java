/*
 * Builds one MineApi lazily through ApiLambdas.MINE_API on the first getApi call and returns that
 * same instance every time after.
 */
package app.network;

import app.api.ApiLambdas;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiHolder {

    /**
     * 当前所使用的Api
     */
    public static final Lazy apiLazy = LazyKt.lazy(ApiLambdas.MINE_API);

    /**
     * 当前所使用的Api
     *
     * @return MineApi
     */
    public static MineApi getApi() {
        return (MineApi) apiLazy.getValue();
    }

}
