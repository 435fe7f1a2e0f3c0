/*
 * Renders HTML lists as bulleted or numbered paragraphs in text built by Android's Html parser.
 * The companion function first renames ol, ul and li to custom tags, so the parser passes them to
 * handleTag. A counter, saved on a stack for nested lists, picks the marker an item gets when it
 * opens. When the item closes, a zero-width mark at its start becomes a hanging margin up to the
 * text's end.
 */
package com.dravirix.moa.walletui.ui.common.html

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

@Suppress("TooManyFunctions")
class WalletHTMLTagHandler : Html.TagHandler {
	/**
	 * Zero means the current list is bulleted; otherwise it holds the number the next item will
	 * print.
	 */
	private var counter = 0
	private val counters = mutableListOf<Int>()
	private val ulIndent: Int
	private val olIndent: Int

	constructor() {
		// Fixed pixel widths, used when no font is given to measure the markers with.
		ulIndent = 16
		olIndent = 16
	}

	constructor(typeface: Typeface, textSize: Float) {
		ulIndent = calculateUlIndent(typeface, textSize)
		olIndent = calculateOlIndent(typeface, textSize)
	}

	@Suppress("CyclomaticComplexMethod")
	override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
		// An opening list tag starts a fresh counter and a closing one restores the counter of the
		// enclosing list, so items after a nested list keep the outer list's numbering.
		if (tag.equals(UL_HANDLER_TAG, ignoreCase = true)) {
			handleP(output)
			counter = nextCounter(opening, 0)
		} else if (tag.equals(OL_HANDLER_TAG, ignoreCase = true)) {
			handleP(output)
			counter = nextCounter(opening, 1)
		} else if (tag.equals(LI_HANDLER_TAG, ignoreCase = true)) {
			handleP(output)

			if (opening) {
				start(output, ListItem())
				// In an ordered list the value is printed and then incremented, so items read " 1.
				// ", " 2. " and so on.
				if (counter == 0) {
					output.append(DOT)
				} else {
					output
						.append(" ")
						.append((counter++).toString())
						.append(". ")
				}
			} else {
				val indentValue = if (counter == 0) {
					ulIndent
				} else {
					olIndent
				}
				// The first line gets no margin because the marker fills that space; wrapped lines
				// are indented by the marker width so they line up under the item text.
				end(output, ListItem::class.java, LeadingMarginSpan.Standard(0, indentValue))
			}
		}
	}

	private fun nextCounter(opening: Boolean, listStart: Int): Int {
		if (opening) {
			counters.add(counter)
			return listStart
		}
		// A closing tag with nothing saved falls back to bullet mode instead of failing.
		return if (counters.isEmpty()) 0 else counters.removeAt(counters.size - 1)
	}

	// Ensures the text ends with a blank line, adding only the newlines that are missing.
	private fun handleP(text: Editable) {
		val len = text.length

		if (len >= 1 && text[len - 1] == '\n') {
			if (len >= 2 && text[len - 2] == '\n') {
				return
			}

			text.append("\n")
			return
		}

		if (len != 0) {
			text.append("\n\n")
		}
	}

	private fun start(text: Editable, mark: Any) {
		val len = text.length
		// SPAN_MARK_MARK keeps the empty mark at the item's start while later text is appended
		// after it.
		text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK)
	}

	private fun end(text: Editable, kind: Class<*>, repl: Any) {
		val len = text.length
		val obj = getLast(text, kind)
		val where = text.getSpanStart(obj)

		text.removeSpan(obj)

		// An item that added no text gets no margin span.
		if (where != len) {
			text.setSpan(repl, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}

	private fun <T> getLast(text: Editable, kind: Class<T>): T? {
		val objs = text.getSpans(0, text.length, kind)
		return if (objs.isEmpty()) {
			null
		} else {
			objs[objs.size - 1]
		}
	}

	private inner class ListItem

	companion object {
		private const val DOT = "  \u2022 "
		private const val UL_HANDLER_TAG = "ulx"
		private const val OL_HANDLER_TAG = "olx"
		private const val LI_HANDLER_TAG = "lix"

		// Renames the list tags so that they are passed to this handler.
		fun convertTagsToHTMLTagHandlerTags(htmlText: String): String {
			// Only exact lowercase tags without attributes match, since these replacements are
			// case-sensitive.
			return htmlText
				.replace("<ol>", "<$OL_HANDLER_TAG>", ignoreCase = false)
				.replace("</ol>", "</$OL_HANDLER_TAG>", ignoreCase = false)
				.replace("<ul>", "<$UL_HANDLER_TAG>", ignoreCase = false)
				.replace("</ul>", "</$UL_HANDLER_TAG>", ignoreCase = false)
				.replace("<li>", "<$LI_HANDLER_TAG>", ignoreCase = false)
				.replace("</li>", "</$LI_HANDLER_TAG>", ignoreCase = false)
		}
	}

	private fun calculateUlIndent(typeFace: Typeface, textSize: Float): Int {
		val bulletPaint = Paint()
		bulletPaint.typeface = typeFace
		bulletPaint.textSize = textSize
		return bulletPaint.measureText(DOT).toInt()
	}

	private fun calculateOlIndent(typeFace: Typeface, textSize: Float): Int {
		val bulletPaint = Paint()
		bulletPaint.typeface = typeFace
		bulletPaint.textSize = textSize
		// Measured on a sample one-digit marker in the given font and size.
		return bulletPaint.measureText(" 8. ").toInt()
	}
}
