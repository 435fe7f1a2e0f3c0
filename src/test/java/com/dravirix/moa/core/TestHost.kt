package com.dravirix.moa.core

import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.delegate.SecurityDelegate
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigDelegate
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry
import com.dravirix.moa.core.api.imagepreloading.ImagePreloadService
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.logging.ScreenIdentifier
import com.dravirix.moa.core.api.oauth.OAuth2Delegate
import com.dravirix.moa.core.api.oauth.OAuthInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowChoreographer

/** What the host app hands the SDKs through DelegateProvider, reduced to what the tests look at. */
class TestHost(private val flags: Map<String, String> = emptyMap()) : DelegateProvider {
    val events = mutableListOf<String>()

    override val oAuthDelegate = object : OAuth2Delegate {
        override suspend fun fetchAuthorizationInfo() = OAuthInfo(null, null, null)
        override fun hasValidLogin() = false
    }

    override fun securityDelegate() = object : SecurityDelegate {
        override val telemetryDataCollectionByAkamai: String? = null
    }

    override fun nativeAnalyticsTracker() = object : NativeAnalyticsTracker {
        override fun logScreen(screenName: String, params: Map<String, Any>?) { events += "screen:$screenName" }
        override fun logEvent(eventName: String, params: Map<String, Any>?) { events += "event:$eventName" }
        override fun setUserProperty(key: String, value: String) {}
    }

    override fun loggingService() = object : LoggingService {
        override fun logClick(text: String) {}
        override fun logExceptionMapping(source: String, msg: String?, throwable: Throwable) {}
        override fun logMessage(text: String) {}
        override fun setUserId(userId: String?) {}
        override fun logScreen(identifier: ScreenIdentifier) {}
    }

    override fun experimentConfigDelegate() = object : ExperimentConfigDelegate {
        override val remoteConfigEntries: Map<String, ExperimentConfigEntry> = flags.mapValues { (_, v) ->
            object : ExperimentConfigEntry {
                override fun asBoolean() = v.toBooleanStrictOrNull()
                override fun asLong() = v.toLongOrNull()
                override fun asDouble() = v.toDoubleOrNull()
                override fun asString() = v
                override fun asJson(): HashMap<String, Any?>? = null
            }
        }
    }

    override fun preloadImageService() = object : ImagePreloadService {
        override fun preloadImages(imageUrls: List<String>) {}
    }
}

/** A local HTTP stand-in on 127.0.0.1: answers a path with the body [answer] gives (404 for null) and records the requests. */
fun localServer(requests: MutableList<String>, answer: (path: String) -> String?): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val bytes = answer(exchange.requestURI.path)?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("ETag", "\"v1\"")
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (bytes != null) it.write(bytes) }
        }
        start()
    }

fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
}

/** For screens that animate for ever: frames only as the test advances the clock. */
fun pauseFrames() {
    ShadowChoreographer.setPaused(true)
    // Compose's main dispatcher outlives the test: a frame it had asked for when the last test ended was dropped
    // with that test's Choreographer, and it asks for no other while it thinks one is pending
    AndroidUiDispatcher::class.java.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }
        .set(AndroidUiDispatcher.Main[ContinuationInterceptor], false)
}

/** The Compose views of all windows: the page's, and the dialogs over it. */
fun composeRoots(): List<RootForTest> {
    val global = WindowManagerGlobal.getInstance()
    val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    return views.mapNotNull { composeRoot(it as View) }
}

private fun composeRoot(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
