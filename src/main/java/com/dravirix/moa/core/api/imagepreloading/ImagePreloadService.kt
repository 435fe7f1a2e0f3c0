/*
 * Contract for preloading images from a list of URLs.
 */
package com.dravirix.moa.core.api.imagepreloading

interface ImagePreloadService {
    fun preloadImages(imageUrls: List<String>)
}
