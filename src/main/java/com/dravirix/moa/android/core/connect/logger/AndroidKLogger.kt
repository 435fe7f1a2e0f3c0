/*
 * Sends lazily built messages under one tag to an AndroidLogger that is looked up in Koin on every
 * call, without caching. If the lookup throws, as when Koin is not started or has no binding, a
 * Kermit-backed FallbackLogger with the same tag is used instead.
 */
package com.dravirix.moa.android.core.connect.logger

import org.koin.core.annotation.KoinInternalApi
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class AndroidKLogger(
    private val tag: String,
) : KoinComponent {
    /**
     * The tag is the simple name of the given object's runtime class, or the default when that
     * text is blank.
     */
    constructor(clazz: Any) : this(
        tag = clazz::class.simpleName
            .toString()
            .takeIf { it.isNotBlank() }
            ?: "AndroidKLogger"
    )

    @OptIn(KoinInternalApi::class)
    private fun getLogger() = runCatching {
        val koinComponent = this

        return@runCatching if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }.get<AndroidLogger>()
    }.getOrElse {
        // Resets Kermit's global log writers each time the fallback is taken.
        Logger.setLogWriters(CommonWriter())
        return@getOrElse FallbackLogger(
            tag = tag,
        )
    }

    fun d(message: () -> String) {
        getLogger().d(tag, message)
    }

    fun i(message: () -> String) {
        getLogger().i(tag, message)
    }

    fun w(throwable: Throwable? = null, message: () -> String) {
        getLogger().w(tag, throwable, message)
    }

    fun e(ex: Throwable? = null, message: () -> String) {
        getLogger().e(tag, ex, message)
    }

    fun e(message: () -> String, ex: Throwable? = null) {
        getLogger().e(tag, ex, message)
    }
}
