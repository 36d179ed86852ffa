/*
 * Fetches a configuration over the network, applies the response body to the given ConfigLoader,
 * saves the loader's resulting JSON locally and records a stat tagged with the offline flag and
 * version. Every failure is logged rather than thrown, so run simply ends early.
 */
package app.config2;

import android.content.Context;

import org.json.JSONObject;

import app.imageloader.FetchResult;

import app.config.ConfigStore;

import app.diagnostics.ErrorLogger;

import app.global.GlobalContext;

import app.net.ConfigRequester;

import app.request.RequestInfo;

import app.stats.StatRecorder;

public final class ConfigFetchTask implements Runnable {
    public final ConfigLoader configLoader;
    public final RequestInfo request;
    public final Context appContext;
    public final boolean offline;
    public final int version;

    public ConfigFetchTask(
            ConfigLoader configLoader,
            RequestInfo request,
            Context context,
            boolean offline,
            int version) {
        this.configLoader = configLoader;
        this.request = request;
        this.appContext = context;
        this.offline = offline;
        this.version = version;
    }

    @Override
    public void run() {
        ConfigLoader cfg = configLoader;
        RequestInfo req = request;
        try {
            FetchResult res = new ConfigRequester(1).fetch(req, appContext, "");
            // A null result skips applying, saving and the stat record.
            if (res != null) {
                ConfigLoader.applyConfig(cfg, req, (String) res.body);
                // Saving has its own try, so a failed write is logged but the stat below is still
                // recorded.
                try {
                    // Persist the current config locally
                    JSONObject json = cfg.getConfigJson();
                    ConfigStore.saveString(
                            GlobalContext.getInstance().context,
                            null,
                            "alipay_cashier_dynamic_config",
                            json.toString());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                // With offline true and version 3 this records offcfg|true|3.
                StatRecorder.record(req, "offcfg|" + this.offline + "|" + this.version);
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }
}
