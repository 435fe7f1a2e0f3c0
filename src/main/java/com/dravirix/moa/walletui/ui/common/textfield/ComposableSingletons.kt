/*
 * Holds six prebuilt composable lambdas, each drawing a CopyTextField with the same label and text
 * in one of three states. Each lambda is created once when the object is first used, so every
 * caller shares one instance. The gaps are read from localDimens.current when a lambda runs, so
 * spacing follows the dimension tokens in effect at that point.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens

// Sample CopyTextField content for each state, two sets of the same three states
object `ComposableSingletons$CopyTextFieldKt` {

    /**
     * Padding comes before fillMaxWidth, so xs horizontal and xxs vertical gaps wrap a field
     * filling the rest of the width.
     */
    internal val `lambda$_540968900`: @Composable () -> Unit = {
        CopyTextField("Label", "Text to copy", CopyTextFieldState.Enabled, Modifier.padding(localDimens.current.container.gap.xs, localDimens.current.container.gap.xxs).fillMaxWidth())
    }

    internal val `lambda$409602433`: @Composable () -> Unit = {
        CopyTextField("Label", "Text to copy", CopyTextFieldState.Disabled, Modifier.padding(localDimens.current.container.gap.xs, localDimens.current.container.gap.xxs).fillMaxWidth())
    }

    internal val `lambda$_1623926478`: @Composable () -> Unit = {
        CopyTextField("Label", "Text to copy", CopyTextFieldState.CopiedToClipboard, Modifier.padding(localDimens.current.container.gap.xs, localDimens.current.container.gap.xxs).fillMaxWidth())
    }

    /**
     * Starts the second set; its arguments match the first lambda exactly.
     */
    internal val `lambda$_1421640348`: @Composable () -> Unit = {
        CopyTextField("Label", "Text to copy", CopyTextFieldState.Enabled, Modifier.padding(localDimens.current.container.gap.xs, localDimens.current.container.gap.xxs).fillMaxWidth())
    }

    internal val `lambda$_1121408679`: @Composable () -> Unit = {
        CopyTextField("Label", "Text to copy", CopyTextFieldState.Disabled, Modifier.padding(localDimens.current.container.gap.xs, localDimens.current.container.gap.xxs).fillMaxWidth())
    }

    /**
     * Last lambda, with the same arguments as the third.
     */
    internal val `lambda$728796250`: @Composable () -> Unit = {
        CopyTextField("Label", "Text to copy", CopyTextFieldState.CopiedToClipboard, Modifier.padding(localDimens.current.container.gap.xs, localDimens.current.container.gap.xxs).fillMaxWidth())
    }
}
