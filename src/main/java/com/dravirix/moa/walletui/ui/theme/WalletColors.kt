/*
 * Plain Color constants that schemes and views refer to by name. Nothing here switches with light
 * or dark mode, so a mode change comes only from a scheme choosing another constant.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The Dravirix wallet palette the brand schemes and a few views pick from.
 */
object WalletColors {
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val transparent = Color.Transparent
    val abyss = Color(0xFF0A1E32)
    val ultramarine = Color(0xFF1E3CD2)
    val cobaltBlue = Color(0xFF0047AB)
    val avocado = Color(0xFF6E9B2D)
    val honey = Color(0xFFFFC83C)
    val emergencyRed = Color(0xFFD7263D)
    val rose = Color(0xFFE8A0B4)
    val pink = Color(0xFFFBA9CB)
    val operaGreen = Color(0xFF2DB46E)
    val frenchGrey = Color(0xFFBDBEC3)
    val frostGrey = Color(0xFFE6E9EE)
    val softPeach = Color(0xFFF1EEEE)
    val offWhiteLight = Color(0xFFF7F7F5)
    val dune = Color(0xFF3A3835)
    val davyGrey = Color(0xFF555555)
    val darkJungleGreen = Color(0xFF1C2421)
    /**
     * Same value as black; as a constant it does not change with the theme.
     */
    val blackToWhite = Color(0xFF000000)
    val basicInverted = Color(0xFFFFFFFF)
    val imageShade = Color(0x66000000)
}
