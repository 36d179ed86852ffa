/*
 * Pairs the newest version's details with the lowest version code and a showUpdate flag.
 */
package com.selberen.library_business.bean.configuration

data class AppVersionBean(
    val newestVersion: NewestVersionBean,
    val lowestVersion: LowestVersionBean,
    val showUpdate: Boolean = false
) {

    data class NewestVersionBean(
        val versionCode: Int,
        val versionName: String,
        val updateContent: String,
        val packageSize: String,
        val downloadUrl: String
    )

    data class LowestVersionBean(
        val versionCode: Int
    )

}
