/*
 * Gives app-level OkHttp interceptors a shared type without adding methods.
 */
package app.reader;

import okhttp3.Interceptor;

public interface AppInterceptor extends Interceptor {
}
