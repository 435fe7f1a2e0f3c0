// Stand-in for AboutLibraries' Material 2 compose UI (com.mikepenz:aboutlibraries-compose-m2 13.x, not served):
// LibrariesContainer lists the libraries with version, authors and licence badges in the given colours, and
// libraryColors builds those colours. The served compose-core supplies LibraryColors, DefaultChipColors and the data.
package com.mikepenz.aboutlibraries.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.Libs

@Composable
fun LibraryDefaults.libraryColors(
    backgroundColor: Color,
    contentColor: Color,
    versionChipColors: ChipColors,
    licenseChipColors: ChipColors,
    fundingChipColors: ChipColors,
    dialogBackgroundColor: Color,
    dialogContentColor: Color,
    dialogConfirmButtonColor: Color,
): LibraryColors = DefaultLibraryColors(
    libraryBackgroundColor = backgroundColor,
    libraryContentColor = contentColor,
    versionChipColors = versionChipColors,
    licenseChipColors = licenseChipColors,
    fundingChipColors = fundingChipColors,
    dialogBackgroundColor = dialogBackgroundColor,
    dialogContentColor = dialogContentColor,
    dialogConfirmButtonColor = dialogConfirmButtonColor,
)

/**
 * Library rows ignore clicks here, so the funding chip and dialog colours go unused;
 * AboutLibraries opens a licence dialog when a row is tapped.
 */
@Composable
fun LibrariesContainer(libraries: Libs?, modifier: Modifier = Modifier, colors: LibraryColors) {
    LazyColumn(modifier.background(colors.libraryBackgroundColor)) {
        items(libraries?.libraries.orEmpty(), key = { it.uniqueId }) { library ->
            Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(library.name, Modifier.weight(1f), colors.libraryContentColor, style = MaterialTheme.typography.h6)
                    library.artifactVersion?.let { Badge(it, colors.versionChipColors) }
                }
                val authors = library.developers.mapNotNull { it.name }.joinToString()
                if (authors.isNotEmpty()) {
                    Text(authors, color = colors.libraryContentColor, style = MaterialTheme.typography.body2)
                }
                FlowRow(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    library.licenses.forEach { Badge(it.name, colors.licenseChipColors) }
                }
            }
            Divider()
        }
    }
}

@Composable
private fun Badge(text: String, chipColors: ChipColors) {
    Text(
        text,
        Modifier.background(chipColors.containerColor, RoundedCornerShape(4.dp)).padding(4.dp, 2.dp),
        chipColors.contentColor,
        style = MaterialTheme.typography.caption,
    )
}
