/*
 * Holds one membership order record as plain values and, unlike the goods types, is not
 * Parcelable.
 */
package com.filter.camera.lite.utils

import androidx.annotation.Keep

@Keep
data class VipOrder(
    val userId: String,
    val orderId: String,
    val orderStatus: Int,
    val payTime: Long,
    val startTime: Long,
    val endTime: Long,
    val goodsName: String,
    val channelId: String,
    val price: String
)
