/*
 * Holds an advert setting: an integer provider type that the companion constants name, a timeout,
 * a preload flag, and per-provider lists of code entries, each an id with an ar value.
 */
package com.selberen.library_business.bean.advert

data class AdvertInfoBean(
    var type: Int,
    val timeout: Int,
    val preload: Boolean,
    val code_ids: CodeIdsBean,
) {
    /**
     * The no-argument form gives type 0 (disabled), timeout 10, no preload and empty lists.
     */
    constructor(): this(ADVERT_TYPE_DIS_ENABLED, 10, false, CodeIdsBean(listOf(), listOf()))

    companion object {
        const val ADVERT_TYPE_DIS_ENABLED = 0
        const val ADVERT_TYPE_CSJ = 1
        const val ADVERT_TYPE_GDT = 2
    }

    data class CodeIdsBean(
        val csj: List<CodeInfoBean>,
        val gdt: List<CodeInfoBean>
    ) {
        data class CodeInfoBean(val id: String, val ar: Float)
    }
}
