/*
 * A callback for the loaded configuration that picks one of its URLs and opens it in the app's web
 * view.
 */
package app.settings

import android.content.Context
import app.callback.CacheControlHeader
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean

/**
 * Opens a page of the loaded system configuration: trigger 1 the privacy policy, 2 the user
 * agreement (the settings and about-us links).
 */
class ConfigCallback(private val context: Context, private val trigger: Int) : (SystemConfigurationResultBean) -> Unit {
    override fun invoke(bean: SystemConfigurationResultBean) {
        // Any trigger other than 1, not only 2, opens the user agreement.
        val url = if (trigger == 1) bean.privacyPolicy else bean.userProtocol
        CacheControlHeader.openWebView(context, url, null, 12)
    }
}
