/*
 * Size constants in density-independent pixels, built with Compose's dp extension and kept in one
 * object so every caller reads the same values. Each name sN holds exactly N dp, so s24 is 24.dp.
 * Through s4 the scale moves in steps of one, then mostly in steps of two, four or eight.
 */
package com.dravirix.moa.android.core.ui.theme.primitives

import androidx.compose.ui.unit.dp

object EDSAppSizePrimitives {
    val s0 = 0.dp
    val s1 = 1.dp
    val s2 = 2.dp
    val s3 = 3.dp
    val s4 = 4.dp
    val s8 = 8.dp
    val s10 = 10.dp
    val s12 = 12.dp
    val s14 = 14.dp
    val s16 = 16.dp
    val s18 = 18.dp
    val s20 = 20.dp
    val s24 = 24.dp
    val s28 = 28.dp
    val s32 = 32.dp
    val s34 = 34.dp
    val s36 = 36.dp
    val s38 = 38.dp
    val s40 = 40.dp
    val s42 = 42.dp
    val s44 = 44.dp
    val s48 = 48.dp
    val s52 = 52.dp
    val s56 = 56.dp
    val s64 = 64.dp
    val s72 = 72.dp
    val s80 = 80.dp
    val s88 = 88.dp
    val s96 = 96.dp
    val s104 = 104.dp
    val s112 = 112.dp
    val s120 = 120.dp
    /**
     * Above 120 the values are no longer evenly stepped and are listed one by one.
     */
    val s360 = 360.dp
    val s390 = 390.dp
    val s480 = 480.dp
    val s660 = 660.dp
    val s950 = 950.dp
    val s1040 = 1040.dp
    val s1280 = 1280.dp
    val s9999 = 9999.dp
}
