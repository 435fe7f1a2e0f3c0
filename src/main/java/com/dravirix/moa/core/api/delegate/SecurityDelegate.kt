/*
 * Supplies an optional telemetry data string, which is null when none is available.
 */
package com.dravirix.moa.core.api.delegate

public interface SecurityDelegate {
    public val telemetryDataCollectionByAkamai: String?
}
