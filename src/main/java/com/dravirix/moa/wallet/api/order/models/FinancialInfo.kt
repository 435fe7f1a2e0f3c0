/*
 * Ten constants; each carries an integer value from 1 to 10, matching its position.
 */
package com.dravirix.moa.wallet.api.order.models

enum class FinancialInfo(val value: Int) {
    INFO_1(1),
    INFO_2(2),
    INFO_3(3),
    INFO_4(4),
    INFO_5(5),
    INFO_6(6),
    INFO_7(7),
    INFO_8(8),
    INFO_9(9),
    INFO_10(10);
}
