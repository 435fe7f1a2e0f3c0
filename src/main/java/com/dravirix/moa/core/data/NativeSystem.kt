package com.dravirix.moa.core.data

/**
 * Enum to represent the available os-types (android / ios).
 */
enum class NativeSystem(var osName: String) {
    /**
     * osName is a var, so anything can change it and the change is seen app-wide.
     */
    ANDROID("Android"),
    IOS("iOS"),
}
