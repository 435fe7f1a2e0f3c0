/*
 * Serializable kinds of profile object, from artists and places to product and category levels,
 * with string-based encode and decode helpers.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileObjectTypeDTO(val value: String){
    ARTIST("ARTIST"),
    PLACE("PLACE"),
    AREA("AREA"),
    PRODUCT("PRODUCT"),
    PRODUCTGROUP("PRODUCTGROUP"),
    CATEGORY("CATEGORY"),
    SUBCATEGORY("SUBCATEGORY");
    
    override fun toString(): String {
        return value
    }
    
    companion object {
        fun encode(data: Any?): String? = if (data is UserProfileObjectTypeDTO) data.toString() else null        
        /**
         * The first case-insensitive match in declaration order wins, and an unmatched value such
         * as "venue" returns null.
         */
        fun decode(data: Any?): UserProfileObjectTypeDTO? = data?.let{entries.find { data == it || data.toString().lowercase() == it.toString().lowercase() }
    }
}

}
