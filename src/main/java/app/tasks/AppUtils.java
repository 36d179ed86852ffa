/*
 * Presenter task that, once system configuration is loaded, builds an update-download request from
 * the newest and lowest app version info, validates it, and then either starts the download
 * service directly or opens an update dialog when the target version is newer than the installed
 * one. createObservable supplies its Observable through a BookCollectionAdapter given index 5 and
 * this presenter, while showDialog reads systemConfig, which must be set beforehand or nothing
 * happens. Every exception inside showDialog is rethrown unchecked.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.selberen.library_business.bean.configuration.AppVersionBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

import io.reactivex.Observable;

import config.ProviderConfig;
import helpers.UpdateHelper;
import update.DownloadBuilder;
import update.DownloadManager;

import input.content.BookCollectionAdapter;

public final class AppUtils extends BasePresenter {

    /**
     * Holds the configuration whose app version info drives showDialog; while it is null,
     * showDialog returns without effect.
     */
    public SystemConfigurationResultBean systemConfig;

    public AppUtils(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> createObservable() {
        Observable<Boolean> observable = Observable.create(new BookCollectionAdapter(5, this));
        return observable;
    }

    @Override
    public int getRequestCode() {
        return 999;
    }

    @Override
    public void showDialog() {
        try {
            if (systemConfig == null) {
                return;
            }
            Context context = this.context;
            if (!(context instanceof Activity)) {
                return;
            }
            // getPackageInfo declares a checked exception, which is why the whole body sits in a
            // try that rethrows through sneakyThrow.
            PackageInfo currentPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int currentVersionCode = currentPackageInfo.versionCode;
            DownloadBuilder downloadBuilder = new DownloadBuilder((Activity) context);
            SystemConfigurationResultBean systemConfigurationResultBean = this.systemConfig;
            AppVersionBean appVersionBean = systemConfigurationResultBean.getAppVersion();
            String downloadUrl = appVersionBean.getNewestVersion().getDownloadUrl();
            downloadBuilder.apkUrl = downloadUrl;
            String packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            downloadBuilder.apkName = packageName + ".apk";
            downloadBuilder.smallIcon = 2131623973;
            SystemConfigurationResultBean systemConfigurationResultBean1 = this.systemConfig;
            AppVersionBean appVersionBean1 = systemConfigurationResultBean1.getAppVersion();
            downloadBuilder.apkVersionCode = appVersionBean1.getNewestVersion().getVersionCode();
            SystemConfigurationResultBean systemConfigurationResultBean2 = this.systemConfig;
            AppVersionBean appVersionBean2 = systemConfigurationResultBean2.getAppVersion();
            String versionName = appVersionBean2.getNewestVersion().getVersionName();
            downloadBuilder.apkVersionName = versionName;
            SystemConfigurationResultBean systemConfigurationResultBean3 = this.systemConfig;
            AppVersionBean appVersionBean3 = systemConfigurationResultBean3.getAppVersion();
            String packageSize = appVersionBean3.getNewestVersion().getPackageSize();
            downloadBuilder.apkSize = packageSize;
            SystemConfigurationResultBean systemConfigurationResultBean4 = this.systemConfig;
            AppVersionBean appVersionBean4 = systemConfigurationResultBean4.getAppVersion();
            String updateContent = appVersionBean4.getNewestVersion().getUpdateContent();
            downloadBuilder.apkDescription = updateContent;
            SystemConfigurationResultBean systemConfigurationResultBean5 = this.systemConfig;
            AppVersionBean appVersionBean5 = systemConfigurationResultBean5.getAppVersion();
            // Forced when the installed code is below the lowest allowed; e.g. installed 40 with
            // lowest 42 gives true, installed 42 gives false.
            downloadBuilder.forceUpdate = currentVersionCode < appVersionBean5.getLowestVersion().getVersionCode();
            // Validation and launch below read the builder returned here, not downloadBuilder
            // directly.
            DownloadBuilder downloadManager = UpdateHelper.getInstance(downloadBuilder);
            Context managerContext = downloadManager.context;
            boolean configValid = true;
            boolean directDownload = true;
            // Checks run in order and the first failure logs an error and cancels everything after
            // it; an empty URL or name, a name not ending in .apk, or a smallIcon of -1 each fail.
            if(downloadManager.apkUrl.length() == 0) {
                UpdateHelper.logError("DownloadManager", "apkUrl can not be empty!");
                configValid = false;
            }
            else if(downloadManager.apkName.length() == 0) {
                UpdateHelper.logError("DownloadManager", "apkName can not be empty!");
                configValid = false;
            }
            else if(!downloadManager.apkName.endsWith(".apk")) {
                UpdateHelper.logError("DownloadManager", "apkName must endsWith .apk!");
                configValid = false;
            }
            else if(downloadManager.smallIcon == -1) {
                UpdateHelper.logError("DownloadManager", "smallIcon can not be empty!");
                configValid = false;
            }
            else {
                // Only a valid configuration sets the global file provider authority, derived from
                // the package name; e.g. a.b becomes a.b.fileProvider.
                ProviderConfig.authority = managerContext.getPackageName() + ".fileProvider";
            }
            if(configValid) {
                int targetVersionCode = downloadManager.versionCode;
                // Without a target version code the download starts right away.
                if(targetVersionCode != 0x80000000) {
                    // With a target version, an empty description is logged as an error but does
                    // not stop the dialog path, because directDownload is cleared regardless just
                    // below.
                    if(downloadManager.apkDescription.length() != 0) {
                        directDownload = false;
                    }
                    if(directDownload) {
                        UpdateHelper.logError("DownloadManager", "apkDescription can not be empty!");
                    }
                    directDownload = false;
                }
                if(directDownload) {
                    managerContext.startService(new Intent(managerContext, DownloadService.class));
                }
                else {
                    PackageInfo packageInfo = managerContext.getPackageManager().getPackageInfo(managerContext.getPackageName(), 0);
                    // API 28 and up reads the long version code, older releases the int field;
                    // e.g. target 43 over installed 42 opens the dialog, 42 over 42 does not.
                    if(targetVersionCode > (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)) {
                        // The flag is Intent.FLAG_ACTIVITY_NEW_TASK, and the return skips the
                        // debug log below.
                        managerContext.startActivity(new Intent(managerContext, UpdateDialogActivity.class).setFlags(0x10000000));
                        return;
                    }
                    // Reached when the installed version is at or above the target: only a debug
                    // message is logged and no UI appears.
                    String latestMessage = managerContext.getResources().getString(2131820615);
                    UpdateHelper.logDebug("DownloadManager", latestMessage);
                }
            }
        }
        catch(Throwable th) {
            // Rethrows the original throwable unwrapped; the throw keyword only satisfies the
            // compiler, as sneakyThrow never returns normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so any throwable, checked or not, leaves
        // here as itself.
        throw (T) thrown;
    }
}
