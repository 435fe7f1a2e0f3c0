package com.dravirix.moa.core.api.error

/**
 * Marks exception types that should not be retried.
 */
interface NonRetriableException
