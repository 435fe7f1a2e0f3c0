/*
 * Carries device and OS details that artist and venue link lookups take.
 */
package com.dravirix.moa.core.api.config.models

data class DeviceSystemInfo(val system: String, val osVersion: String, val apiVersion: String, val deviceId: String)
