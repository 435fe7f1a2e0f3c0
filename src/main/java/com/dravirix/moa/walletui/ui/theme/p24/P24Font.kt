/*
 * Declares the font families that p24Typography draws on. In the default family both Bold and
 * SemiBold map to the semi-bold Poppins file, so bold styles render semi-bold.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.dravirix.moa.walletui.R

//Poppins
var p24DefaultFont = FontFamily(
    Font(R.font.poppins_regular, weight = FontWeight.Normal),
    Font(R.font.poppins_semi_bold, weight = FontWeight.Bold),
    Font(R.font.poppins_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.poppins_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(
        R.font.poppins_semi_bold_italic,
        weight = FontWeight.SemiBold,
        style = FontStyle.Italic
    ),
)


/**
 * Holds only the regular file, so no other weight or italic has a face of its own here.
 */
var p24SpecialFont = FontFamily(
    Font(R.font.poppins_regular)
)
var p24IconFont = FontFamily(
    Font(R.font.p24icons)
)
