/*
 * Carries the advert switch, protocol and policy strings, a customer service value and an app
 * version that may be null.
 */
package com.selberen.library_business.bean.configuration

import com.selberen.library_network.bean.BaseBean

data class SystemConfigurationResultBean(
    val advertState: Boolean,
    val userProtocol: String,
    val privacyPolicy: String,
    val vipProtocol: String,
    val appVersion: AppVersionBean?,
    val customerService: String
) : BaseBean()
