package com.dravirix.moa.android.core.ui.composables.infocard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Composable function that represents an Info Card.
 *
 * If you want to display the card with a diff style, you can set the property `type` to:
 * - InfoCardType.DEFAULT
 * - InfoCardType.INVERTED
 * - InfoCardType.INFO
 * - InfoCardType.SUCCESS
 * - InfoCardType.WARNING
 * - InfoCardType.DANGER
 *
 * For example:
 * ```
 * EDSAppInfoCard(
 *  type = InfoCardType.SUCCESS,
 *  title = "Success",
 *  content = "This is a success information card",
 * )
 * ```
 *
 * @param title the title of the Info card
 * @param content the content of the Info card
 * @param modifier the [Modifier] to apply to the Info card
 * @param type the [InfoCardType] to apply to the Info card, by default the value `InfoCardType.DEFAULT` is used
 */
@Composable
fun EDSAppInfoCard(
    title: String,
    content: String,
    modifier: Modifier = Modifier,
    type: InfoCardType = InfoCardType.DEFAULT
) {
    // Colours are resolved on each composition from the current theme locals, so a theme change
    // recolours the card without extra state.
    val colors = determineInfoCardColors(type)

    // Content colour is always the primary content colour, whatever the type; only border and
    // background change with the type.
    Card(
        modifier = modifier,
        shape = LocalShapes.current.sm,
        colors = CardDefaults.cardColors(
            containerColor = colors.backgroundColor,
            contentColor = LocalColors.current.content.primary
        ),
        border = BorderStroke(
            width = LocalDimens.current.container.border.xs,
            color = colors.borderColor
        )
    ) {
        Column(
            modifier = Modifier.padding(LocalDimens.current.container.padding.xs),
            verticalArrangement = Arrangement.spacedBy(
                space = LocalDimens.current.container.gap.xxxs,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.Start
        ) {
            EDSAppText(
                style = LocalTextStyles.current.paragraph.emphasize.small,
                text = title
            )
            // The spacer adds to the Column's spacedBy gap, so title and content end up separated
            // by twice the xxxs gap; removing either one halves that distance.
            VerticalSpacer(spacing = LocalDimens.current.container.gap.xxxs)
            // Content is passed as an HTML string, so markup in it is rendered rather than shown
            // literally; plain text also works, as in the preview.
            HtmlTextView(
                text = content,
                style = LocalTextStyles.current.paragraph.default.small
            )
        }
    }
}

@Composable
private fun determineInfoCardColors(type: InfoCardType): InfoCardColors {
    // The when is exhaustive over InfoCardType with no else branch, so adding a new type fails to
    // compile until its colours are added here.
    return when (type) {
        InfoCardType.INVERTED -> InfoCardColors(
            borderColor = LocalColors.current.container.border.secondary,
            backgroundColor = LocalColors.current.container.background.secondary
        )

        InfoCardType.INFO -> InfoCardColors(
            borderColor = LocalColors.current.container.border.info,
            backgroundColor = LocalColors.current.container.background.info
        )

        InfoCardType.SUCCESS -> InfoCardColors(
            borderColor = LocalColors.current.container.border.success,
            backgroundColor = LocalColors.current.container.background.success
        )

        InfoCardType.WARNING -> InfoCardColors(
            borderColor = LocalColors.current.container.border.warning,
            backgroundColor = LocalColors.current.container.background.warning
        )

        InfoCardType.DANGER -> InfoCardColors(
            borderColor = LocalColors.current.container.border.danger,
            backgroundColor = LocalColors.current.container.background.danger
        )

        // DEFAULT alone draws no fill: the background is the transparent primitive, so the card
        // shows whatever lies behind it, and its border takes the primary background colour token
        // rather than a border token.
        InfoCardType.DEFAULT -> InfoCardColors(
            borderColor = LocalColors.current.container.background.primary,
            backgroundColor = EDSAppColorPrimitives.Base.transparent
        )
    }
}

//region Preview

/**
 * Preview the Info Card with the defined [InfoCardType].
 */
@Preview
@Composable
private fun InfoCardPreview(
    @PreviewParameter(provider = InfoCardTypePreviewProvider::class)
    type: InfoCardType
) {
    EDSAppTheme {
        Column(
            modifier = Modifier.padding(LocalDimens.current.container.padding.md),
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.md),
            horizontalAlignment = Alignment.Start
        ) {
            // The type name serves as both title and text, so every preview variant labels itself.
            EDSAppInfoCard(
                type = type,
                title = type.name,
                content = "This is a ${type.name} info card."
            )
        }
    }
}

//endregion
