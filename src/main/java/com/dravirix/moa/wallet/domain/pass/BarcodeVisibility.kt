/*
 * Says whether a pass barcode is shown, or kept hidden until the event.
 */
package com.dravirix.moa.wallet.domain.pass

enum class BarcodeVisibility { VISIBLE, NOT_VISIBLE_BEFORE_EVENT }
