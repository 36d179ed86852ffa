/*
 * Runs as an RxJava ObservableOnSubscribe. subscribe fetches the configuration synchronously and
 * rejects a code other than success. It then folds the control entries into one result, hands that
 * result to store for the four static caches, and only after that emits it and completes. Each
 * failure path ends in an error, so nothing is cached or emitted when the fetch or the code check
 * fails.
 */
package source;

import com.google.gson.Gson;
import com.selberen.library_business.bean.configuration.AppVersionBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationBean;
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.library_business.mvvm.BusinessRepository;

import app.config.SystemConfigRepository;
import app.exception.ServerException;
import cache.SystemConfigCache;
import config.SystemConfigHolder;
import configuration.BookAdapter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the system configuration (/api/getSystemControl), turns its entries into one
 * SystemConfigurationResultBean (type 1 privacy-policy URL, 2 user-protocol URL, 3 app version as
 * JSON, 4 VIP-protocol URL, 5 advert state, 6 customer service), keeps it in the configuration
 * cache and emits it. Kind 4 is the only kind used.
 */
public class SystemConfigSource implements ObservableOnSubscribe<SystemConfigurationResultBean> {
    public final int kind;

    public SystemConfigSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<SystemConfigurationResultBean> emitter) {
        SystemConfigurationBean bean;
        try {
            // blockingFirst holds the subscribing thread until the first response arrives or the
            // request fails.
            bean = new BusinessRepository().getSystemConfiguration().blockingFirst();
        } catch (Throwable e) {
            // blockingFirst wraps checked exceptions in a RuntimeException, so the cause is
            // unwrapped here. Any RuntimeException that has a cause is unwrapped this way, not
            // only that wrapper. tryOnError drops the error rather than throwing when the emitter
            // is already disposed.
            emitter.tryOnError(e instanceof RuntimeException && e.getCause() != null ? e.getCause() : e);
            return;
        }
        // Both 0 and 200 count as success. Any other code, for example 500, ends the stream with a
        // ServerException that carries getMsg().
        if (bean.getCode() != 0 && bean.getCode() != 200) {
            emitter.tryOnError(new ServerException(bean.getMsg()));
            return;
        }
        // These defaults hold for any type the response lacks: advert off, empty strings and no
        // app version.
        boolean advertState = false;
        String userProtocol = "";
        String privacyPolicy = "";
        String vipProtocol = "";
        AppVersionBean appVersion = null;
        String customerService = "";
        // Entries are applied in list order, so when a type repeats, the last entry wins. Unknown
        // types are ignored, and a null configuration becomes the empty string.
        for (SystemConfigurationBean.DataBean.SystemControlBean control : bean.getData().getSystemControl()) {
            String value = control.getConfiguration() == null ? "" : control.getConfiguration();
            switch (control.getType()) {
                case 1:
                    privacyPolicy = value;
                    break;
                case 2:
                    userProtocol = value;
                    break;
                case 3:
                    // An empty type-3 value leaves appVersion null without parsing. Malformed JSON
                    // makes Gson throw out of subscribe before anything is stored.
                    appVersion = value.isEmpty() ? null : new Gson().fromJson(value, AppVersionBean.class);
                    break;
                case 4:
                    vipProtocol = value;
                    break;
                case 5:
                    // The value is trimmed and parseBoolean ignores case, so " TRUE " gives true;
                    // any other text, including "1", gives false.
                    advertState = Boolean.parseBoolean(value.trim());
                    break;
                case 6:
                    customerService = value;
                    break;
                default:
                    break;
            }
        }
        SystemConfigurationResultBean result = new SystemConfigurationResultBean(advertState, userProtocol,
                privacyPolicy, vipProtocol, appVersion, customerService);
        // The caches are filled before onNext, so a subscriber that reads any of them inside
        // onNext already sees this result.
        store(result);
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * The configuration cache stands under four names; all of them get the loaded configuration.
     */
    public static void store(SystemConfigurationResultBean result) {
        // Every call replaces the result that an earlier load left in all four places.
        BookAdapter.systemConfiguration = result;
        SystemConfigHolder.instance = result;
        SystemConfigCache.systemConfiguration = result;
        SystemConfigRepository.cached = result;
    }
}
