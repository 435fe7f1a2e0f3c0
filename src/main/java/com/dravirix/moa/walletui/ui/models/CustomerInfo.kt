package com.dravirix.moa.walletui.ui.models

/**
 * Customer information.
 */
data class CustomerInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val customerId: String? = null,
) {
    /**
     * Returns the first and last name joined by a space, skipping missing parts.
     */
    fun fullName(): String {
        // Both names missing gives "", and only a last name gives it with no leading space.
        val name = listOfNotNull(firstName, lastName)
            .joinToString(" ")

        return name

    }

    /**
     * True only when all four fields are null, so empty strings still count as present.
     */
    fun isEmpty(): Boolean =
        firstName == null &&
                lastName == null &&
                email == null &&
                customerId == null

}
