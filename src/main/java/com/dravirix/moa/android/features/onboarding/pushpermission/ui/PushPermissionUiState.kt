/*
 * Holds the push-permission screen's state: permission flags, whether the legacy consent dialog
 * shows, and three one-time requests that default to Consumed, so nothing starts pending.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent

internal data class PushPermissionUiState(
  val isPermissionRequired: Boolean = false,
  val isPermissionGranted: Boolean = false,
  val showLegacyConsentDialog: Boolean = false,
  val onRequestPermission: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
  val onOpenSystemSettings: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
  val onContinue: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
)
