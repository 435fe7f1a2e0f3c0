/*
 * Builds a plain-text send intent from a title, optional extra text and a link, then wraps it in a
 * system chooser that carries the same title.
 */
package com.dravirix.moa.walletui.ui.utils

import android.content.Intent

fun createChooserShareIntent(title: String, extraText: String? = null, url: String): Intent? {
    return try {
        val intent = createShareIntent(title, extraText, url)
        val shareIntent = Intent.createChooser(intent, title)
        shareIntent
    } catch (e: Throwable) {
        Log.e(
            "createChooserShareIntent",
            "createChooserShareIntent $title",
            e
        )
        null
    }
}

private fun createShareIntent(text: String, extraText: String?, link: String): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(
        Intent.EXTRA_TEXT,
        listOfNotNull(extraText, link).joinToString(separator = "\n\n")
    )
    intent.putExtra(Intent.EXTRA_SUBJECT, text)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
}
