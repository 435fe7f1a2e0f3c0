/*
 * Shows a consent web view in a dialog that fills the window over the given Activity, placed by
 * ConsentLayerUIConfig as a bottom half, a top half, a custom gravity and size, or full screen.
 * show() checks the activity and closes any earlier dialog. It then sets up the window's size,
 * background and system bars, and has setupContainer size, constrain, pad and round the container
 * from WebViewContainer. The dialog field is the only state that show, dismiss and isShowing
 * share, and it is set only after the dialog has shown without error. After a successful show the
 * class observes the activity's lifecycle, so the dialog is dismissed when the activity is
 * destroyed.
 */
package net.consentmanager.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ConsentLayerDialog internal constructor(
    private val activity: Activity,
    private val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {

    /**
     * A null radii means no rounding; isUniform lets the background use one cornerRadius instead
     * of the eight-value array.
     */
    private data class CornerConfig(val radii: FloatArray?, val isUniform: Boolean)

    /**
     * Holds the dialog only while it is shown; it stays null when nothing is shown or show()
     * failed.
     */
    private var dialog: Dialog? = null

    fun show() {
        // Validate Activity state before showing
        if (activity.isDestroyed || activity.isFinishing) {
            Log.w("ConsentLayerDialog", "Cannot show dialog: Activity is not valid")
            return
        }

        // Closes a dialog left from an earlier show() and removes this observer, so repeated calls
        // never stack two dialogs.
        dismiss()

        try {
            val dlg = dialogFactory.createDialog(activity)
            val rootLayout = createRootLayout()
            dlg.setContentView(rootLayout)

            // When false, back presses and taps outside the content do not close the dialog.
            dlg.setCancelable(config.isCancelable)

            // If the dialog has no window, all window setup and the container placement are
            // skipped, so the root layout is shown empty.
            dlg.window?.apply {
                // The window covers the whole screen, so the container's position comes from its
                // constraints inside the root layout rather than from the window size.
                setLayout(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
                // This transparent background is a default that applyBackgroundStyle replaces on
                // the next line.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                applyBackgroundStyle(this)

                val controller = WindowCompat.getInsetsController(this, decorView)

                if (config.showSystemBars) {
                    // System bars should be visible - clear edge-to-edge
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and above, content is laid out inside the system bars rather
                        // than under them.
                        @Suppress("DEPRECATION")
                        WindowCompat.setDecorFitsSystemWindows(this, true)
                    }

                    // Apply custom colors if specified
                    config.statusBarColor?.let { statusBarColor = it }
                    config.navigationBarColor?.let { navigationBarColor = it }

                    // Show system bars
                    controller?.show(WindowInsetsCompat.Type.systemBars())

                    // Bars stay visible and respond to normal touches.
                    controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
                } else {
                    // Edge-to-edge configuration
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Control based on safe area preference
                        WindowCompat.setDecorFitsSystemWindows(this, config.respectsSafeArea)
                    }

                    // Apply custom colors if specified
                    config.statusBarColor?.let { statusBarColor = it }
                    // Only a fully transparent navigation bar color hides the bar, and a swipe
                    // brings it back for a while.
                    config.navigationBarColor?.let { color ->
                        navigationBarColor = color
                        // If navigation bar should be hidden (transparent), hide it from the start
                        if (color == Color.TRANSPARENT) {
                            controller?.hide(WindowInsetsCompat.Type.navigationBars())
                            controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        }
                    }
                }

                // Set gravity based on position
                when {
                    // The half-screen positions are matched before the custom check, and any other
                    // position falls through to full screen.
                    config.position == ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                        setGravity(Gravity.BOTTOM)
                        setupContainer(rootLayout)
                    }
                    config.position == ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                        setGravity(Gravity.TOP)
                        setupContainer(rootLayout, isTop = true)
                    }
                    // A position counts as custom only by its numeric value, and then its own
                    // gravity, width and height are used.
                    isCustomPosition(config.position) -> {
                        // Custom Position - use provided gravity
                        setGravity(config.position.gravity)
                        setupContainer(rootLayout, isCustom = true)
                    }
                    else -> {
                        setGravity(Gravity.CENTER)
                        setupContainer(rootLayout, isFullScreen = true)
                    }
                }
            }

            dlg.setOnDismissListener {
                Log.d("CMPConsentLayerDialog", "Dialog dismissed")
            }
            // The field is assigned only after show() returns, so a throw leaves it null and
            // isShowing() false.
            dlg.show()
            this.dialog = dlg
        } catch (e: android.view.WindowManager.BadTokenException) {
            // Activity window token is invalid - cleanup and log
            Log.e("ConsentLayerDialog", "Failed to show dialog: Invalid window token", e)
            // Thrown when the activity's window token is no longer valid, even though the activity
            // passed the earlier check.
            this.dialog = null
            return
        } catch (e: Exception) {
            // Unexpected error - log for debugging
            Log.e("ConsentLayerDialog", "Failed to show dialog", e)
            this.dialog = null
            return
        }

        // The observer is added only on the success path, and only when the activity is a
        // LifecycleOwner.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * A generated id gives the root a unique view id for ConstraintLayout.
     */
    private fun createRootLayout(): ConstraintLayout {
        return ConstraintLayout(activity).apply {
            layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = android.view.View.generateViewId()
        }
    }

    /**
     * Rounds only when radii is non-null; the fill color matches the one passed to
     * createContainer.
     */
    private fun createContainerBackground(cornerConfig: CornerConfig): GradientDrawable {
        return GradientDrawable().apply {
            cornerConfig.radii?.let { radii ->
                if (cornerConfig.isUniform) {
                    // We know all radii are equal to config.cornerRadius when isUniform is true
                    cornerRadius = config.cornerRadius
                } else {
                    cornerRadii = radii
                }
            }
            setColor(config.containerBackgroundColor)
        }
    }

    /**
     * GradientDrawable takes radii as x,y pairs for top-left, top-right, bottom-right and
     * bottom-left. With radius 16 and a bottom half screen, the result is [16,16,16,16,0,0,0,0]:
     * only the top corners are rounded, and isUniform is false.
     */
    private fun resolveCornerConfig(
        isTop: Boolean,
        isFullScreen: Boolean,
        isCustom: Boolean
    ): CornerConfig {
        val radius = config.cornerRadius
        // A radius of zero or less turns off rounding for every position.
        if (radius <= 0f) {
            return CornerConfig(null, isUniform = true)
        }

        val radii = when {
            // Gravity is compared for exact equality, so a combined value such as TOP or'd with
            // CENTER_HORIZONTAL rounds all four corners.
            isCustom -> when (config.position.gravity) {
                Gravity.TOP -> floatArrayOf(
                    0f, 0f, 0f, 0f,
                    radius, radius, radius, radius
                )
                Gravity.BOTTOM -> floatArrayOf(
                    radius, radius, radius, radius,
                    0f, 0f, 0f, 0f
                )
                else -> FloatArray(8) { radius }
            }
            isFullScreen -> FloatArray(8) { radius }
            isTop -> floatArrayOf(
                0f, 0f, 0f, 0f,
                radius, radius, radius, radius
            )
            else -> floatArrayOf(
                radius, radius, radius, radius,
                0f, 0f, 0f, 0f
            )
        }

        // This is true only when all eight values equal the radius, as with full screen or
        // centered custom placement.
        val isUniform = radii.all { it == radius }
        return CornerConfig(radii, isUniform)
    }

    /**
     * Each side's padding is the larger of the system-bar and display-cutout insets; for example,
     * a 63 px status bar and an 80 px cutout give 80 px of top padding.
     */
    private fun ViewGroup.applySafeAreaInsets(insets: WindowInsetsCompat, navigationBarHidden: Boolean = false) {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val left = Math.max(systemBars.left, displayCutout.left)
        val top = Math.max(systemBars.top, displayCutout.top)
        val right = Math.max(systemBars.right, displayCutout.right)
        // getInsets reports hidden bars as zero, so with the bar hidden the system gesture inset
        // keeps content out of the swipe area.
        val bottom = if (navigationBarHidden) {
            val systemGestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            Math.max(systemGestures.bottom, displayCutout.bottom)
        } else {
            Math.max(systemBars.bottom, displayCutout.bottom)
        }

        setPadding(left, top, right, bottom)
    }

    /**
     * Only one of isTop, isFullScreen or isCustom is set by show(); with none set, the container
     * is a bottom half.
     */
    private fun setupContainer(
        rootLayout: ConstraintLayout,
        isTop: Boolean = false,
        isFullScreen: Boolean = false,
        isCustom: Boolean = false,
    ) {
        val container = webViewContainer.createContainer(activity, config.containerBackgroundColor)

        // Corner radius
        val cornerConfig = resolveCornerConfig(isTop, isFullScreen, isCustom)

        if (isCustom) {
            // Custom position
            val width = config.position.width.takeIf { it > 0 } ?: ConstraintLayout.LayoutParams.MATCH_PARENT
            // A width or height of zero or less falls back to MATCH_PARENT.
            val height = config.position.height.takeIf { it > 0 } ?: ConstraintLayout.LayoutParams.MATCH_PARENT
            val gravity = config.position.gravity

            // Top and bottom gravity pin only that edge, and any other gravity is centered between
            // both edges.
            val params = ConstraintLayout.LayoutParams(width, height).apply {
                when (gravity) {
                    Gravity.TOP -> {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    Gravity.BOTTOM -> {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    else -> {
                        // Center - constrain to both top and bottom of the parent
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
                // Constraining start and end to the parent centers a narrower custom container
                // horizontally.
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            container.layoutParams = params

            // Setup Safe Area for Custom
            if (config.respectsSafeArea) {
                val hideNavigationBar = !config.showSystemBars
                // The insets are returned unconsumed, so child views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(container) { view, windowInsets ->
                    (view as ViewGroup).applySafeAreaInsets(windowInsets, hideNavigationBar)
                    windowInsets
                }
                // This asks for insets to be dispatched now, so the padding is applied without
                // waiting for a later inset change.
                ViewCompat.requestApplyInsets(container)
            }
        } else if (isFullScreen) {
            val params = ConstraintLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            container.layoutParams = params

            // Setup Safe Area
            if (config.respectsSafeArea) {
                val hideNavigationBar = !config.showSystemBars
                ViewCompat.setOnApplyWindowInsetsListener(container) { view, windowInsets ->
                    (view as ViewGroup).applySafeAreaInsets(windowInsets, hideNavigationBar)
                    windowInsets
                }
                ViewCompat.requestApplyInsets(container)
            }
        } else {
            // Calculate half height
            val halfHeight = activity.resources.displayMetrics.heightPixels / 2

            // The height is half the display height in pixels; for example, 2400 gives 1200, and
            // the width fills the parent.
            val params = ConstraintLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                halfHeight
            ).apply {
                // The top half pins its top edge and the bottom half pins its bottom edge.
                if (isTop) {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }

                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            container.layoutParams = params

            // Setup Safe Area
            if (config.respectsSafeArea) {
                val hideNavigationBar = !config.showSystemBars
                ViewCompat.setOnApplyWindowInsetsListener(container) { view, windowInsets ->
                    (view as ViewGroup).applySafeAreaInsets(windowInsets, hideNavigationBar)
                    windowInsets
                }
                ViewCompat.requestApplyInsets(container)
            }
        }

        // The background and the container's own corner radii come from the same CornerConfig, so
        // both match.
        container.background = createContainerBackground(cornerConfig)
        container.elevation = CONTAINER_ELEVATION
        container.setCornerRadii(cornerConfig.radii)

        // Adding the container only after all its params are set means it is laid out once with
        // its final constraints.
        rootLayout.addView(container)
    }

    /**
     * Called after the window's transparent default, so the chosen style decides what shows around
     * the container.
     */
    private fun applyBackgroundStyle(window: android.view.Window) {
        when (val style = config.backgroundStyle) {
            is ConsentLayerUIConfig.BackgroundStyle.Dimmed -> {
                // The alpha fraction is scaled to 0 to 255 and truncated, and the color's own
                // alpha is replaced; for example, 0.5 gives 127.
                val dimColor = Color.argb(
                    (style.alpha * 255).toInt(),
                    Color.red(style.color),
                    Color.green(style.color),
                    Color.blue(style.color)
                )
                window.setBackgroundDrawable(ColorDrawable(dimColor))
            }
            is ConsentLayerUIConfig.BackgroundStyle.Solid -> {
                window.setBackgroundDrawable(ColorDrawable(style.color))
            }
            is ConsentLayerUIConfig.BackgroundStyle.None -> {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * This can be called when nothing is shown: the calls are null-safe, and removing an observer
     * that was never added has no effect.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null

        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Returns false when no dialog is held, even if one was created and failed to show.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * Dismissing when the activity is destroyed keeps the dialog from outliving its window.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    companion object {
        /**
         * Used as a view elevation, which is in pixels.
         */
        private const val CONTAINER_ELEVATION = 8f
        private const val CUSTOM_POSITION_VALUE = 3

        /**
         * This matches on the position's value field alone, not on its other properties.
         */
        private fun isCustomPosition(position: ConsentLayerUIConfig.Position): Boolean {
            return position.value == CUSTOM_POSITION_VALUE
        }
    }
}
