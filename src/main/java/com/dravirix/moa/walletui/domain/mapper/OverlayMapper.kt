package com.dravirix.moa.walletui.domain.mapper

import com.dravirix.moa.wallet.api.overlay.OverlayModel
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.overlay.model.OverlayButton

/**
 * Only the first page is mapped; with no pages the result is null.
 */
fun OverlayModel.toAppModel(): Overlay? =
    pages.firstOrNull()?.let { page ->
        Overlay(
            title = page.headline,
            text = page.text,
            imageURL = page.imageURL,
            ctaButton = actionButton?.text?.let { text ->
                OverlayButton(
                    text = text,
                    inAppLink = actionButton?.inAppLink
                )
            }
        )
    }
