/*
 * Converts a stored order row into the Order domain model. Its ISO date text is parsed into an
 * Instant, and the stored payment and financial codes are matched to enum entries by their value.
 */
package com.dravirix.moa.wallet.data.order

import com.dravirix.moa.core.data.common.persistence.wallet.orderticket.ISODateTimeConverter
import com.dravirix.moa.core.data.wallet.OrderSQL
import com.dravirix.moa.wallet.api.order.models.FinancialInfo
import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.api.order.models.OrderPaymentState

/**
 * A null paymentState or financialState gives a null field, and so does a code that matches no
 * entry; financialState is converted with toInt before matching.
 */
fun OrderSQL.toDomainModel(): Order =
    Order(
        orderId = this.orderNumber,
        orderDate = ISODateTimeConverter.parseISODateTimeToInstant(this.orderDate),
        ticketQuantity = this.ticketsNumber.toInt(),
        orderPrice = this.priceFormatted,
        paymentState = this.paymentState?.let { ps ->
            OrderPaymentState.entries.firstOrNull { it.value == ps }
        },
        financialInfo = this.financialState?.let { fs ->
            val value = fs.toInt()
            // A failed lookup yields no financial info instead of an error.
            runCatching {
                // Entries are scanned in declaration order, so if two entries share a value, the
                // first one wins.
                FinancialInfo.entries.firstOrNull { it.value == value }
            }.getOrNull()
        },
        fanSaleUrlPathSeatBase = this.fansaleUrlPathSeatBase
    )
