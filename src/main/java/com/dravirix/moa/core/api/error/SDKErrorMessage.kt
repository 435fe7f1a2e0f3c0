/*
 * Empty marker type that error cases use as their errorMessage.
 */
package com.dravirix.moa.core.api.error

interface SDKErrorMessage
