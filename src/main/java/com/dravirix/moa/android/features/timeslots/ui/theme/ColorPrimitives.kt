/*
 * Holds the raw color values of the theme palette, grouped into one nested object per hue and
 * holding only fixed vals. Each value is a 32-bit ARGB literal whose first byte is alpha, so 0xFF
 * makes a color opaque. Numbered ramps use cNNN names. Names carrying an alpha suffix reuse a
 * numbered step's RGB and change only the alpha byte.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.ui.graphics.Color

@Deprecated("Replace With DRAVIRIX.Arc implementation")
object ColorPrimitives {

    /**
     * c600A10 and c600A30 keep c600's RGB 009951 and change only the alpha byte, from 0xFF to 0x1A
     * and 0x4D. Every A10 entry in this object uses 0x1A, and every A30 entry uses 0x4D.
     */
    object Green {
        val c600A10 = Color(0x1A009951)
        val c600A30 = Color(0x4D009951)
        val c100 = Color(0xFFEBFFEE)
        val c200 = Color(0xFFCFF7D3)
        val c300 = Color(0xFFAFF4C6)
        val c400 = Color(0xFF85E0A3)
        val c500 = Color(0xFF14AE5C)
        val c600 = Color(0xFF009951)
        val c700 = Color(0xFF008043)
        val c800 = Color(0xFF036838)
        val c900 = Color(0xFF024626)
        val c1000 = Color(0xFF083A23)
    }

    /**
     * Red has alpha variants for two steps: c600 (0x26 for A15, 0x4D for A30) and c500 (0x4D over
     * F24822).
     */
    object Red {
        val c600A15 = Color(0x26DC3412)
        val c600A30 = Color(0x4DDC3412)
        val c500A30 = Color(0x4DF24822)
        val c100 = Color(0xFFFFF5F5)
        val c200 = Color(0xFFFFE2E0)
        val c300 = Color(0xFFFFC7C2)
        val c400 = Color(0xFFFFAFA3)
        val c500 = Color(0xFFF24822)
        val c600 = Color(0xFFDC3412)
        val c700 = Color(0xFFBD2915)
        val c800 = Color(0xFF9F1F18)
        val c900 = Color(0xFF771208)
        val c1000 = Color(0xFF660E0B)
    }

    /**
     * Blue has the same alpha variants as Green for c600, plus an A30 of c500 that keeps RGB
     * 0D99FF.
     */
    object Blue {
        val c600A10 = Color(0x1A007BE5)
        val c600A30 = Color(0x4D007BE5)
        val c500A30 = Color(0x4D0D99FF)
        val c100 = Color(0xFFF2F9FF)
        val c200 = Color(0xFFE5F4FF)
        val c300 = Color(0xFFBDE3FF)
        val c400 = Color(0xFF80CAFF)
        val c500 = Color(0xFF0D99FF)
        val c600 = Color(0xFF007BE5)
        val c700 = Color(0xFF0768CF)
        val c800 = Color(0xFF034AC1)
        val c900 = Color(0xFF093077)
        val c1000 = Color(0xFF0D193F)
    }

    /**
     * Yellow has three alpha variants of c600's RGB FFC21A: 0x1A, 0x33 and 0x4D.
     */
    object Yellow {
        val c600A10 = Color(0x1AFFC21A)
        val c600A20 = Color(0x33FFC21A)
        val c600A30 = Color(0x4DFFC21A)
        val c100 = Color(0xFFFFFBEB)
        val c200 = Color(0xFFFFF1C2)
        val c300 = Color(0xFFFFE8A3)
        val c400 = Color(0xFFFFD966)
        val c500 = Color(0xFFFFCD29)
        val c600 = Color(0xFFFFC21A)
        val c700 = Color(0xFFFAB815)
        val c800 = Color(0xFFEBA611)
        val c900 = Color(0xFFDD940E)
        val c1000 = Color(0xFFB86200)
    }

    /**
     * Accent and Abyss each have eleven steps, starting at c50, and have no alpha variants.
     */
    object Accent {
        val c50 = Color(0xFFE7F5FD)
        val c100 = Color(0xFFCFEBFC)
        val c200 = Color(0xFFA0D7FA)
        val c300 = Color(0xFF71C4F8)
        val c400 = Color(0xFF42B0F6)
        val c500 = Color(0xFF139DF4)
        val c600 = Color(0xFF0F86D1)
        val c700 = Color(0xFF0C6FAE)
        val c800 = Color(0xFF08598C)
        val c900 = Color(0xFF054269)
        val c1000 = Color(0xFF022C47)
    }

    object Abyss {
        val c50 = Color(0xFFF2F2F5)
        val c100 = Color(0xFFE4E4EB)
        val c200 = Color(0xFFC9CAD8)
        val c300 = Color(0xFFAEB0C4)
        val c400 = Color(0xFF9396B1)
        val c500 = Color(0xFF787C9D)
        val c600 = Color(0xFF5D628A)
        val c700 = Color(0xFF424876)
        val c800 = Color(0xFF282E63)
        val c900 = Color(0xFF1D2148)
        val c1000 = Color(0xFF12142D)
    }

    /**
     * c20 and c45 are declared after c50, so declaration order is not numeric order. Lookup is by
     * name, so the order does not matter. whiteA0 and blackAlpha0 have alpha 0x00 and draw nothing
     * whatever their RGB. Note the two suffix spellings, A and Alpha.
     */
    object Mono {
        val c50 = Color(0xFFF2F2F2)
        val c20 = Color(0xFFF7F7F7)
        val c45 = Color(0xFFF4F4F4)
        val c100 = Color(0xFFE5E5E5)
        val c200 = Color(0xFFCCCCCC)
        val c300 = Color(0xFFB2B2B2)
        val c400 = Color(0xFF999999)
        val c500 = Color(0xFF7F7F7F)
        val c600 = Color(0xFF666666)
        val c700 = Color(0xFF4C4C4C)
        val c800 = Color(0xFF333333)
        val c900 = Color(0xFF191919)
        val white = Color(0xFFFFFFFF)
        val whiteA0 = Color(0x00FFFFFF)
        val whiteA70 = Color(0xB3FFFFFF)
        val whiteA90 = Color(0xE6FFFFFF)
        val black = Color(0xFF000000)
        val blackAlpha0 = Color(0x00000000)
        val blackAlpha75 = Color(0xBF000000)
    }

    /**
     * Corporate and Others hold single named colors outside the numbered ramps.
     */
    object Corporate {
        val blue = Color(0xFF002A54)
        val yellow = Color(0xFFFABB00)
    }

    object Others {
        val forest = Color(0xFF335B43)
        val petrol = Color(0xFF1E5C7B)
    }
}
