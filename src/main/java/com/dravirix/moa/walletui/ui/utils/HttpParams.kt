/*
 * Parses the text after a URL's first '?' into a name-to-value map without decoding; a later
 * duplicate name overwrites an earlier one.
 */
package com.dravirix.moa.walletui.ui.utils

fun getParametersMap(url: String): MutableMap<String, Any>? {
    val i = url.indexOf("?") + 1
    if (i < 0 && i > url.length) return null

    val query = url.substring(i)

    val params: MutableMap<String, Any> = HashMap()
    for (s in query.split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
        if (s.contains("=")) {
            val ss = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // 'a=b=c' splits into three parts and 'a=' into one (the trailing empty value is
            // dropped), so both are skipped.
            if (ss.size == 2)
                params[ss[0]] = ss[1]
        }
    }
    return params
}
