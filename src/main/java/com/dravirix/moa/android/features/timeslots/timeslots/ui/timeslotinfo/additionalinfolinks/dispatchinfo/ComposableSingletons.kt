/*
 * Holds the dispatch info dialog's composable lambdas as private values of a singleton object, so
 * each lambda instance is built once and every caller gets that same instance through its public
 * getter. The lambda bodies read theme values and localized text from composition locals when they
 * run, not when they are built. The shared instances therefore follow whichever theme is in effect
 * where they are invoked.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * Composable lambdas hoisted from TimeslotsDispatchInfoDialog.kt.
 */
internal object ComposableSingletons {
    /**
     * Dialog title: the localized dispatch info title in the heading xxSmall style and the toolbar
     * content color, cut to one line.
     */
    private val lambda1977110421: @Composable () -> Unit = {
        val style = LocalTypographies.current.heading.xxSmall
        val title = rememberLocalizedTextRes(TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE)
        DravirixText(
            style = style,
            text = title,
            maxLines = 1,
            color = LocalColors.current.custom.tokens.toolbarContent,
        )
    }

    /**
     * Close icon with a null content description, so accessibility services give it no label of
     * its own.
     */
    private val lambda431268597: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = null)
    }

    /**
     * Takes LazyItemScope as its receiver so it can serve directly as lazy-list item content,
     * where it adds only an s24 gap.
     */
    private val lambda1212163631: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalSpacing.current.s24)
    }

    /**
     * Calls TimeslotsDispatchInfoContent with two fixed entries that share the same very long
     * unbroken name, plus an empty lambda and a fill-max-size modifier.
     */
    private val lambda2146837351: @Composable () -> Unit = {
        TimeslotsDispatchInfoContent(
            listOf(
                TimeslotDispatchInfoUiModel(
                    iconUrl = "https://images.pexels.com/photos/2746823/pexels-photo-2746823.jpeg",
                    name = "aosjdoiasjdoiasjdasoipdaoipshdupiashdpiuashdiuashdiuashpdhasuidiupashudhasiuhduaishdipsuahu",
                    description = "Dummy 1 description",
                    hint = "Dummy 1 hint"
                ),
                TimeslotDispatchInfoUiModel(
                    iconUrl = "https://images.pexels.com/photos/9838403/pexels-photo-9838403.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1",
                    name = "aosjdoiasjdoiasjdasoipdaoipshdupiashdpiuashdiuashdiuashpdhasuidiupashudhasiuhduaishdipsuahu",
                    description = "Dummy 2 description",
                    hint = "Dummy 2 hint"
                )
            ),
            {},
            Modifier.fillMaxSize(),
        )
    }

    /**
     * Each getter returns the stored instance and never builds a new lambda; the JvmName sets the
     * name that JVM callers see.
     */
    @JvmName("getLambda\$1977110421\$timeslots_release")
    fun getLambda1977110421(): @Composable () -> Unit = lambda1977110421

    @JvmName("getLambda\$431268597\$timeslots_release")
    fun getLambda431268597(): @Composable () -> Unit = lambda431268597

    @JvmName("getLambda\$1212163631\$timeslots_release")
    fun getLambda1212163631(): @Composable LazyItemScope.() -> Unit = lambda1212163631

    @JvmName("getLambda\$2146837351\$timeslots_release")
    fun getLambda2146837351(): @Composable () -> Unit = lambda2146837351
}
