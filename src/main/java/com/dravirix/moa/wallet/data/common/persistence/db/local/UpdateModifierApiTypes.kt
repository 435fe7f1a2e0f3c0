/*
 * Names each API whose last modifier is tracked, each with a fixed lowercase string value.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

enum class UpdateModifierApiTypes(val value : String){
    PASS("pass"),
    ORDER("order"),
    MESSAGEHUB("messagehub"),
    MESSAGEHUB_DELETED("messagehubdeleted");
}
