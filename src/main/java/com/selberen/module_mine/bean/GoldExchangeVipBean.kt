/*
 * Holds four integer values (id, goldNumber, type and norm) that are compared by value.
 */
package com.selberen.module_mine.bean

data class GoldExchangeVipBean(
    val id: Int,
    val goldNumber: Int,
    val type: Int,
    val norm: Int
)
