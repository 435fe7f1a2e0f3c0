package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.walletui.ui.colorFromInfoHighlightEnum
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors

@Composable
fun BubbleView(
    modifier: Modifier = Modifier,
    bubbleText: String,
    textAlign: TextAlign? = null,
    backgroundType: InfoHighlightEnum
) {
    // Read once so the colour choice below matches the current theme toggle.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    // Horizontal padding comes before the caller's modifier, so it is always applied. Clip and
    // background come after it, so the coloured shape sits inside that padding.
    Box(
        modifier = Modifier
            .padding(horizontal = LocalAppSizes.current.default)
            .then(modifier)
            .clip(LocalAppShapes.current.medium)
            .background(backgroundType.colorFromInfoHighlightEnum()),
        contentAlignment = Alignment.Center
    ) {
        // Vertical inset is small and horizontal inset is default, so the bubble is wider than
        // tall around short text.
        WalletText(
            text = bubbleText,
            modifier = Modifier.padding(
                top = LocalAppSizes.current.small,
                bottom = LocalAppSizes.current.small,
                start = LocalAppSizes.current.default,
                end = LocalAppSizes.current.default
            ),
            color = if (isMOA) {
                // In MOA, yellow backgrounds take the theme text colour and every other highlight
                // takes the theme background colour.
                if (backgroundType == InfoHighlightEnum.YELLOW) LocalAppColorScheme.current.typo else LocalAppColorScheme.current.background
            } else {
                // Outside MOA, the text is white on every highlight colour.
                WalletColors.white
            },
            style = LocalAppTypography.current.bodyMedium,
            textAlign = textAlign
        )
    }
}

/**
 * The four previews cover MOA and non-MOA themes, each with a YELLOW and a GREEN highlight.
 */
@Preview(showBackground = true)
@Composable
private fun BubbleViewPreviewMoaWarning() {
    DynamicWalletAppTheme(isMOA = true) {
        // The column paints the theme background so the bubble's outer padding is visible against
        // it.
        Column(
            Modifier
                .background(LocalAppColorScheme.current.background)
                .padding(vertical = 16.dp)
        ) {
            BubbleView(
                bubbleText = "ವಿವರಗಳಿಗಾಗಿ ಆಯೋಜಕರನ್ನು ಸಂಪರ್ಕಿಸಿದ ನಂತರ ಈ ಅಪ್ಲಿಕೇಶನ್‌ನಲ್ಲಿರುವ ನಿಮ್ಮ ಟಿಕೆಟ್‌ಗಳು, ಇವೆಂಟ್‌ಗಳು, ಸ್ಥಳಗಳು ಮತ್ತು ದಿನಾಂಕಗಳ ನಿಖರತೆ/ಪೂರ್ಣತೆಯನ್ನು ಎಕ್ಸಾಂಪ್ಲಿಯಾ ಕಂಪನಿಯು ಖಾತರಿಪಡಿಸುವುದಿಲ್ಲ.",
                backgroundType = InfoHighlightEnum.YELLOW
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BubbleViewMoaPreview() {
    DynamicWalletAppTheme(isMOA = true) {
        Column(
            Modifier
                .background(LocalAppColorScheme.current.background)
                .padding(vertical = 16.dp)
        ) {
            // The GREEN case exercises the MOA branch that uses the theme background as the text
            // colour.
            BubbleView(
                bubbleText = "ಸೀಟ್ ಪ್ಲೇಸ್\u200Cಮೆಂಟ್\u200Cಗಳು ಮತ್ತು ಪ್ರವೇಶ ಭದ್ರತೆಯನ್ನು IDಗಳು/ಪ್ರವೇಶ ಸಮಯಗಳಿಗೆ ಹೊಂದಿಸುವ ಅಗತ್ಯವಿರಬಹುದು. ಒದಗಿಸಲಾದ ಈವೆಂಟ್ ಸ್ಥಳವನ್ನು ಪರಿಶೀלಿಸಿ.",
                backgroundType = InfoHighlightEnum.GREEN
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MiCo_BubbleViewPreviewWarning() {
    // Non-MOA theme, so the text stays white even on YELLOW.
    DynamicWalletAppTheme(isMOA = false) {
        Column(
            Modifier
                .background(LocalAppColorScheme.current.background)
                .padding(vertical = 16.dp)
        ) {
            BubbleView(
                bubbleText = "Although Examplia makes every reasonable effort in establishing the content details on this page, we cannot assure the accuracy and completeness of your tickets, events, places and dates in this app. Please contact the organizer for further details.",
                backgroundType = InfoHighlightEnum.YELLOW
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BubbleViewPreview() {
    DynamicWalletAppTheme(isMOA = false) {
        Column(
            Modifier
                .background(LocalAppColorScheme.current.background)
                .padding(vertical = 16.dp)
        ) {
            BubbleView(
                bubbleText = "The seat placements or entry security may be required to match the IDs/entry times. Please check the below-provided event location.",
                backgroundType = InfoHighlightEnum.GREEN
            )
        }
    }
}
