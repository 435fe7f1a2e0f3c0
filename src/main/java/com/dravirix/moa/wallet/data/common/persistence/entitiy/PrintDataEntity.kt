package com.dravirix.moa.wallet.data.common.persistence.entitiy

import com.dravirix.moa.wallet.api.ticket.models.TicketPrintColors
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be missing from the serialized data and then decode as null.
 */
@Serializable
data class PrintDataEntity(
    val entrance: String?,
    val area: String?,
    val row: String?,
    val seat: String?,
    val seatInfo: String?,
    val sector: String?,
    val table: String?,
    val stand: String?,
    val access: String?,
    val printTitle: String?,
    val additionalTitle1: String?,
    val additionalTitle2: String?,
    val eventDateTime: String?,
    var primaryColor: String?,
    var secondaryColor: String?,
    var backgroundColor: String?,
    val auxiliary: List<PrintAuxiliaryDataEntity>?,
    val barcode: String? = null,
    val admissionInfo: String? = null,
    val admissionTimePeriod: String? = null,
    val personalizationData: String? = null,
    val additionalSeatInfo: String? = null
) {
    fun toDomainModel(): TicketPrintData {
        // A null auxiliary list gives two empty lists, so both domain lists end up empty rather
        // than null.
        val (firstList, secondList) = auxiliary?.splitTicketData() ?: (emptyList<PrintAuxiliaryDataEntity>() to emptyList())
        return TicketPrintData(
            entrance = entrance,
            area = area,
            row = row,
            seat = seat,
            seatInfo = seatInfo,
            sector = sector,
            table = this.table,
            stand = stand,
            access = access,
            printTitle = printTitle,
            additionalTitle1 = additionalTitle1,
            additionalTitle2 = additionalTitle2,
            eventDateTime = eventDateTime,
            colors = TicketPrintColors(
                primaryColor,
                secondaryColor,
                backgroundColor
            ),
            auxiliary = firstList.map { it.toDomainMapper() },
            expandableAuxiliary = secondList.map { it.toDomainMapper() },
            barcode = barcode,
            admissionInfo = admissionInfo,
            admissionTimePeriod = admissionTimePeriod,
            personalizationData = personalizationData,
            additionalSeatInfo = additionalSeatInfo
        )
    }

    // Splits the entries at the "#SECOND_PART" marker entry; the marker itself is left out of both parts.
    fun List<PrintAuxiliaryDataEntity>.splitTicketData(): Pair<List<PrintAuxiliaryDataEntity>, List<PrintAuxiliaryDataEntity>> {
        // Only the first marker counts, so any later marker stays inside the second part.
        val delimiterIndex = this.indexOfFirst { it.labelText == "#SECOND_PART" }
        return if (delimiterIndex == -1) {
            // With no marker, every entry goes to the main list and the expandable list is empty.
            this to emptyList()
        } else {
            val left = this.subList(0, delimiterIndex)
            // For [A, marker, B, C], the marker index is 1, so left is [A] and right is [B, C]; a
            // trailing marker gives an empty right part.
            val right = this.subList(delimiterIndex + 1, this.size)
            left to right
        }
    }
}
