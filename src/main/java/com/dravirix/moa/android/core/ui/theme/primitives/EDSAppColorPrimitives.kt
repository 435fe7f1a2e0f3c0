/*
 * Holds the raw color palette as nested Kotlin objects, one per color family, each exposing
 * immutable Compose Color values that theme code reads by full path, such as
 * EDSAppColorPrimitives.Slate.c500. Nothing here computes anything or holds mutable state, and no
 * call order is needed: each nested object is initialized the first time one of its members is
 * read. Within a family the shades mostly run from dark at c900 (or c950, c980 where present) to
 * light at c50 and below. A suffix such as A20 marks the same RGB with a lower alpha byte. Some
 * nested families reuse names of top-level ones, so the enclosing path decides which palette is
 * used.
 */
package com.dravirix.moa.android.core.ui.theme.primitives

import androidx.compose.ui.graphics.Color

/**
 * ##### Design System - App Color Primitives
 *
 * Low level color palette from which the theme colors are built.
 */
internal object EDSAppColorPrimitives {

    /**
     * Cold Gray
     */
    internal object ColdGray {
        /**
         * Graphite runs from c900, the darkest, to c10, the lightest, and has no c50 step, so code
         * moving a shade over from another family must choose c100 or c10 instead.
         */
        object Graphite {
            val c900 = Color(0xFF141B1F)
            val c800 = Color(0xFF23282E)
            val c700 = Color(0xFF2A3037)
            val c600 = Color(0xFF434952)
            val c500 = Color(0xFF5D646E)
            val c400 = Color(0xFF7A818B)
            val c300 = Color(0xFF989EA9)
            val c200 = Color(0xFFB7BDC8)
            val c100 = Color(0xFFD7DBE0)
            val c10 = Color(0xFFF7F9F9)
        }

        /**
         * Fog adds a c950 step that Graphite lacks, so the two families cannot be swapped by
         * suffix alone.
         */
        object Fog {
            val c950 = Color(0xFF0A1014)
            val c900 = Color(0xFF5B616A)
            val c800 = Color(0xFF6C727A)
            val c700 = Color(0xFF7D838B)
            val c600 = Color(0xFF8F949D)
            val c500 = Color(0xFFA1A6AE)
            val c400 = Color(0xFFB3B8C0)
            val c300 = Color(0xFFC6CBD2)
            val c200 = Color(0xFFD9DEE5)
            val c100 = Color(0xFFF3F4F7)
            val c10 = Color(0xFFFEFFFF)
        }
    }

    /**
     * Slate
     */
    internal object Slate {
        /**
         * c50A10 repeats c50's RGB under alpha byte 0x1A, 26/255 ≈ 10% opacity, and c200A20 uses
         * 0x33, 51/255 = 20%. Such literals fit in an Int, so they go through Compose's Color(Int)
         * overload, which reads the same ARGB layout as the Color(Long) used for the opaque
         * values.
         */
        val c50 = Color(0xFFF1F5FF)
        val c50A10 = Color(0x1AF1F5FF)
        val c100 = Color(0xFFD3D9E9)
        val c200 = Color(0xFFB9BECE)
        val c200A20 = Color(0x33B9BECE)
        val c300 = Color(0xFF9FA4B3)
        val c400 = Color(0xFF858B99)
        val c500 = Color(0xFF6C7282)
        val c600 = Color(0xFF535E7C)
        val c700 = Color(0xFF35436E)
        val c800 = Color(0xFF19265E)
        val c900 = Color(0xFF070650)
    }

    /**
     * Mono
     */
    internal object Mono {
        /**
         * The alpha variants of black match their suffixes: 0x1A ≈ 10%, 0x40 = 64/255 ≈ 25%, 0x59
         * = 89/255 ≈ 35%, 0xCC = 204/255 = 80%.
         */
        val black = Color(0xFF000000)
        val blackA10 = Color(0x1A000000)
        val blackA25 = Color(0x40000000)
        val blackA35 = Color(0x59000000)
        val blackA80 = Color(0xCC000000)
        val white = Color(0xFFFFFFFF)
        /**
         * Suffixes below 100 get lighter as the number drops: c50 is F2F2F2, c45 is F4F4F4 and c25
         * is F7F7F7. Declaration order here does not follow lightness.
         */
        val c50 = Color(0xFFF2F2F2)
        val c45 = Color(0xFFF4F4F4)
        val c25 = Color(0xFFF7F7F7)
        val c100 = Color(0xFFE5E5E5)
        val c200 = Color(0xFFCCCCCC)
        val c300 = Color(0xFFB2B2B2)
        val c400 = Color(0xFF999999)
        val c500 = Color(0xFF7F7F7F)
        val c600 = Color(0xFF666666)
        val c700 = Color(0xFF4C4C4C)
        val c800 = Color(0xFF333333)
        val c900 = Color(0xFF191919)
        val c950 = Color(0xFF121212)
        val c980 = Color(0xFF090909)
    }

