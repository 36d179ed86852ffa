/*
 * Turns a fetched system configuration into the yes/no answer of an update check and pushes it to
 * an RxJava emitter. When the configuration has app-version data, it is stored on the
 * AppUpdateChecker, the installed versionCode is compared with the newest one, and the answer is
 * emitted before completing.
 */
package app.tasks;

import android.content.Context;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class VersionChecker extends Lambda
        implements Function1 {
    public final AppUpdateChecker state;
    public final ObservableEmitter emitter;

    @Override
    public final Object invoke(Object object) {
        SystemConfigurationResultBean systemConfigurationResultBean = (SystemConfigurationResultBean) object;
        Emitter observableEmitter = this.emitter;
        // A null configuration, or one without app-version data, sends the emitter nothing,
        // neither a value nor completion.
        if (systemConfigurationResultBean != null) {
            try {
                if (systemConfigurationResultBean.getAppVersion() != null) {
                    AppUpdateChecker appUpdateChecker = this.state;
                    appUpdateChecker.systemConfig = systemConfigurationResultBean;
                    Context context = appUpdateChecker.context;
                    Intrinsics.checkNotNull(context, "context");
                    int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    // True only when showUpdate is set and the installed code is lower: installed
                    // 40 with newest 42 gives true, installed 42 gives false.
                    observableEmitter.onNext(systemConfigurationResultBean.getAppVersion().getShowUpdate()
                            && versionCode < systemConfigurationResultBean.getAppVersion().getNewestVersion().getVersionCode());
                    observableEmitter.onComplete();
                }
            } catch (Exception exception) {
                // A failed package lookup or a null newest-version entry lands here, is logged and
                // is reported through onError.
                exception.printStackTrace();
                observableEmitter.onError(exception);
            }
        }
        return Unit.INSTANCE;
    }

    public VersionChecker(AppUpdateChecker appUpdateChecker, ObservableEmitter observableEmitter) {
        super(1);
        this.state = appUpdateChecker;
        this.emitter = observableEmitter;
    }
}
