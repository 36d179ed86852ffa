/*
 * Wraps a response whose data holds four strings read from numbered JSON keys.
 */
package com.selberen.library_business.bean.configuration

import com.google.gson.annotations.SerializedName
import com.selberen.library_network.bean.BaseBean

data class _SystemConfigurationDataBean(
    val data: SystemConfigurationBean
) : BaseBean() {
    /**
     * The data property resolves to this nested type, not the package-level
     * SystemConfigurationBean; keys 1 to 4 give privacy policy, user protocol, version info and
     * VIP protocol.
     */
    data class SystemConfigurationBean(
        @SerializedName(value = "1") val privacy_policy: String,
        @SerializedName(value = "2") val user_protocol: String,
        @SerializedName(value = "3") val versionInfo: String,
        @SerializedName(value = "4") val vip_protocol: String,
    )
}
