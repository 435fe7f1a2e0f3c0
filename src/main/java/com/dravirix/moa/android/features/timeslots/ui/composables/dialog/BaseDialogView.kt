/*
 * Draws a themed card-style dialog body with an optional icon, title and HTML description above a
 * right-aligned row of text buttons. It reads spacing, shapes, colors and typography from the
 * theme's composition locals, so it must run inside a theme that provides them, as both previews
 * do with DravirixAppDesignTheme. Each optional part is drawn only when its argument is non-null.
 * Results leave the view only through the two callbacks, and no dialog window is created here.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixTertiaryButton
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * buttonText labels the button that always calls onDismissRequest, while the second button needs
 * both actionButtonText and onActionButtonClicked. The color defaults are read from LocalColors in
 * the caller's composition, and passing icon = null drops the icon.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun BaseDialogView(
	title: String?,
	description: String?,
	buttonText: String,
	buttonTextColor: Color = LocalColors.current.content.accent.themeDefault,
	onDismissRequest: () -> Unit,
	onActionButtonClicked: (() -> Unit)? = null,
	actionButtonText: String? = null,
	icon: ImageVector? = Icons.Default.Info,
	iconColor: Color = LocalColors.current.content.page.mainDefault,
	textAlignment: TextAlign = TextAlign.Center
) {
	// The vertical scroll keeps a long description reachable when the card is taller than the
	// available space. height(IntrinsicSize.Min) sizes the card from its content's minimum
	// intrinsic height.
	Card(
		modifier = Modifier
			.fillMaxWidth()
			.height(IntrinsicSize.Min)
			.padding(LocalSpacing.current.s16)
			.verticalScroll(rememberScrollState()),
		shape = LocalShapes.current.three,
		colors = CardDefaults.cardColors(containerColor = LocalColors.current.background.container.mainDefault, contentColor = LocalColors.current.content.page.mainDefault)
	) {

		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(LocalSpacing.current.s16)
				// merge the dialog content into a single semantics node
				.semantics(mergeDescendants = true) {},
			verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s24, Alignment.CenterVertically),
			horizontalAlignment = Alignment.CenterHorizontally
		) {

			val dialogIcon = icon
			if (dialogIcon != null) {
				// The icon has a null contentDescription, so it is decorative and adds no text to
				// the merged semantics node.
				Icon(
					imageVector = dialogIcon,
					modifier = Modifier.size(30.dp),
					contentDescription = null,
					tint = iconColor
				)
			}

			val dialogTitle = title
			if (dialogTitle != null) {
				EDSAppText(style = LocalTypographies.current.heading.xSmall, text = dialogTitle)
			}

			val dialogDescription = description
			if (dialogDescription != null) {

                // The description is passed to HtmlTextView as markup. textAlignment applies only
                // here, so the title stays centered by the column whatever value is passed.
                HtmlTextView(
                    modifier = Modifier.fillMaxWidth(),
                    text = dialogDescription,
                    style = LocalTypographies.current.paragraph.small,
                    textAlignment = textAlignment
                )
			}

			// Arrangement.End packs the buttons to the right edge, with the dismiss button first
			// and the action button last.
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Top
			) {

				DravirixTertiaryButton(
					text = buttonText,
					onClick = { onDismissRequest() },
					color = buttonTextColor
				)

				// Both the text and the callback must be non-null, and if either is missing only
				// the dismiss button is drawn. For example, actionButtonText = "Agree" with
				// onActionButtonClicked = null shows just one button. The action button reuses
				// buttonTextColor.
				if (actionButtonText != null && onActionButtonClicked != null) {
					DravirixTertiaryButton(
						text = actionButtonText,
						onClick = { onActionButtonClicked() },
						color = buttonTextColor
					)
				}
			}
		}
	}
}

//
// PREVIEW
//

@Preview
@Composable
private fun Preview_BaseDialog() {
	DravirixAppDesignTheme {
		// Previews the full layout with both buttons and the default Info icon.
		BaseDialogView(
			title = "Lorem Ipsum",
			description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
			buttonText = "Close",
			onDismissRequest = {},
			actionButtonText = "Agree",
			onActionButtonClicked = {}
		)
	}
}

@Preview
@Composable
private fun Preview_DialogIcon() {
	DravirixAppDesignTheme {
		// Shows the icon alone at the same 30 dp size and default tint the dialog uses.
		Icon(
			modifier = Modifier.size(30.dp),
			imageVector = Icons.Default.Info,
			contentDescription = null,
			tint = LocalColors.current.content.page.mainDefault
		)
	}
}
