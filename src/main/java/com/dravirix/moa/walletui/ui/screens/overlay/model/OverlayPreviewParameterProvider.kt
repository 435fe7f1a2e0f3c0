/*
 * Supplies sample Overlay values to Compose tooling through PreviewParameterProvider, which
 * renders one preview for each element of values.
 */
package com.dravirix.moa.walletui.ui.screens.overlay.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * A preview that uses this provider gets each Overlay in values as its parameter, so the single
 * element here yields exactly one preview.
 */
class OverlayPreviewParameterProvider : PreviewParameterProvider<Overlay> {
    /**
     * The one sample sets every field. Its contentText mixes inline HTML tags with embedded
     * newline characters and long repeated text, so previews show how wrapping and markup are
     * handled. Its button link is an empty string rather than null, so previews take the
     * renderer's handling of a present but empty link.
     */
    override val values = sequenceOf(
        Overlay(
            title = "Changed access policies at venue Champ-de-Mars Arena",
            contentText = "<strong>The</strong> access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, \nsed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum... The access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam nonumy \neirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum... The access policy in venue Champ-de-Mars \nArena was changed due to work on the entrance sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo \ndolores et ea rebum... The access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam \nerat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum...",
            imageUrl = "https://images.pexels.com/photos/19376990/pexels-photo-19376990/free-photo-of-aerial-view-of-waves-washing-up-the-beach.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2",
            primaryButton = OverlayButton(
                label = "CTA 1",
                link = ""
            )
        )
    )
}