    /**
     * Inside this object, the names Mono, Red, Green and Yellow resolve to the nested objects
     * below. Code placed here that needs the top-level families must therefore qualify them with
     * EDSAppColorPrimitives, while callers outside choose a palette by its full path.
     */
    internal object Fnac {
        internal object Mono {
            /**
             * This group is close to the top-level Mono but not equal to it. Here c100 is E4E4E4
             * against E5E5E5, and c500 is 919191 against 7F7F7F, so swapping one object for the
             * other shifts shades.
             */
            val c50 = Color(0xFFF2F2F2)
            val c45 = Color(0xFFF4F4F4)
            val c25 = Color(0xFFF7F7F7)
            val c100 = Color(0xFFE4E4E4)
            val c500 = Color(0xFF919191)
            val c500A20 = Color(0x33919191)
            val c400 = Color(0xFF989898)
            val c400A20 = Color(0x33989898)
            val c300 = Color(0xFFA0A0A0)
            val c300A20 = Color(0x33A0A0A0)
            val c200 = Color(0xFFD8D8D8)
            val c200A20 = Color(0x33D8D8D8)
            val c700 = Color(0xFF2E2E2E)
            val c700A20 = Color(0x332E2E2E)
            val c800 = Color(0xFF232323)
            val c600 = Color(0xFF585858)
            val c600A20 = Color(0x33585858)
            val c900 = Color(0xFF13100D)
            val c50A10 = Color(0x1AF2F2F2)
        }

        internal object Red {
            val c900 = Color(0xFF360005)
            val c800 = Color(0xFF600010)
            val c700 = Color(0xFF94001E)
            val c600 = Color(0xFFC9002D)
            val c500 = Color(0xFFED1E3D)
            /**
             * c500A80 keeps c500's RGB under alpha 0xCC, 80% opacity. The Red, Green and Yellow
             * groups in this object each follow the same pattern with A80, A20 (0x33) and A10
             * (0x1A) entries.
             */
            val c500A80 = Color(0xCCED1E3D)
            val c400 = Color(0xFFFF515B)
            val c300 = Color(0xFFFF8583)
            val c200 = Color(0xFFFFACA9)
            val c200A20 = Color(0x33FFACA9)
            val c100 = Color(0xFFFFD0CD)
            val c50 = Color(0xFFFFF1F1)
            val c50A10 = Color(0x1AFFF1F1)
        }

        internal object Green {
            val c900 = Color(0xFF001E16)
            val c800 = Color(0xFF003024)
            val c700 = Color(0xFF004535)
            val c600 = Color(0xFF005B46)
            val c500 = Color(0xFF096B54)
            val c500A80 = Color(0xCC096B54)
            val c400 = Color(0xFF398871)
            val c300 = Color(0xFF59A78E)
            val c200 = Color(0xFF79C7AD)
            val c200A20 = Color(0x3379C7AD)
            val c100 = Color(0xFF99E7CC)
            val c50 = Color(0xFFDAFFF1)
            val c50A10 = Color(0x1ADAFFF1)
        }

        internal object Yellow {
            val c900 = Color(0xFF221600)
            val c800 = Color(0xFF4E3600)
            val c700 = Color(0xFF845F00)
            val c600 = Color(0xFFBD8900)
            val c500 = Color(0xFFE9AA00)
            val c500A80 = Color(0xCCE9AA00)
            val c400 = Color(0xFFF5B72E)
            val c300 = Color(0xFFFFC44F)
            val c200 = Color(0xFFFFD588)
            val c200A20 = Color(0x33FFD588)
            val c100 = Color(0xFFFFE5B6)
            val c50 = Color(0xFFFFF4E0)
            val c50A10 = Color(0x1AFFF4E0)
        }
    }

