package com.dravirix.moa.android.features.onboarding.login.components

import com.dravirix.moa.android.core.connect.l10n.Translatable

/**
 * Item model for the app carousel.
 */
internal data class EDSAppCarouselItemUi(
    val iconRes: Int,
    val title: Translatable,
    val subtitle: Translatable,
    val iconRotation: Float = 0f
)
