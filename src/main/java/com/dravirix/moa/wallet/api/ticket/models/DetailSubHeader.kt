/*
 * Title and subtitle are required; the plural sub-header and its quantity are optional and default
 * to null.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class DetailSubHeader(
    val title: TextResourceEnum,
    val subHeader: PluralResourceEnum? = null,
    val quantity: Int? = null,
    val subTitle: TextResourceEnum
)
