/*
 * A presenter step that offers an app update: its observable decides whether to offer one, and
 * showDialog shows the dialog with the configuration.
 */
package app.tasks;

import android.content.Context;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;

import io.reactivex.Observable;

import input.content.BookCollectionAdapter;

/**
 * The update offer of the start-up chain (request code 999): the stream compares the configuration's
 * newest version with the installed one (VersionChecker); the dialog is AppUtils's update dialog.
 */
public final class AppUpdateChecker extends BasePresenter {

    /**
     * Must be set before showDialog, which hands this reference to the dialog.
     */
    public SystemConfigurationResultBean systemConfig;

    public AppUpdateChecker(Context context) {
        super(context);
    }

    @Override
    public int getRequestCode() {
        return 999;
    }

    @Override
    public Observable<Boolean> createObservable() {
        // The emitter is BookCollectionAdapter, built with kind 5 and this checker.
        return Observable.create(new BookCollectionAdapter(5, this));
    }

    @Override
    public void showDialog() {
        // Resolves to AppUtils in this package, since none is imported.
        AppUtils update = new AppUtils(context);
        update.systemConfig = systemConfig;
        update.showDialog();
    }
}
