package de.dravirix.app

import kotlin.jvm.Volatile

// Holds whether the application process is currently in the foreground.
object AppVisibility {
    @Volatile var isInForeground: Boolean = false
}
