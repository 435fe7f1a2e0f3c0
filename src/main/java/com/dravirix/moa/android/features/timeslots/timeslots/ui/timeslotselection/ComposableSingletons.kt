/*
 * Four previews of TimeslotsSelection, each built by one lambda and wrapped in a Surface by the
 * next, all with a no-op selection callback and data from TimeslotsPreviewDataProvider. They
 * differ only in the timeslot lists passed: the full regular and flex lists, a single flex entry,
 * only four regular timeslots, and no flex timeslots.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider

object `ComposableSingletons$TimeslotsSelectionKt` {
    /**
     * Full data set; the selected id comes from provideSelectedTimeslot, so which entry is
     * highlighted depends on whether that id appears in either list.
     */
    internal val `lambda$2061230278`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val selectedId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id
        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots()
        val flexTimeslots = TimeslotsPreviewDataProvider.provideDummyFlexTicketTimeslots()
        TimeslotsSelection(remember<(TimeslotUiModel) -> Unit> { {} }, selectedId, timeslots, flexTimeslots, modifier)
    }

    /**
     * Surface supplies the Material background and content color the content draws on.
     */
    internal val `lambda$1355874667`: @Composable () -> Unit = {
        Surface(content = `lambda$2061230278`)
    }

    internal val `lambda$1891567299`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val selectedId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id
        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots()
        // Single flex timeslot whose id is not among the regular timeslots
        val flexTimeslots = listOf(TimeslotsPreviewDataProvider.provideDummyTimeslots().last().copy(id = "asdiojasdoijasiodj"))
        TimeslotsSelection(remember<(TimeslotUiModel) -> Unit> { {} }, selectedId, timeslots, flexTimeslots, modifier)
    }

    internal val `lambda$1443298430`: @Composable () -> Unit = {
        Surface(content = `lambda$1891567299`)
    }

    internal val `lambda$_1468514509`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val selectedId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id
        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots().take(4)
        val flexTimeslots = TimeslotsPreviewDataProvider.provideDummyFlexTicketTimeslots()
        TimeslotsSelection(remember<(TimeslotUiModel) -> Unit> { {} }, selectedId, timeslots, flexTimeslots, modifier)
    }

    internal val `lambda$_1916783378`: @Composable () -> Unit = {
        Surface(content = `lambda$_1468514509`)
    }

    internal val `lambda$_2120279112`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val selectedId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id
        TimeslotsSelection(remember<(TimeslotUiModel) -> Unit> { {} }, selectedId, TimeslotsPreviewDataProvider.provideDummyTimeslots(), emptyList(), modifier)
    }

    internal val `lambda$_1635272803`: @Composable () -> Unit = {
        Surface(content = `lambda$_2120279112`)
    }

}
