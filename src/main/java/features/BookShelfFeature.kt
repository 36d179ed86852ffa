package features

import recommend.RecommendConfig

/** The shelf's today-recommend header follows the personal recommendation setting. */
object BookShelfFeature {
    @JvmStatic
    val enabled: Boolean
        get() = RecommendConfig.personalRecommendEnabled
}
