/*
 * Holds one process-wide mutable test-mode flag, false until set.
 */
package com.dravirix.moa.core.data

object KoinCoreDataModulesSettings {
    var isTestMode: Boolean = false
}
