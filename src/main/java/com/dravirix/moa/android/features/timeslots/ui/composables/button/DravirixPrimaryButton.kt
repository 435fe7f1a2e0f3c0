/*
 * Draws a filled primary-action button: a Material3 Button whose colours and shape come from the
 * Dravirix theme locals, with the label, optional leading and trailing icons and loading state
 * handed to DravirixBaseButton. The enabled flag alone decides whether Material uses the accent or
 * the neutral disabled colours. Five previews wrap the button in DravirixAppDesignTheme and cover
 * the enabled, disabled, icon and loading combinations.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes

@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {

    // Colors and shapes are read from composition locals, so the button needs an enclosing theme
    // such as DravirixAppDesignTheme that provides them, as every preview here does.
    val colors = LocalColors.current
    val shapes = LocalShapes.current

    // Material picks the pair from enabled: enabled true uses the accent themeDefault container
    // with themeDefaultLight content, and enabled false switches to the neutralSoft container with
    // neutralDefault content, as previews 2 and 4 show.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colors.background.accent.themeDefault,
        contentColor = colors.content.accent.themeDefaultLight,
        disabledContainerColor = colors.background.accent.neutralSoft,
        disabledContentColor = colors.content.accent.neutralDefault
    )

    // isLoading reaches only DravirixBaseButton, so it changes neither enabled nor the colours,
    // and onClick can still fire while loading unless the caller also passes enabled = false. The
    // caller's modifier sizes the whole container, not just the label.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = buttonColors,
        shape = shapes.three
    ) {
        // Text, icons and the loading state are laid out by DravirixBaseButton; this function only
        // sets the Material container's colors, shape, enabled state and click handler.
        DravirixBaseButton(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isLoading = isLoading
        )
    }

}

/**
 * onClick is an empty lambda, so taps in an interactive preview do nothing.
 */
@Preview(name = "1 - Enabled")
@Composable
private fun Preview_DravirixPrimaryButton_Enabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Primary Filled Button",
            onClick = {},
            modifier = Modifier
        )
    }
}

@Preview(name = "2 - Disabled")
@Composable
private fun Preview_DravirixPrimaryButton_Disabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Primary Filled Disabled Button",
            onClick = {},
            modifier = Modifier,
            enabled = false
        )
    }
}

@Preview(name = "3 - With Icon Enabled")
@Composable
private fun Preview_DravirixPrimaryButton_WithIcon_Enabled() {
    DravirixAppDesignTheme {
        // Both slots use the same filter drawable, so this preview shows icon spacing on each side
        // of the label rather than telling the two slots apart.
        DravirixPrimaryButton(
            text = "With Icon Enabled",
            onClick = {},
            modifier = Modifier,
            leadingIcon = painterResource(id = R.drawable.filter),
            trailingIcon = painterResource(id = R.drawable.filter)
        )
    }
}

@Preview(name = "4 - With Icon Disabled")
@Composable
private fun Preview_DravirixPrimaryButton_WithIcon_Disabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "With Icon Disabled",
            onClick = {},
            modifier = Modifier,
            enabled = false,
            leadingIcon = painterResource(id = R.drawable.filter),
            trailingIcon = painterResource(id = R.drawable.filter)
        )
    }
}

/**
 * Covers isLoading = true with both icons set, so the preview shows how DravirixBaseButton renders
 * loading alongside icons.
 */
@Preview(name = "5 - With Icon Loading")
@Composable
private fun Preview_DravirixPrimaryButton_WithIcon_Loading() {
    DravirixAppDesignTheme {
        // enabled keeps its default of true here, so the loading state is shown with the accent
        // colours rather than the disabled ones.
        DravirixPrimaryButton(
            text = "With Icon Loading",
            onClick = {},
            modifier = Modifier,
            leadingIcon = painterResource(id = R.drawable.filter),
            trailingIcon = painterResource(id = R.drawable.filter),
            isLoading = true
        )
    }
}
