/*
 * Suspending check of whether notification permission is currently granted.
 */
package com.dravirix.moa.shared.features.onboarding.domain.notification

interface NotificationPermissionChecker {
    suspend fun isGranted(): Boolean
}
