/*
 * Holds single, reusable composable lambdas for the pattern library screen: a close icon, the
 * screen title, and the pager page body that maps a page index to one showcase view. Each lambda
 * is built once through composableLambdaInstance with a fixed key, so every composition that uses
 * it gets the same instance and Compose can compare it cheaply. The two lambdas without a page
 * argument skip when nothing changed. The page lambda always runs: it reads dimension tokens,
 * remembers a padded full-size modifier and then picks the view to show.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.button.EDSAppPatternLibraryButtonsView
import com.dravirix.moa.android.core.ui.patternlibrary.checkbox.EDSAppPatternLibraryCheckboxView
import com.dravirix.moa.android.core.ui.patternlibrary.chip.EDSAppPatternLibraryChipView
import com.dravirix.moa.android.core.ui.patternlibrary.divider.EDSAppPatternLibraryDividerView
import com.dravirix.moa.android.core.ui.patternlibrary.gradient.EDSAppPatternLibraryGradientView
import com.dravirix.moa.android.core.ui.patternlibrary.infocard.EDSAppPatternLibraryInfoCardView
import com.dravirix.moa.android.core.ui.patternlibrary.inputfield.EDSAppPatternLibraryInputFieldView
import com.dravirix.moa.android.core.ui.patternlibrary.progressindicator.EDSAppPatternLibraryProgressIndicator
import com.dravirix.moa.android.core.ui.patternlibrary.radiobutton.EDSAppPatternLibraryRadioButtonView
import com.dravirix.moa.android.core.ui.patternlibrary.selectioncard.EDSAppPatternLibrarySelectionCard
import com.dravirix.moa.android.core.ui.patternlibrary.switch_.EDSAppPatternLibrarySwitchView
import com.dravirix.moa.android.core.ui.patternlibrary.typography.EDSAppPatternLibraryTypographyView
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * The unchecked casts turn each ComposableLambda returned by composableLambdaInstance into the
 * plain function type that the call sites expect.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$EDSAppPatternLibraryScreenKt` {
  /**
   * Draws the Close icon with no content description, so accessibility services treat it as
   * decorative and any label must come from the surrounding control.
   */
  internal val `lambda$_1402055047`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1402055047, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C167@6000L148:EDSAppPatternLibraryScreen.kt#gwp3kv")
    // Runs the body unless the incoming change bits say nothing changed; when shouldExecute
    // returns false, the group is skipped and the previous output is kept.
    if (it.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Trace events are emitted only while a system trace is recording, and each traceEventStart
      // is paired with the traceEventEnd below.
      if (isTraceInProgress()) {
        traceEventStart(-1402055047, changed, -1, "com.dravirix.moa.android.core.ui.patternlibrary.ComposableSingletons\$EDSAppPatternLibraryScreenKt.lambda\$-1402055047.<anonymous> (EDSAppPatternLibraryScreen.kt:167)")
      }
      Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = null, tint = 0L, `$composer` = it, `$changed` = 48, 12)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // skipToGroupEnd moves the composer past this group so its stored slots stay aligned with
      // the previous composition.
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Renders the screen title in the theme's large emphasized display style.
   */
  internal val `lambda$1248926489`: Function2<Composer, Int, Unit> = composableLambdaInstance(1248926489, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C175@6296L7,174@6236L175:EDSAppPatternLibraryScreen.kt#gwp3kv")
    if (it.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(1248926489, changed, -1, "com.dravirix.moa.android.core.ui.patternlibrary.ComposableSingletons\$EDSAppPatternLibraryScreenKt.lambda\$1248926489.<anonymous> (EDSAppPatternLibraryScreen.kt:174)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      // The style is read from LocalTextStyles at composition time, so the title follows whatever
      // text styles the nearest provider above it supplies.
      val textStyles = it.consume(LocalTextStyles)
      sourceInformationMarkerEnd(it)
      EDSAppText(style = textStyles.display.emphasize.large, text = "EXAMPLECORP.EDS Pattern Library", null, 0, 0L, null, 0, false, it, 48, 252)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Pager page content; unlike the other lambdas it runs without a skip check.
   */
  internal val `lambda$_73958447`: Function4<PagerScope, Int, Composer, Int, Unit> = composableLambdaInstance(-73958447, false) { pagerScope: PagerScope, page: Int, it: Composer, changed: Int ->
    sourceInformation(it, "CN(pageCount)295@11446L34,297@11534L7,298@11597L180:EDSAppPatternLibraryScreen.kt#gwp3kv")
    // Tracing here wraps the whole page body, including the when below.
    if (isTraceInProgress()) {
      traceEventStart(-73958447, changed, -1, "com.dravirix.moa.android.core.ui.patternlibrary.ComposableSingletons\$EDSAppPatternLibraryScreenKt.lambda\$-73958447.<anonymous> (EDSAppPatternLibraryScreen.kt:295)")
    }
    // patternLibComponentType maps the page number to a component type, and that result alone
    // decides which view the when below composes.
    val component = patternLibComponentType(page, it, (changed shr 3) and 14)
    sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
    val dimens = it.consume(LocalDimens)
    sourceInformationMarkerEnd(it)
    // Only the xxs page padding is used, and only horizontally; vertical spacing is left to each
    // view.
    val horizontalPadding = dimens.page.padding.xxs
    // The page modifier is remembered and only rebuilt when the padding changes.
    sourceInformationMarkerStart(it, 1940384229, "CC(remember):EDSAppPatternLibraryScreen.kt#9igjgp")
    // Change detection is keyed on the padding's raw float value. A token that moves from 4.dp to
    // 8.dp marks it changed and forces a new modifier, while the same value on later compositions
    // keeps the stored instance.
    val paddingChanged = it.changed(horizontalPadding.value)
    var remembered = it.rememberedValue()
    // On the first composition the slot holds Composer.Empty, so the modifier is built even though
    // the padding has not changed.
    if (paddingChanged || remembered == Composer.Empty) {
      remembered = Modifier.Companion.fillMaxSize().padding(horizontal = horizontalPadding)
      it.updateRememberedValue(remembered)
    }
    // Every branch except SelectionCard receives this same instance.
    val modifier = remembered as Modifier
    sourceInformationMarkerEnd(it)
    // Each branch opens its own replace group with a distinct key, so when a page switches
    // component type, the old view's group is replaced rather than matched against the new one.
    when (component) {
      PatternLibraryComponentType.Buttons -> {
        it.startReplaceGroup(1940393114)
        sourceInformation(it, "305@11877L105")
        EDSAppPatternLibraryButtonsView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.InfoCards -> {
        it.startReplaceGroup(1940398459)
        sourceInformation(it, "308@12044L106")
        EDSAppPatternLibraryInfoCardView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.Gradients -> {
        it.startReplaceGroup(1940403835)
        sourceInformation(it, "311@12212L106")
        EDSAppPatternLibraryGradientView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.ProgressIndicator -> {
        it.startReplaceGroup(1940409472)
        sourceInformation(it, "314@12388L111")
        EDSAppPatternLibraryProgressIndicator(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.SelectionCard -> {
        it.startReplaceGroup(1940415060)
        sourceInformation(it, "317@12565L35")
        // SelectionCard is the one view not given the remembered modifier; it gets null and falls
        // back to its own default, so this branch does not apply the page's fill-size and
        // horizontal padding to it.
        EDSAppPatternLibrarySelectionCard(modifier = null, `$composer` = it, `$changed` = 0, 1)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.InputField -> {
        it.startReplaceGroup(1940418269)
        sourceInformation(it, "318@12663L108")
        EDSAppPatternLibraryInputFieldView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.Typography -> {
        it.startReplaceGroup(1940423741)
        sourceInformation(it, "321@12834L108")
        EDSAppPatternLibraryTypographyView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.Divider -> {
        it.startReplaceGroup(1940429114)
        sourceInformation(it, "324@13002L105")
        EDSAppPatternLibraryDividerView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.Checkbox -> {
        it.startReplaceGroup(1940434427)
        sourceInformation(it, "327@13168L106")
        EDSAppPatternLibraryCheckboxView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.RadioButton -> {
        it.startReplaceGroup(1940439870)
        sourceInformation(it, "330@13338L109")
        EDSAppPatternLibraryRadioButtonView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.Switch -> {
        it.startReplaceGroup(1940445241)
        sourceInformation(it, "333@13506L104")
        EDSAppPatternLibrarySwitchView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }

      PatternLibraryComponentType.Chip -> {
        it.startReplaceGroup(1940450391)
        sourceInformation(it, "336@13667L102")
        EDSAppPatternLibraryChipView(modifier = modifier, `$composer` = it, `$changed` = 0, 0)
        it.endReplaceGroup()
      }
    }
    // Closes the trace opened at the top of the page body; nothing returns early between the two,
    // so the pair stays balanced.
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } as Function4<PagerScope, Int, Composer, Int, Unit>
}
