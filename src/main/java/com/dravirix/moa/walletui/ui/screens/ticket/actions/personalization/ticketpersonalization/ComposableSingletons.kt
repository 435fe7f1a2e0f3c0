/*
 * Holds composable lambdas that are built once when the nested object initializes and are then
 * reused by every composition. There are two lazy-list item bodies, a success headline and a
 * centred progress indicator. There are also four previews that render PersonalizeDialogContent
 * with sample fees, a sample form state and a ticket description, each under a different
 * PersonalizationProgress. Each lambda comes from composableLambdaInstance with its own fixed key,
 * is stored in a private field and is handed out only through a matching getter. Every body checks
 * the change flags first, then either runs its content between optional trace events or skips to
 * the group end.
 */
@file:OptIn(InternalComposeApi::class)

package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.dravirix.moa.android.core.connect.formatting.currency.CurrencyCode
import com.dravirix.moa.android.core.connect.formatting.currency.Price
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.screens.subviews.SuccessView
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationFeeInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

/**
 * Its only member is the nested object below, which holds every lambda and getter.
 */
public object ComposableSingletons {
    object TicketPersonalizationScreenKt {

        /**
         * Item body for a lazy list, receiving LazyItemScope: shows SuccessView followed by a
         * localized success headline.
         */
        private val successItem = composableLambdaInstance(
            -201158662,
            false
        ) { _: LazyItemScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C286@13011L13,289@13082L69,291@13250L7,293@13357L7,290@13172L217:TicketPersonalizationScreen.kt#586fuh")
            // The body runs unless the masked flags equal 16; for example changed = 16 gives 16
            // and 17 = 16, so it skips, while changed = 17 gives 17 and runs; bit 0 is also passed
            // on as the second argument.
            if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                // Tracing is opt-in, and the matching traceEventEnd sits under the same check so
                // start and end stay paired.
                if (isTraceInProgress()) traceEventStart(-201158662, changed, -1, "com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.ComposableSingletons\$TicketPersonalizationScreenKt.lambda\$-201158662.<anonymous> (TicketPersonalizationScreen.kt:286)")
                SuccessView(composer, 0)
                // Resolves the success headline resource to text for the current composition; all
                // other parameters are left to their defaults through the trailing flags.
                val localizeIt = rememberLocalizedTextRes(WalletTextRes.pass_reperso_headline_success, null, false, null, null, null, composer, 6, 62)
                // Each composition-local read is wrapped in a start/end marker pair, and every
                // start must be matched by one end before the group closes.
                sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
                val sizes = composer.consume(LocalAppSizes)
                sourceInformationMarkerEnd(composer)
                // Pads the headline on all sides by the theme's default size, read from the
                // composition local just above.
                val textModifier = Modifier.padding(sizes.default)
                sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
                val typography = composer.consume(LocalAppTypography)
                sourceInformationMarkerEnd(composer)
                // Draws the headline with the theme's h1 style, passing 0L and zeros for the
                // options it does not set.
                WalletText(localizeIt, textModifier, 0L, typography.h1, null, 0, 0, composer, 0, 116)
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as Function3<LazyItemScope, Composer, Int, Unit>

        /**
         * Item body that lays out a full-width column and puts a single ProgressBox inside it,
         * centred horizontally.
         */
        private val progressItem = composableLambdaInstance(
            1672071232,
            false
        ) { _: LazyItemScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C399@18276L7,396@18123L333:TicketPersonalizationScreen.kt#586fuh")
            if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(1672071232, changed, -1, "com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.ComposableSingletons\$TicketPersonalizationScreenKt.lambda\$1672071232.<anonymous> (TicketPersonalizationScreen.kt:396)")
                // Width fills the item; the top gap is then added on top of it.
                val fullWidth = Modifier.fillMaxWidth()
                sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
                val sizes = composer.consume(LocalAppSizes)
                sourceInformationMarkerEnd(composer)
                // Top padding is twice the default size, so a default of 8.dp yields a 16.dp gap
                // above the indicator.
                val columnModifier = fullWidth.padding(top = sizes.default * 2)
                val horizontalAlignment = Alignment.CenterHorizontally
                // Column layout expanded inline: measure policy, node creation and its updates
                sourceInformationMarkerStart(composer, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo")
                // Children are stacked from the top and centred horizontally; this policy is what
                // the node below measures with.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                sourceInformationMarkerStart(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
                // The hash of the current composite key, together with the locals and the
                // materialized modifier, is captured before the node is opened, so the updater can
                // apply them to it.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                sourceInformationMarkerStart(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
                // Opens a reusable layout node group, which must be closed by endNode after the
                // children have been emitted.
                composer.startReusableNode()
                // On first composition a new ComposeUiNode is built from the constructor; on later
                // passes the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The updater writes properties to the current node, either during insertion or
                // when a supplied value has changed.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is applied through init rather than set, so it is written only when
                // the node is being inserted.
                updater.init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                // The deactivated-node assertion runs through reconcile, on each pass rather than
                // only when a value changes.
                updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                updater.set(materialized, ComposeUiNode.SetModifier)
                sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
                sourceInformationMarkerStart(composer, -300834420, "C402@18421L13:TicketPersonalizationScreen.kt#586fuh")
                // The only child of the column, passing null and 0L for its first two parameters.
                ProgressBox(null, 0L, composer, 0, 3)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                // Closes the node opened by startReusableNode, after its single child has been
                // emitted.
                composer.endNode()
                // These three ends close the ReusableComposeNode, Layout and Column markers in the
                // reverse order of their starts.
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as Function3<LazyItemScope, Composer, Int, Unit>

        /**
         * Preview of the dialog in the re-personalize state with a form state that has three
         * fields set and every other field null.
         */
        private val rePersonalizePreview = composableLambdaInstance(
            -2123773723, false
        ) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C469@20503L2,470@20538L2,467@20357L1712:TicketPersonalizationScreen.kt#586fuh")
            // Previews take no receiver, so the mask is 3; changed = 2 skips, while changed = 0 or
            // 3 runs the body.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-2123773723, changed, -1, "com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.ComposableSingletons\$TicketPersonalizationScreenKt.lambda\$-2123773723.<anonymous> (TicketPersonalizationScreen.kt:467)")
                val progress: PersonalizationProgress = PersonalizationProgress.RePersonalize
                // Both prices in the fee info are 12.0, with null as their third argument.
                val feeInfo = PersonalizationFeeInfo(
                    Price(12.0, CurrencyCode("EUR"), null),
                    Price(12.0, CurrencyCode("€"), null)
                )
                val formState = PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Hans"),
                    PreviewHelper.getPreviewPersonalizationParams("Werner"),
                    PreviewHelper.getPreviewPersonalizationParams("Herr"),
                    null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null
                )
                // The two callbacks use different marker keys and are fetched in a fixed order,
                // because remembered values are matched by position in the slot table; reordering
                // or making one call conditional would hand a slot to the wrong caller.
                val onConfirm = rememberNoOp(composer, -837077209)
                val onDismiss = rememberNoOp(composer, -837076089)
                // false is passed first, and the same sample ticket description is used by all
                // four previews.
                PersonalizeDialogContent(
                    false,
                    progress,
                    formState,
                    onConfirm,
                    onDismiss,
                    "Category A, Full Price Ticket, Rang Süd 315, Row F, Seat 4",
                    feeInfo,
                    composer,
                    224310
                )
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as Function2<Composer, Int, Unit>

        /**
         * Same re-personalize preview, but the form state is built from only the first two sample
         * parameters, with the rest left to the constructor's defaults.
         */
        private val rePersonalizeShortFormPreview = composableLambdaInstance(
            -1643660058, false
        ) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C531@22612L2,532@22647L2,529@22466L1626:TicketPersonalizationScreen.kt#586fuh")
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(-1643660058, changed, -1, "com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.ComposableSingletons\$TicketPersonalizationScreenKt.lambda\$-1643660058.<anonymous> (TicketPersonalizationScreen.kt:529)")
                val progress: PersonalizationProgress = PersonalizationProgress.RePersonalize
                val feeInfo = PersonalizationFeeInfo(
                    Price(12.0, CurrencyCode("€"), null),
                    Price(12.0, CurrencyCode("€"), null)
                )
                val formState = PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Hans"),
                    PreviewHelper.getPreviewPersonalizationParams("Werner")
                )
                val onConfirm = rememberNoOp(composer, 990654184)
                val onDismiss = rememberNoOp(composer, 990655304)
                PersonalizeDialogContent(
                    false,
                    progress,
                    formState,
                    onConfirm,
                    onDismiss,
                    "Category A, Full Price Ticket, Rang Süd 315, Row F, Seat 4",
                    feeInfo,
                    composer,
                    224310
                )
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as Function2<Composer, Int, Unit>

        /**
         * Preview of the dialog after a failure; its last flags argument differs from the other
         * three previews.
         */
        private val errorPreview = composableLambdaInstance(
            1195100289, false
        ) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C583@24466L2,584@24501L2,581@24326L1620:TicketPersonalizationScreen.kt#586fuh")
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(1195100289, changed, -1, "com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.ComposableSingletons\$TicketPersonalizationScreenKt.lambda\$1195100289.<anonymous> (TicketPersonalizationScreen.kt:581)")
                // A fresh Error instance with its default arguments is created on each execution
                // of the body.
                val progress: PersonalizationProgress = PersonalizationProgress.Error()
                val feeInfo = PersonalizationFeeInfo(
                    Price(12.0, CurrencyCode("€"), null),
                    Price(12.0, CurrencyCode("€"), null)
                )
                val formState = PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Hans"),
                    PreviewHelper.getPreviewPersonalizationParams("Werner")
                )
                val onConfirm = rememberNoOp(composer, 1735114499)
                val onDismiss = rememberNoOp(composer, 1735115619)
                PersonalizeDialogContent(
                    false,
                    progress,
                    formState,
                    onConfirm,
                    onDismiss,
                    "Category A, Full Price Ticket, Rang Süd 315, Row F, Seat 4",
                    feeInfo,
                    composer,
                    224262
                )
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as Function2<Composer, Int, Unit>

