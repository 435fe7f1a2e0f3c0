/*
 * Holds three composable lambdas as fields of a singleton object, so each lambda is created once
 * and the same instance is handed out on every use. Two of them draw a fixed gallery of buttons
 * into a caller's Column: a label for each hierarchy level (primary, secondary, tertiary), then
 * that level's button in default, loading and disabled form, with a divider between the groups.
 * The square gallery picks the level through one composable and an enum, while the pill gallery
 * calls a separate composable per level. The third lambda only calls the buttons view with no
 * arguments. No state is shared; text styles and spacing are read from composition locals each
 * time the lambdas compose, so they follow whatever theme wraps the caller.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * ComposableSingletons.EDSAppPatternLibraryButtonsView - Singleton composable lambdas
 *
 * Composable lambdas shared by the button pattern library view.
 */
object ComposableSingletonsEDSAppPatternLibraryButtonsView {
    /**
     * Square button examples: primary, secondary and tertiary
     * in default, loading and disabled state
     */
    internal val buttonsLambda: @Composable ColumnScope.() -> Unit = @Composable {
        // Because the lambda has a ColumnScope receiver, every call below is emitted in source
        // order and stacks top to bottom, so reordering these calls reorders the gallery on
        // screen; this label heads the primary group.
        com.dravirix.moa.android.core.ui.composables.text.EDSAppText(
            text = "Primary",
            style = LocalTextStyles.current.label.emphasize.medium,
        )
        // Default state: only hierarchy, text, both icons and onClick are passed, so isLoading and
        // enabled keep whatever defaults the button declares; rememberVectorPainter is itself
        // composable and remembers one painter per call site, so each icon keeps its painter
        // across recompositions.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Primary Button Default",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
        )
        // Same arguments as the default call except isLoading = true, so the two calls differ in
        // that one argument only.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Primary Button Loading",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
            isLoading = true,
        )
        // Same as the default call except enabled = false; isLoading is left unset here, so the
        // disabled example is not also loading.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = "Primary Button Disabled",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
            enabled = false,
        )
        // Modifier.padding(vertical = …) adds the xs page-padding token both above and below the
        // divider; dividers sit only between groups, giving two per gallery and none after the
        // last group.
        HorizontalDivider(
            modifier = Modifier.padding(
                vertical = LocalDimens.current.page.padding.xs
            )
        )
        // Secondary group repeats the primary layout; only the hierarchy value and the text
        // change.
        com.dravirix.moa.android.core.ui.composables.text.EDSAppText(
            text = "Secondary",
            style = LocalTextStyles.current.label.emphasize.medium,
        )
        // Passing SECONDARY through the hierarchy parameter is the only thing that sets this
        // group's style apart from the primary buttons above.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Secondary Button Default",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
        )
        // Loading variant of the secondary button, set by isLoading = true alone.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Secondary Button Loading",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
            isLoading = true,
        )
        // Disabled variant of the secondary button, set by enabled = false alone.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.SECONDARY,
            text = "Secondary Button Disabled",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
            enabled = false,
        )
        // Second and last divider of the square gallery, between the secondary and tertiary
        // groups.
        HorizontalDivider(
            modifier = Modifier.padding(
                vertical = LocalDimens.current.page.padding.xs
            )
        )
        // Tertiary group is the final block, so no divider follows it.
        com.dravirix.moa.android.core.ui.composables.text.EDSAppText(
            text = "Tertiary",
            style = LocalTextStyles.current.label.emphasize.medium,
        )
        // TERTIARY default: the same icon pair and the same empty click handler, so tapping any
        // example button runs no action.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
            text = "Tertiary Button Default",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
        )
        // Tertiary loading example, differing from the default only in isLoading = true.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
            text = "Tertiary Button Loading",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
            isLoading = true,
        )
        // Tertiary disabled example, the last item the square gallery emits.
        com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
            text = "Tertiary Button Disabled",
            leadingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Default.Star
            ),
            onClick = {
            },
            enabled = false,
        )
    }

    /**
     * Pill button examples: primary, secondary and tertiary
     * in default, loading and disabled state
     */
    internal val pillButtonsLambda: @Composable ColumnScope.() -> Unit =
        @Composable {
            // Pill gallery keeps the square gallery's order of label, three states and divider,
            // but there is no hierarchy argument; the level comes from which pill composable is
            // called.
            com.dravirix.moa.android.core.ui.composables.text.EDSAppText(
                text = "Primary",
                style = LocalTextStyles.current.label.emphasize.medium,
            )
            // Primary level is chosen by calling EDSAppPillPrimaryButton itself, so moving a
            // button to another level means switching the function, not changing a parameter.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton(
                text = "Primary Button Default",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
            )
            // Loading variant, set by isLoading = true; every other argument matches the default
            // call above.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton(
                text = "Primary Button Loading",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
                isLoading = true,
            )
            // Disabled variant, set by enabled = false and nothing else.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton(
                text = "Primary Button Disabled",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
                enabled = false,
            )
            // Divider spaced by the same xs page-padding token as in the square gallery, so both
            // galleries share one vertical rhythm.
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = LocalDimens.current.page.padding.xs
                )
            )
            // Secondary pill group label, styled through the same composition-local text style as
            // the others.
            com.dravirix.moa.android.core.ui.composables.text.EDSAppText(
                text = "Secondary",
                style = LocalTextStyles.current.label.emphasize.medium,
            )
            // Secondary level comes from EDSAppPillSecondaryButton; the arguments mirror the
            // primary default call.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillSecondaryButton(
                text = "Secondary Button Default",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
            )
            // Secondary pill in loading state.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillSecondaryButton(
                text = "Secondary Button Loading",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
                isLoading = true,
            )
            // Secondary pill in disabled state.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillSecondaryButton(
                text = "Secondary Button Disabled",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
                enabled = false,
            )
            // Last divider of the pill gallery, before the tertiary group.
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = LocalDimens.current.page.padding.xs
                )
            )
            // Tertiary pill group label; nothing is drawn after this group's three buttons.
            com.dravirix.moa.android.core.ui.composables.text.EDSAppText(
                text = "Tertiary",
                style = LocalTextStyles.current.label.emphasize.medium,
            )
            // Tertiary level comes from EDSAppPillTertiaryButton, with the same star icons on both
            // sides.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton(
                text = "Tertiary Button Default",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
            )
            // Tertiary pill in loading state.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton(
                text = "Tertiary Button Loading",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
                isLoading = true,
            )
            // Tertiary pill in disabled state, the final element of the pill gallery.
            com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton(
                text = "Tertiary Button Disabled",
                leadingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                trailingIcon = rememberVectorPainter(
                    image = Icons.Default.Star
                ),
                onClick = {
                },
                enabled = false,
            )
        }

    /**
     * Content of the buttons view preview
     */
    internal val previewLambda: @Composable () -> Unit = @Composable {
        // Called with no arguments and no receiver, so this lambda can be used anywhere a plain
        // composable is expected, unlike the two ColumnScope galleries above.
        EDSAppPatternLibraryButtonsView()
    }
}
