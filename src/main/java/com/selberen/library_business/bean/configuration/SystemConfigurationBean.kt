/*
 * Holds a response whose data wraps a list of system control entries, each tying an id, type,
 * channel, version and package name to a configuration string.
 */
package com.selberen.library_business.bean.configuration

import com.google.gson.annotations.SerializedName
import com.selberen.library_network.bean.BaseBean

data class SystemConfigurationBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val systemControl: List<SystemControlBean>
    ) {
        /**
         * The version property is filled from the JSON key versions.
         */
        data class SystemControlBean(
            val id: Int,
            val type: Int,
            val channel: String,
            @SerializedName(value = "versions")
            val version: String,
            val packageName: String,
            val configuration: String,
        )
    }
}