    /**
     * Red
     */
    internal object Red {
        /**
         * This top-level Red is a separate scale from the nested Red above: its c500 is F24822
         * against ED1E3D, and it has no alpha variants.
         */
        val c900 = Color(0xFF330500)
        val c800 = Color(0xFF601000)
        val c700 = Color(0xFF961F00)
        val c600 = Color(0xFFCE2E00)
        val c500 = Color(0xFFF24822)
        val c400 = Color(0xFFFF6C4C)
        val c300 = Color(0xFFFF947B)
        val c200 = Color(0xFFFFB5A4)
        val c100 = Color(0xFFFFD4CA)
        val c50 = Color(0xFFFFF2EF)
    }

    /**
     * Yellow
     */
    internal object Yellow {
        val c900 = Color(0xFF201700)
        val c800 = Color(0xFF513E00)
        val c700 = Color(0xFF8F7000)
        val c600 = Color(0xFFCFA400)
        val c500 = Color(0xFFFFCD29)
        val c400 = Color(0xFFFFD660)
        val c300 = Color(0xFFFFDE84)
        val c200 = Color(0xFFFFE6A2)
        val c100 = Color(0xFFFFEDBE)
        val c50 = Color(0xFFFFF5D9)
    }

    /**
     * Orange
     */
    internal object Orange {
        val c900 = Color(0xFF281200)
        val c800 = Color(0xFF572F00)
        val c700 = Color(0xFF935300)
        val c600 = Color(0xFFD17900)
        val c500 = Color(0xFFFF981F)
        val c400 = Color(0xFFFFAC5E)
        val c300 = Color(0xFFFFBF86)
        val c200 = Color(0xFFFFD1A9)
        val c100 = Color(0xFFFFE2CA)
        val c50 = Color(0xFFFFF3E8)
    }

    /**
     * Magenta
     */
    internal object Magenta {
        val c900 = Color(0xFF350010)
        val c800 = Color(0xFF630024)
        val c700 = Color(0xFF9B003E)
        val c600 = Color(0xFFD50058)
        val c500 = Color(0xFFFF1B6D)
        val c400 = Color(0xFFFF6588)
        val c300 = Color(0xFFFF8FA3)
        val c200 = Color(0xFFFFB3BE)
        val c100 = Color(0xFFFFD3D8)
        val c50 = Color(0xFFFFF1F3)
    }

    /**
     * Mint
     */
    internal object Mint {
        val c900 = Color(0xFF001F0F)
        val c800 = Color(0xFF004327)
        val c700 = Color(0xFF007145)
        val c600 = Color(0xFF009F64)
        val c500 = Color(0xFF3FC082)
        val c400 = Color(0xFF56D092)
        val c300 = Color(0xFF68E0A1)
        val c200 = Color(0xFF79F1B1)
        val c200A20 = Color(0x3379F1B1)
        val c100 = Color(0xFF95FFC4)
        val c50 = Color(0xFFDDFFEA)
    }

    /**
     * Forest
     */
    internal object Forest {
        val c900 = Color(0xFF001F0E)
        val c800 = Color(0xFF002E18)
        val c700 = Color(0xFF004123)
        val c600 = Color(0xFF0F5231)
        val c500 = Color(0xFF335B43)
        val c400 = Color(0xFF537961)
        val c300 = Color(0xFF729A80)
        val c200 = Color(0xFF93BBA1)
        val c100 = Color(0xFFB4DEC3)
        val c50 = Color(0xFFDDFFE9)
    }

    /**
     * Petrol
     */
    internal object Petrol {
        val c900 = Color(0xFF001B29)
        val c800 = Color(0xFF002A3E)
        val c700 = Color(0xFF003C56)
        val c600 = Color(0xFF004F6F)
        val c500 = Color(0xFF1E5C7B)
        val c400 = Color(0xFF427A99)
        val c300 = Color(0xFF619ABA)
        val c200 = Color(0xFF81BADB)
        val c100 = Color(0xFFA2DCFE)
        val c50 = Color(0xFFEBF7FF)
    }

    /**
     * Night
     */
    internal object Night {
        /**
         * The uppercase 0X prefix used from here on is the same hex literal form as 0x. c900 holds
         * the same value as Mono.black, but the two are declared separately, so editing one leaves
         * the other unchanged.
         */
        val c900 = Color(0XFF000000)
        val c800 = Color(0XFF010009)
        val c700 = Color(0XFF09132F)
        val c600 = Color(0XFF0B1535)
        val c500 = Color(0XFF1D2148)
        val c400 = Color(0XFF2B305B)
        val c300 = Color(0XFF666E99)
        val c200 = Color(0XFF8F98C6)
        val c100 = Color(0XFFBBC4F4)
        val c50 = Color(0XFFF2F5FF)
    }

