package com.dravirix.moa.core.data

/**
 * An abstraction layer to represent the operating system / platform.
 */
interface Platform {
    /** The name of the platform. */
    val name: String

    /** The type of the platform as an enum. */
    val osType: NativeSystem
}
