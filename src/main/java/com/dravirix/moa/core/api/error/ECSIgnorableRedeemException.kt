package com.dravirix.moa.core.api.error

/**
 * Marker interface for ignorable redeem exceptions.
 */
internal interface ECSIgnorableRedeemException
