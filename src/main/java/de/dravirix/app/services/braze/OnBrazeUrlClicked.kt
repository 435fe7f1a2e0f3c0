/*
 * Single-method callback that receives the Uri of a clicked Braze link, so a lambda can be passed.
 */
package de.dravirix.app.services.braze

import android.net.Uri

fun interface OnBrazeUrlClicked {
    fun onUrlClicked(uri: Uri)
}
