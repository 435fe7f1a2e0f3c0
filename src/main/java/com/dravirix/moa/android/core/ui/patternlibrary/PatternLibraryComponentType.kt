/*
 * Lists the pattern library's component kinds. Each kind carries a display label and a number that
 * starts at 0 and rises by one in declaration order.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

/**
 * Needed because each entry passes a literal number.
 */
@Suppress("MagicNumber")
internal enum class PatternLibraryComponentType(val pageCount: Int, val label: String) {
    Buttons(0, "Buttons"),
    InfoCards(1, "Info Cards"),
    Gradients(2, "Gradients"),
    ProgressIndicator(3, "Progress"),
    SelectionCard(4, "Selection Card"),
    InputField(5, "Input Field"),
    Typography(6, "Typography"),
    Divider(7, "Divider"),
    Checkbox(8, "Checkbox"),
    RadioButton(9, "Radio Button"),
    Switch(10, "Switch"),
    Chip(11, "Chip"),
}
