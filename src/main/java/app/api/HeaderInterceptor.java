/*
 * Adds JSON content type, app version, channel and package name headers to every outgoing OkHttp
 * request, plus a token header when logged in. The three identity values are looked up on first
 * need and kept in fields, so later requests skip the package manager and channel lookups. Any
 * failure is rethrown unwrapped from intercept.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;

import AppContext.GridConfig;

import app.util2.ReaderCache;

import okhttp3.Interceptor.Chain;

import app.login.LoginCache;

import app.reader.AppInterceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.text.TextUtils;

public final class HeaderInterceptor implements AppInterceptor {

    public String versionName = "";
    public String channel = "";
    public String packageName = "";

    public static volatile HeaderInterceptor instance;

    @Override
    public final Response intercept(Chain chain) {
        try {
            // An empty string means not yet resolved; if a lookup itself yields an empty string,
            // it is repeated on each request.
            boolean isEmptyName = versionName.length() == 0;

            if (isEmptyName) {
                Context context = GridConfig.instance.getContext();
                PackageInfo packageInfo = context.getPackageManager().
                        getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            }

            if (channel.length() == 0) {
                channel = ReaderCache.channel(GridConfig.instance.getContext());
            }

            if (packageName.length() == 0) {
                Context context = GridConfig.instance.getContext();
                PackageInfo packageInfo = context.getPackageManager().
                        getPackageInfo(context.getPackageName(), 0);
                packageName = packageInfo.packageName;
            }
            // Building from the original request keeps its URL, method and body; header() replaces
            // any existing value of the same name instead of adding a second.
            Request.Builder builder = new Request.Builder(chain.request());
            builder.header("Content-Type", "application/json");
            builder.header("versionName", versionName);
            builder.header("channel", channel);
            builder.header("packageName", packageName);
            if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token)) {
                builder.header("token", LoginCache.token);
            }
            return chain.proceed(builder.build());
        } catch (Throwable throwable) {
            // Checked exceptions such as NameNotFoundException leave intercept as they are, even
            // though its signature declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

}