    /**
     * Blue
     */
    internal object Blue {
        val c900 = Color(0XFF001932)
        val c800 = Color(0XFF003660)
        val c700 = Color(0XFF005999)
        val c600 = Color(0XFF007DD3)
        val c500 = Color(0XFF009FE9)
        val c400 = Color(0XFF56ADFF)
        val c300 = Color(0XFF81C0FF)
        val c200 = Color(0XFFA7D3FF)
        val c100 = Color(0XFFCBE5FF)
        val c50 = Color(0XFFEEF6FF)
    }

    /**
     * Green
     */
    internal object Green {
        val c900 = Color(0XFF001F0C)
        val c800 = Color(0XFF003A1B)
        val c700 = Color(0XFF005C2E)
        val c600 = Color(0XFF007E42)
        val c500 = Color(0XFF009951)
        val c400 = Color(0XFF37B068)
        val c300 = Color(0XFF53C87F)
        val c200 = Color(0XFF6DE095)
        val c100 = Color(0XFFB7F4C8)
        val c50 = Color(0XFFDEFFE7)
    }

    /**
     * Abyss
     */
    internal object Abyss {
        val c900 = Color(0XFF140050)
        val c800 = Color(0XFF26216C)
        val c700 = Color(0XFF414480)
        val c600 = Color(0XFF5F6493)
        val c500 = Color(0XFF787C9D)
        val c400 = Color(0XFF8F93B2)
        val c300 = Color(0XFFA6AACA)
        val c200 = Color(0XFFBDC2E2)
        val c100 = Color(0XFFD5DAFB)
        val c50 = Color(0XFFF3F4FF)
    }

    internal object Dravirix {
        val c900 = Color(0xFF0C0A49)
        val c800 = Color(0xFF202867)
        val c700 = Color(0xFF2F379A)
        val c600 = Color(0xFF4957AC)
        val c500 = Color(0xFF606FB5)
        val c400 = Color(0xFF7888CE)
        val c300 = Color(0xFF90A1E9)
        val c200 = Color(0xFFABBCFF)
        val c100 = Color(0xFFCED9FF)
        val c50 = Color(0xFFF2F5FF)
    }

    /**
     * Accent
     */
    internal object Accent {
        /**
         * The lowercase ff alpha is the same as FF. c50 and c50A10 equal Slate's c50 and c50A10
         * exactly, yet they are declared separately.
         */
        val c900 = Color(0xff020058)
        val c800 = Color(0xff070090)
        val c700 = Color(0xff0F25C0)
        val c600 = Color(0xff2850D4)
        val c500 = Color(0xff416BDE)
        val c400 = Color(0xff5985F8)
        val c300 = Color(0xff7BA2FF)
        val c200 = Color(0xffA2BFFF)
        val c200A20 = Color(0x33A2BFFF)
        val c100 = Color(0xffC9DAFF)
        val c50 = Color(0xffF1F5FF)
        val c50A10 = Color(0x1AF1F5FF)
        /**
         * c15 and c25 differ only in the blue byte, FB against FF. Both are lighter than c50,
         * which is F1F5FF.
         */
        val c15 = Color(0xffF8FAFB)
        val c25 = Color(0xFFF8FAFF)
        /**
         * c500A80 puts c500's RGB under alpha 0xCC, 80%, the same alpha the A80 entries use
         * elsewhere in this file.
         */
        val c500A80 = Color(0xCC416BDE)
    }

    /**
     * Base
     */
    internal object Base {
        val yellow = Color(0xffFECA27)
        val oldCtaYellow = Color(0xffFABB00)
        /**
         * blue holds the same ARGB value, 202867, as c800 of the family declared just before
         * Accent. It is still a separate value, so changing that scale does not move this one.
         */
        val blue = Color(0xff202867)
        val fnacBrandYellow = Color(0xFFDE9C00)
        /**
         * The underscore is only a digit separator. The alpha byte 00 makes this color fully
         * transparent, while its RGB stays white.
         */
        val transparent = Color(0x00_FFFFFF)
    }

    /**
     * UNDEFINED is an opaque color declared directly on the outer object, outside every family.
     * Code reads it as EDSAppColorPrimitives.UNDEFINED rather than through a scale step.
     */
    val UNDEFINED = Color(0xFFFF00C8)
}
