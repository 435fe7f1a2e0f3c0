/*
 * Declares one accessor for each delegate the SDK uses: OAuth, security, analytics tracking,
 * logging, experiment configuration and image preloading. OAuth is a property, while the other
 * five are functions, so each implementation decides whether a call returns a shared instance or a
 * new one.
 */
package com.dravirix.moa.core.api.delegate

import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigDelegate
import com.dravirix.moa.core.api.imagepreloading.ImagePreloadService
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.oauth.OAuth2Delegate

/**
 * Gives access to the platform-created delegates used by the SDK.
 */
public interface DelegateProvider {
    public val oAuthDelegate: OAuth2Delegate
    public fun securityDelegate(): SecurityDelegate
    public fun nativeAnalyticsTracker(): NativeAnalyticsTracker
    public fun loggingService(): LoggingService
    public fun experimentConfigDelegate(): ExperimentConfigDelegate
    public fun preloadImageService(): ImagePreloadService
}
