/*
 * Holds an experiment name and variant, both lowercased with the US locale when constructed.
 */
package de.dravirix.app.services.abtest

import java.util.Locale

data class ABExperiment(var name: String, var variant: String) {
    init {
        name = name.lowercase(Locale.US)
        variant = variant.lowercase(Locale.US)
    }
}
