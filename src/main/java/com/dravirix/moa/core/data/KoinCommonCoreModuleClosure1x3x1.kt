/*
 * Function object that returns the key-value store path on each call.
 */
package com.dravirix.moa.core.data

import com.dravirix.moa.core.data.common.persistence.keyvalue.keyValueStorePath

internal object KoinCommonCoreModuleClosure1x3x1 : () -> String {
    override fun invoke(): String = keyValueStorePath()
}
