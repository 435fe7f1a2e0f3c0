/*
 * Typed views of one experiment config value, where every accessor may return null.
 */
package com.dravirix.moa.core.api.experiment.config

interface ExperimentConfigEntry {
    fun asBoolean(): Boolean?
    fun asLong(): Long?
    fun asDouble(): Double?
    fun asString(): String?
    fun asJson(): HashMap<String, Any?>?
}
