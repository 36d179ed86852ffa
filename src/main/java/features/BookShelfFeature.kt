/*
 * The setting is read on every access, so a change applies at once without a restart.
 */
package features

import app.settings.RecommendSetting

/** The shelf's today-recommend header follows the personal recommendation setting. */
object BookShelfFeature {
    @JvmStatic
    val enabled: Boolean
        get() = RecommendSetting.personalRecommendEnabled
}
