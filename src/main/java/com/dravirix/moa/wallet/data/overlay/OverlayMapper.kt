/*
 * Converts the generated CRM overlay DTOs into the wallet API overlay types. The public model
 * mapper maps each page in list order and each of the three optional buttons through the private
 * page and button mappers, so a button that is absent in the DTO stays null.
 */
package com.dravirix.moa.wallet.data.overlay

import com.dravirix.moa.wallet.api.overlay.OverlayButton
import com.dravirix.moa.wallet.api.overlay.OverlayModel
import com.dravirix.moa.wallet.api.overlay.OverlayPage
import com.dravirix.moa.wallet.generated.crm.OverlayButtonDTO
import com.dravirix.moa.wallet.generated.crm.OverlayModelDTO
import com.dravirix.moa.wallet.generated.crm.OverlayPageDTO

fun OverlayModelDTO.toDomainModel(): OverlayModel {
    return OverlayModel(
        pages = pages.map { it.toDomainModel() },
        actionButton = actionButton?.toDomainModel(),
        cancelButton = cancelButton?.toDomainModel(),
        secondaryButton = secondaryButton?.toDomainModel()
    )
}

/**
 * Copies the five page fields over unchanged, with no defaults or checks.
 */
private fun OverlayPageDTO.toDomainModel(): OverlayPage {
    return OverlayPage(
        inAppLink = inAppLink,
        headline = headline,
        text = text,
        imageURL = imageURL,
        contentURL = contentURL
    )
}

private fun OverlayButtonDTO.toDomainModel(): OverlayButton {
    return OverlayButton(
        text = text,
        inAppLink = inAppLink
    )
}
