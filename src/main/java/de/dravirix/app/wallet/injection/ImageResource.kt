package de.dravirix.app.wallet.injection

/**
 * Interface for image resources.
 */
interface ImageResource {

    /**
     * Function to get the image resource for the current UI locale.
     *
     * @param name resource name.
     */
    fun getResourceFromNameWithLocale(name: String): Int
}
