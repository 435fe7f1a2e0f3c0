/*
 * Lists app flavors, each paired with its build type prefix.
 */
package com.dravirix.moa.android.core.connect.flavor

enum class FlavorType(val buildTypePrefix: String) {
    DRAVIRIX(buildTypePrefix = ""),
    FNAC(buildTypePrefix = "fnac"),
}
