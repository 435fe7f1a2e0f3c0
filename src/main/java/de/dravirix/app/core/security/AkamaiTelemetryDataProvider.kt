/*
 * Implements SecurityDelegate by calling CYFMonitor.getSensorData() on every read of the property,
 * so no value is cached between reads.
 */
package de.dravirix.app.core.security

import com.akamai.botman.CYFMonitor
import com.dravirix.moa.core.api.delegate.SecurityDelegate

/**
 * Akamai Bot Protection — telemetry data collection.
 */
class AkamaiTelemetryDataProvider : SecurityDelegate {

    override val telemetryDataCollectionByAkamai: String get() = CYFMonitor.getSensorData()
}
