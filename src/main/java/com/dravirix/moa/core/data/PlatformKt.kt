/*
 * Builds a new AndroidPlatform on each call; nothing is cached.
 */
package com.dravirix.moa.core.data

fun getPlatform(): Platform = AndroidPlatform()
