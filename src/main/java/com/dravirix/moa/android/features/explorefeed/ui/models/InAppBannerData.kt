/*
 * Holds an in-app banner with a required image URL and an optional title.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

data class InAppBannerData(
    val imageBannerUrl: String,
    val title: String? = null,
) {}
