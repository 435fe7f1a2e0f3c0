/*
 * Converts the API overlay model into the UI overlay, using only its first page and the optional
 * action button.
 */
package com.dravirix.moa.walletui.domain.mapper

import com.dravirix.moa.wallet.api.overlay.OverlayModel
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.overlay.model.OverlayButton

/**
 * Returns null when there are no pages. A primary button is built only when the action button has
 * text, and its link can still be null.
 */
fun OverlayModel.toAppModel(): Overlay? =
    pages.firstOrNull()?.let { page ->
        Overlay(
            title = page.headline,
            contentText = page.text,
            imageUrl = page.imageURL,
            primaryButton = actionButton?.text?.let { text ->
                OverlayButton(
                    label = text,
                    link = actionButton?.inAppLink
                )
            }
        )
    }
