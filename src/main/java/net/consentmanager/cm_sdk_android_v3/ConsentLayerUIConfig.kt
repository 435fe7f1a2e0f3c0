/*
 * Holds the display settings for the consent layer dialog: where it sits, what is drawn behind it,
 * corner rounding, system bar colors and the dialog theme. Every property is a read-only val.
 * @JvmOverloads and default values let Java callers pass only leading arguments. The backdrop is
 * one of three BackgroundStyle variants, and placement is one of three fixed Position instances or
 * one made by custom().
 */
package net.consentmanager.cm_sdk_android_v3

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.Px
import androidx.annotation.StyleRes

/**
 * With no arguments this gives a full-screen layer over black dimmed to half opacity, a white
 * container and no corner rounding.
 */
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.Dimmed(Color.BLACK, 0.5f),
    @Px val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false,
    @ColorInt val navigationBarColor: Int? = null,
    @ColorInt val statusBarColor: Int? = null,
    @ColorInt val containerBackgroundColor: Int = Color.WHITE,
    @StyleRes val dialogThemeResId: Int? = null,
    /** If true, status bar and navigation bar remain visible while dialog is shown. Default: false. */
    val showSystemBars: Boolean = false
) {
    /**
     * Because the class is sealed, a when over it can cover None, Solid and Dimmed without an else
     * branch.
     */
    sealed class BackgroundStyle {
        object None : BackgroundStyle()
        class Solid(@JvmField @ColorInt val color: Int) : BackgroundStyle()
        class Dimmed(@JvmField @ColorInt val color: Int, @JvmField @FloatRange(from = 0.0, to = 1.0) val alpha: Float) : BackgroundStyle()

        companion object {
            @JvmStatic
            fun dimmed(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): BackgroundStyle = Dimmed(color, alpha)

            @JvmStatic
            fun solid(@ColorInt color: Int): BackgroundStyle = Solid(color)

            @JvmStatic
            fun none(): BackgroundStyle = None
        }
    }

    /**
     * The constructor is private, so instances come only from the three constants and custom().
     * The value field tells them apart: 0, 1, 2 for the constants and 3 for custom. The constants
     * keep width and height at 0 and gravity at CENTER.
     */
    class Position private constructor(
        val value: Int,
        val width: Int = 0,
        val height: Int = 0,
        val gravity: Int = Gravity.CENTER
    ) {
        companion object {
            @JvmField
            val FULL_SCREEN = Position(0)
            @JvmField
            val HALF_SCREEN_TOP = Position(1)
            @JvmField
            val HALF_SCREEN_BOTTOM = Position(2)

            /**
             * For example, custom(800, 600) gives value 3, width 800, height 600 and CENTER
             * gravity.
             */
            @JvmStatic
            @JvmOverloads
            fun custom(width: Int, height: Int, gravity: Int = Gravity.CENTER): Position =
                Position(3, width, height, gravity)
        }
    }
}
