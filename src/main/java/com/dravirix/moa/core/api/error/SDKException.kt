package com.dravirix.moa.core.api.error

/**
 * Base SDK exception.
 */
abstract class SDKException : Exception()
