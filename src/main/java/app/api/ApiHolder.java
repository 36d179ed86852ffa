/*
 * Holds three lazily created API instances whose lambdas run on first getValue; only the primary
 * one has a typed accessor, getApi.
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiHolder {
    public static final Lazy api = LazyKt.lazy(ApiLambdas.API);
    public static final Lazy fallbackApi = LazyKt.lazy(ApiLambdas.FALLBACK_API);
    public static final Lazy mirrorApi = LazyKt.lazy(ApiLambdas.MIRROR_API);

    public static ApiService getApi() {
        return (ApiService) api.getValue();
    }
}
