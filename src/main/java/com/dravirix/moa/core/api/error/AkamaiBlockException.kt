/*
 * Exception for a request blocked by Akamai, carrying the HTTP status, URL, info and reference,
 * which the message lists in the order status, reference, URL, info.
 */
package com.dravirix.moa.core.api.error

public class AkamaiBlockException(
    public val httpStatus: Int,
    public val url: String,
    public val info: String,
    public val reference: String,
) : Exception(
    "AkamaiBlockException( " +
            "httpStatus=$httpStatus, " +
            "reference=$reference, " +
            "url=$url, " +
            "info=$info)"
) {
    public companion object {
        public const val AKAMAI_BLOCK_HEADER: String = "x-ak-ref"
    }
}
