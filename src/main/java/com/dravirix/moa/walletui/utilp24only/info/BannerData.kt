package com.dravirix.moa.walletui.utilp24only.info

/**
 * A banner with a required image URL and optional click target and text.
 */
data class BannerData(
    val imgUrl: String,          // URL of the banner image
    val targetUrl: String?,       // Target link when clicked
    val descText: String?         // Optional descriptive text
)