        /**
         * Preview of the dialog in the Finished state, with the same short form state and fees as
         * the error preview.
         */
        private val finishedPreview = composableLambdaInstance(
            1468315027, false
        ) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C635@26324L2,636@26359L2,633@26183L1621:TicketPersonalizationScreen.kt#586fuh")
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(1468315027, changed, -1, "com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.ComposableSingletons\$TicketPersonalizationScreenKt.lambda\$1468315027.<anonymous> (TicketPersonalizationScreen.kt:633)")
                val progress: PersonalizationProgress = PersonalizationProgress.Finished
                val feeInfo = PersonalizationFeeInfo(
                    Price(12.0, CurrencyCode("€"), null),
                    Price(12.0, CurrencyCode("€"), null)
                )
                val formState = PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Hans"),
                    PreviewHelper.getPreviewPersonalizationParams("Werner")
                )
                val onConfirm = rememberNoOp(composer, -1993494603)
                val onDismiss = rememberNoOp(composer, -1993493483)
                PersonalizeDialogContent(
                    false,
                    progress,
                    formState,
                    onConfirm,
                    onDismiss,
                    "Category A, Full Price Ticket, Rang Süd 315, Row F, Seat 4",
                    feeInfo,
                    composer,
                    224310
                )
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        } as Function2<Composer, Int, Unit>

        // Returns the no-op callback remembered in the current slot, storing a new one on first use
        private fun rememberNoOp(composer: Composer, key: Int): () -> Unit {
            sourceInformationMarkerStart(composer, key, "CC(remember):TicketPersonalizationScreen.kt#9igjgp")
            // rememberedValue returns the value stored at the current slot position, or
            // Composer.Empty if nothing has been stored there yet.
            var value = composer.rememberedValue()
            // Only the first composition stores a lambda, so later recompositions get back the
            // same instance and the dialog receives an unchanged callback.
            if (value == Composer.Empty) {
                value = {}
                composer.updateRememberedValue(value)
            }
            // The slot is expected to hold the lambda stored above, which is why the cast to a
            // no-argument function is made.
            val callback = value as () -> Unit
            // Closes the remember marker opened with the caller's key before the value is
            // returned.
            sourceInformationMarkerEnd(composer)
            return callback
        }

        /**
         * Each getter returns its field as is, so callers always get the single instance built
         * when the object was initialized.
         */
        fun `getLambda$_201158662$wallet_ui_dravirixRelease`(): Function3<LazyItemScope, Composer, Int, Unit> {
            return successItem
        }

        fun `getLambda$1672071232$wallet_ui_dravirixRelease`(): Function3<LazyItemScope, Composer, Int, Unit> {
            return progressItem
        }

        /**
         * The preview getters return two-argument lambdas that take only the composer and the
         * change flags.
         */
        fun `getLambda$_2123773723$wallet_ui_dravirixRelease`(): Function2<Composer, Int, Unit> {
            return rePersonalizePreview
        }

        fun `getLambda$_1643660058$wallet_ui_dravirixRelease`(): Function2<Composer, Int, Unit> {
            return rePersonalizeShortFormPreview
        }

        fun `getLambda$1195100289$wallet_ui_dravirixRelease`(): Function2<Composer, Int, Unit> {
            return errorPreview
        }

        fun `getLambda$1468315027$wallet_ui_dravirixRelease`(): Function2<Composer, Int, Unit> {
            return finishedPreview
        }
    }
}
