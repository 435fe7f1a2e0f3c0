/*
 * Holds three prebuilt composable lambdas, each drawing TimeslotsBottomButton with fixed sample
 * values in one state: disabled with the select-tickets text, enabled with the cart text, and
 * enabled with the cart text plus a close button. Each body builds three TimeslotsProcessIndicator
 * values from remembered label lambdas and resolves the button text through the composer. It also
 * remembers a no-op click handler and passes all of these to TimeslotsBottomButton with a
 * full-width modifier. The lambdas share no state with each other. Each keeps its values in the
 * composer's slot table, so its remember blocks must run in the same order on every composition.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes

/**
 * Keeps the lambdas in object fields, so each body is created once as a single shared instance and
 * is not rebuilt on every call.
 */
object ComposableSingletons {
    /**
     * Scopes the lambdas to the bottom-button file. The three fields differ only in the button
     * text, the enabled and close-button flags, and the fulfilled label of the third indicator.
     */
    object TimeslotsBottomButtonKt {
        /**
         * Disabled state: the first two steps are fulfilled, the tickets step is open, and the
         * button asks the user to select tickets.
         */
        internal val `lambda$_1525484806`: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1525484806,
                false
            ) { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C155@5873L58,156@5967L35,160@6149L62,161@6247L40,165@6436L61,166@6533L61,171@6728L62,169@6670L2,152@5708L1123:TimeslotsBottomButton.kt#do8tci"
                )
                // Runs the body only when shouldExecute allows it. It receives whether the low two
                // bits of changed differ from 2 and the lowest bit of changed; otherwise the else
                // branch skips the whole group.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Trace calls happen only while a trace is recording. Each traceEventStart
                    // must be matched by the traceEventEnd at the end of this branch, under the
                    // same check.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1525484806,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.ComposableSingletons\$TimeslotsBottomButtonKt.lambda\$-1525484806.<anonymous> (TimeslotsBottomButton.kt:152)"
                        )
                    }
                    // Makes the button span the full width its parent offers.
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    // Each remember block sits between a marker start and a marker end with its
                    // own key, so tooling can map the slot back to its source. The start and end
                    // calls must stay paired.
                    sourceInformationMarkerStart(composer, -1407044940, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    // rememberedValue reads the next slot in order. On the first composition it
                    // returns Composer.Empty; on later ones it returns the lambda stored here,
                    // which is why the order of these blocks must not change between runs.
                    var rememberedValue: Any? = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // Stores a lambda rather than text, so the label is resolved only when the
                        // indicator invokes it.
                        rememberedValue = {
                            TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable()
                        }
                        // Storing the lambda makes every later recomposition reuse the same
                        // instance. Indicators built from these lambdas therefore compare equal as
                        // data classes from run to run.
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The unchecked cast holds because this slot only ever receives the lambda
                    // written just above.
                    val function: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, -1407041955, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = { "5. July 2024".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function2: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // First step is flagged fulfilled and pairs the date step label with a fixed
                    // sample date text.
                    val indicator1 =
                        TimeslotsProcessIndicator(function, function2, true)
                    sourceInformationMarkerStart(composer, -1407036104, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function3: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, -1407032990, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { "05:00 - 08:00 Uhr".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function4: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // Second step is also fulfilled and pairs the timeslot step label with a fixed
                    // sample time range.
                    val indicator2 =
                        TimeslotsProcessIndicator(function3, function4, true)
                    sourceInformationMarkerStart(composer, -1407026921, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function5: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, -1407023817, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function6: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // Third step is not fulfilled. In this state both of its lambdas resolve to
                    // the same tickets step text.
                    val indicator3 =
                        TimeslotsProcessIndicator(function5, function6, false)
                    // Resolves the select-tickets text through the composer, so buttonText is
                    // already localized text rather than a resource key.
                    val buttonText =
                        rememberLocalizedTextRes(TextRes.Timeslots.CTA_SELECT_TICKETS, composer, 6)
                    sourceInformationMarkerStart(composer, -1407019492, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // No-op click handler, remembered like the labels so that the same
                        // instance is passed on every run.
                        rememberedValue = { Unit }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function7: Function0<Unit> = rememberedValue as Function0<Unit>
                    sourceInformationMarkerEnd(composer)
                    // Disabled and without a close button. After the named parameters, the
                    // composer and two integer flag arguments are passed by position.
                    TimeslotsBottomButton(
                        indicator1 = indicator1,
                        indicator2 = indicator2,
                        indicator3 = indicator3,
                        buttonText = buttonText,
                        isEnabled = false,
                        onClick = function7,
                        showCloseButton = false,
                        modifier = fillMaxWidth,
                        composer,
                        0xDB6000,
                        0
                    )
                    // Closes the trace event opened at the start, under the same condition.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps this group's previous output, so none of the remember slots
                    // above are read in this pass.
                    composer.skipToGroupEnd()
                }
            } as Function2<Composer, Int, Unit>

        /**
         * Enabled cart state without a close button. The indicators match the first lambda, except
         * that the third one's fulfilled label is a literal tickets text.
         */
        internal val `lambda$_1264482279`: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1264482279,
                false
            ) { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C184@7117L58,185@7211L35,189@7393L62,190@7491L40,194@7680L61,195@7777L30,200@7940L63,198@7883L2,181@6952L1092:TimeslotsBottomButton.kt#do8tci"
                )
                // Same skip rule as the first lambda: the body runs only when shouldExecute allows
                // it for these changed bits.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1264482279,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.ComposableSingletons\$TimeslotsBottomButtonKt.lambda\$-1264482279.<anonymous> (TimeslotsBottomButton.kt:181)"
                        )
                    }
                    // Full-width modifier, the same as in the first lambda.
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    // The marker keys differ from those in the first lambda, but the remembered
                    // contents and their order match up to the third indicator.
                    sourceInformationMarkerStart(composer, 308280307, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    var rememberedValue: Any? = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = {
                            TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable()
                        }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, 308283292, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = { "5. July 2024".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function2: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // Fulfilled date step, with the same labels as in the first lambda.
                    val indicator1 =
                        TimeslotsProcessIndicator(function, function2, true)
                    sourceInformationMarkerStart(composer, 308289143, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function3: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, 308292257, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { "05:00 - 08:00 Uhr".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function4: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // Fulfilled timeslot step, with the same labels as in the first lambda.
                    val indicator2 =
                        TimeslotsProcessIndicator(function3, function4, true)
                    sourceInformationMarkerStart(composer, 308298326, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function5: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, 308301399, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // Unlike the first lambda, this fulfilled label is a fixed literal rather
                        // than a text resource, although the step is not fulfilled here.
                        rememberedValue = { "Tickets".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function6: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // Open tickets step: its default label comes from the text resource and its
                    // fulfilled label from the literal.
                    val indicator3 =
                        TimeslotsProcessIndicator(function5, function6, false)
                    // Resolves the cart text with format arguments in array order: a count of 2,
                    // then a price string. The array is rebuilt on each run.
                    val buttonText = rememberLocalizedTextRes(
                        TextRes.Timeslots.CTA_CART,
                        arrayOf<Any?>(2, "73 €"),
                        composer,
                        6
                    )
                    sourceInformationMarkerStart(composer, 308304763, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // No-op handler, remembered so the same instance is passed on every run.
                        rememberedValue = { Unit }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function7: Function0<Unit> = rememberedValue as Function0<Unit>
                    sourceInformationMarkerEnd(composer)
                    // Enabled, so the button can take clicks, but onClick is the remembered no-op
                    // and the close button stays hidden.
                    TimeslotsBottomButton(
                        indicator1 = indicator1,
                        indicator2 = indicator2,
                        indicator3 = indicator3,
                        buttonText = buttonText,
                        isEnabled = true,
                        onClick = function7,
                        showCloseButton = false,
                        modifier = fillMaxWidth,
                        composer,
                        0xDB6000,
                        0
                    )
                    // Ends the trace event started at the top of this branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skips the group and leaves its previous output unchanged.
                    composer.skipToGroupEnd()
                }
            } as Function2<Composer, Int, Unit>

        /**
         * Cart state with a close button. Every value matches the previous lambda except
         * showCloseButton, which is true.
         */
        internal val `lambda$_1954134316`: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -1954134316,
                false
            ) { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C213@8330L58,214@8424L35,218@8606L62,219@8704L40,223@8893L61,224@8990L30,229@9153L63,227@9096L2,210@8165L1091:TimeslotsBottomButton.kt#do8tci"
                )
                // Same skip rule as the other two lambdas.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1954134316,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.ComposableSingletons\$TimeslotsBottomButtonKt.lambda\$-1954134316.<anonymous> (TimeslotsBottomButton.kt:210)"
                        )
                    }
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    // The remember order and contents match the previous lambda; only the marker
                    // keys differ.
                    sourceInformationMarkerStart(composer, -1022363666, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    var rememberedValue: Any? = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = {
                            TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable()
                        }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, -1022360681, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = { "5. July 2024".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function2: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    val indicator1 =
                        TimeslotsProcessIndicator(function, function2, true)
                    sourceInformationMarkerStart(composer, -1022354830, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function3: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, -1022351716, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { "05:00 - 08:00 Uhr".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function4: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    val indicator2 =
                        TimeslotsProcessIndicator(function3, function4, true)
                    sourceInformationMarkerStart(composer, -1022345647, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue =
                            { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function5: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    sourceInformationMarkerStart(composer, -1022342574, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = { "Tickets".asTranslatable() }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function6: Function0<Translatable> =
                        rememberedValue as Function0<Translatable>
                    sourceInformationMarkerEnd(composer)
                    // Open tickets step, with the same labels as in the previous lambda.
                    val indicator3 =
                        TimeslotsProcessIndicator(function5, function6, false)
                    // Same cart text and format arguments as the previous lambda: a count of 2
                    // followed by a price string.
                    val buttonText = rememberLocalizedTextRes(
                        TextRes.Timeslots.CTA_CART,
                        arrayOf<Any?>(2, "73 €"),
                        composer,
                        6
                    )
                    sourceInformationMarkerStart(composer, -1022339210, "CC(remember):TimeslotsBottomButton.kt#9igjgp")
                    rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = { Unit }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function7: Function0<Unit> = rememberedValue as Function0<Unit>
                    sourceInformationMarkerEnd(composer)
                    // Only showCloseButton differs from the previous lambda's call; enabled stays
                    // true and onClick stays the no-op.
                    TimeslotsBottomButton(
                        indicator1 = indicator1,
                        indicator2 = indicator2,
                        indicator3 = indicator3,
                        buttonText = buttonText,
                        isEnabled = true,
                        onClick = function7,
                        showCloseButton = true,
                        modifier = fillMaxWidth,
                        composer,
                        0xDB6000,
                        0
                    )
                    // Ends the trace event opened above, under the same recording check.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skips the group, so the previously drawn button stays as it was.
                    composer.skipToGroupEnd()
                }
            } as Function2<Composer, Int, Unit>
    }
}
