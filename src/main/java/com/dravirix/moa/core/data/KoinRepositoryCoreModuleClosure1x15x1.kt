/*
 * User agent provider that always returns the fixed string "UnitTest-UserAgent".
 */
package com.dravirix.moa.core.data

import com.dravirix.moa.core.data.common.network.UserAgentProvider

class KoinRepositoryCoreModuleClosure1x15x1 internal constructor() : UserAgentProvider {
    override fun provideUserAgent(): String = "UnitTest-UserAgent"
}
