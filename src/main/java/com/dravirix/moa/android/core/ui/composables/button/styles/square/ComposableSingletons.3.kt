package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Holds one stored composable lambda per tertiary square button variant, so each variant is built
 * once and reused instead of being allocated again on every recomposition.
 */
internal object `ComposableSingletons$EDSAppSquareTertiaryButtonKt` {

    /**
     * The first argument is the lambda's key and must match the number in the property name;
     * reusing a key across two lambdas would make their group identities collide. The false flag
     * marks the lambda as not tracked for recomposition.
     */
    internal val `lambda$1965383385` = composableLambdaInstance(
        1965383385,
        false
    ) @Composable {

        // Shows both leading and trailing icons together, the only variant here that sets both.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
        )
    }

    internal val `lambda$1067901170` = composableLambdaInstance(
        1067901170,
        false
    ) @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    internal val `lambda$-992973843` = composableLambdaInstance(
        -992973843,
        false
    ) @Composable {

        // Shows a disabled button with a leading icon, so the icon's disabled look can be checked
        // alongside the text.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = false,
        )
    }

    internal val `lambda$129608200` = composableLambdaInstance(
        129608200,
        false
    ) @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    internal val `lambda$1106644167` = composableLambdaInstance(
        1106644167,
        false
    ) @Composable {

        // Sets no icons, so only the disabled text styling is shown.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button Disabled",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            enabled = false,
        )
    }

    internal val `lambda$378249133` = composableLambdaInstance(
        378249133,
        false
    ) @Composable {

        // Sets fullSize = true and no preferredSize, leaving the size to the button's own default
        // when it fills its width.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            fullSize = true
        )
    }

    internal val `lambda$1874287712` = composableLambdaInstance(
        1874287712,
        false
    ) @Composable {

        // The MEDIUM, SMALL and LARGE variants differ only in preferredSize, with fullSize =
        // false, so the three sizes can be compared directly.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            fullSize = false,
            preferredSize = ButtonSize.MEDIUM
        )
    }

    internal val `lambda$604882334` = composableLambdaInstance(
        604882334,
        false
    ) @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            fullSize = false,
            preferredSize = ButtonSize.SMALL
        )
    }



    internal val `lambda$1110413522` = composableLambdaInstance(
        1110413522,
        false
    ) @Composable {

        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button with Icon",
            onClick = { },
            modifier = Modifier.wrapContentSize(),
            leadingIcon =  rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            fullSize = false,
            preferredSize = ButtonSize.LARGE
        )
    }

    internal val `lambda$1966914776` = composableLambdaInstance(
        1966914776,
        false
    ) @Composable {
        // Passes only the required arguments, so every optional parameter takes its default value.
        EDSAppSquareButton(
            EDSAppSquareButtonHierarchy.TERTIARY,
            "Button Enabled",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
        )
    }


}
