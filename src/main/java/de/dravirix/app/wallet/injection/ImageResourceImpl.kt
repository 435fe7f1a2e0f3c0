package de.dravirix.app.wallet.injection

import android.annotation.SuppressLint
import android.content.Context

import com.dravirix.moa.android.core.connect.locale.LocaleProvider

import de.dravirix.app.R
import de.dravirix.app.utils.Log

/**
 * Class to get the image resource for the current UI locale.
 */
class ImageResourceImpl(
    private val localeProvider: LocaleProvider,
    private val androidContext: Context,
) : ImageResource {

    var tag = "ImageResourceImpl"

    /**
     * Function to get the image resource for the current UI locale.
     * Falls back to R.drawable.ic_faq when no matching drawable exists.
     *
     * @param name resource name.
     */
    @SuppressLint("DiscouragedApi")
    override fun getResourceFromNameWithLocale(name: String): Int {
        // example name = "bottom_right_corner"
        val resourceName = "${name}_${localeProvider.uiLocale.language}" // R.drawable."bottom_right_corner_en"
        // getIdentifier returns 0 when no drawable has that name, e.g. "bottom_right_corner_fr"
        // when only the "_en" variant exists.
        val id = androidContext.resources.getIdentifier(
            resourceName,
            "drawable",
            androidContext.packageName,
        )
        // Any non-positive id counts as missing, so callers always receive a usable drawable id.
        if (id < 1) {
            Log.e(tag, "getResourceFromName '$resourceName' not found")
            // Fallback keeps the UI rendering instead of failing on a missing locale variant.
            return R.drawable.ic_faq
        }
        return id
    }
}
