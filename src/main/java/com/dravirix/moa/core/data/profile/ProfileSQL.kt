/*
 * Profile value holder; every field, including the three version Longs, is non-null.
 */
package com.dravirix.moa.core.data.profile

data class ProfileSQL(
    val id: String,
    val customerId: String,
    val likeVersion: Long,
    val bookmarkVersion: Long,
    val areaVersion: Long
)
