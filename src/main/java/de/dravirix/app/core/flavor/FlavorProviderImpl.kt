/*
 * Reports the app flavor by checking whether a fixed lowercase string starts with one flavor's
 * build-type prefix, and returns the other flavor otherwise.
 */
package de.dravirix.app.core.flavor

import com.dravirix.moa.android.core.connect.flavor.FlavorProvider
import com.dravirix.moa.android.core.connect.flavor.FlavorType
import java.util.Locale

class FlavorProviderImpl : FlavorProvider {
    override val flavorType: FlavorType
        get() = if ("ticketone".lowercase(Locale.US).startsWith(FlavorType.FNAC.buildTypePrefix)) FlavorType.FNAC
        else FlavorType.DRAVIRIX
}
