/*
 * An OkHttp interceptor that passes each request through unchanged and returns the chain's
 * response as is.
 */
package item;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An interceptor that hands the request on unchanged.
 */
public final class EmptyItem implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
