package com.dravirix.moa.android.core.ui.composables.text.html

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.LeadingMarginSpan

import org.xml.sax.XMLReader

/**
 * TagHandler for Html.fromHtml
 * Currently only provides indentation for tags: ul, ol and li
 */
class HTMLTagHandler : Html.TagHandler {
  private var counter = 0
  private val ulIndent: Int
  private val olIndent: Int

  /** Default constructor, it uses default ul and ol indentation: 16
   */
  constructor() {
    this.ulIndent = DEFAULT_UL_TAG
    this.olIndent = DEFAULT_OL_TAG
  }

  /**
   * Constructor
   * @param typeface to use to calculate ul and ol indent
   * @param textSize to use for ul and ol indent
   */
  constructor(typeface: Typeface, textSize: Float) {
    this.ulIndent = calculateUlIndent(typeface, textSize)
    this.olIndent = calculateOlIndent(typeface, textSize)
  }

  /**
   * Main method that handles the html tags.
   */
  override fun handleTag(
    opening: Boolean,
    tag: String,
    output: Editable,
    xmlReader: XMLReader,
  ) {
    // Only the rewritten tag names reach here, because convertTagsToHTMLTagHandlerTags renames the
    // tags first. The counter is set on both the open and the close tag; 0 means bullets and 1 or
    // more is the next ordered number.
    if (tag.equals(UL_HANDLER_TAG, true)) {
      handleP(output)
      counter = 0
    } else if (tag.equals(OL_HANDLER_TAG, true)) {
      handleP(output)
      counter = 1
    } else if (tag.equals(LI_HANDLER_TAG, true)) {
      handleP(output)
      if (opening) {
        start(output, ListItem())
        if (counter == 0) {
          output.append(DOT)
        } else {
          // A list with ten or more items widens past the " 8. " width used for olIndent.
          output.append(" ").append(counter++.toString()).append(". ")
        }
      } else {
        // The indent is chosen by the current counter, so an li that closes after its list was
        // reset uses the indent of the other list type.
        val indent: Int = if (counter == 0) {
          ulIndent
        } else {
          olIndent
        }
        // The ListItem mark set when the item opened is swapped for a margin span: first line
        // flush at 0, following lines indented by the marker width.
        end(
          output,
          ListItem::class.java,
          LeadingMarginSpan.Standard(0, indent)
        )
      }
    }
  }

  /**
   * Makes the non-empty text end with an empty line, so the following block starts on its own line.
   */
  private fun handleP(text: Editable) {
    val len = text.length
    // Adds only as many newlines as the text needs to end in two. Text ending in one newline gets
    // one more, other text gets two, and empty text gets none.
    if (len >= 1 && text[len - 1] == '\n') {
      if (len >= 2 && text[len - 2] == '\n') {
        return
      }
      text.append("\n")
      return
    }
    if (len != 0) {
      text.append("\n\n")
      return
    }
  }

  /**
   * Places the zero-length [mark] at the current end of the text.
   */
  private fun start(text: Editable, mark: Any) {
    val len = text.length
    text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
  }

  /**
   * Replaces the last mark of [kind] with [repl], spanning from the mark up to the end of the text.
   */
  private fun end(text: Editable, kind: Class<*>, repl: Any) {
    val len = text.length
    val mark = getLast(text, kind)
    val where = text.getSpanStart(mark)
    text.removeSpan(mark)
    // An empty item gets no span, because a zero-length span adds no margin.
    if (where != len) {
      text.setSpan(repl, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * Returns the last span of [kind] in the text, or null if there is none.
   */
  private fun <T> getLast(text: Editable, kind: Class<T>): T? {
    val spans = text.getSpans(0, text.length, kind)
    return if (spans.isEmpty()) null else spans[spans.size - 1]
  }

  private fun calculateUlIndent(typeFace: Typeface, textSize: Float): Int {
    val paint = Paint()
    paint.typeface = typeFace
    paint.textSize = textSize
    return paint.measureText(DOT).toInt()
  }

  private fun calculateOlIndent(typeFace: Typeface, textSize: Float): Int {
    val paint = Paint()
    paint.typeface = typeFace
    paint.textSize = textSize
    // Width of a single-digit ordered marker.
    return paint.measureText(" 8. ").toInt()
  }

  private class ListItem

  companion object {
    private const val DOT = "  \u2022 "
    private const val UL_HANDLER_TAG = "ulx"
    private const val OL_HANDLER_TAG = "olx"
    private const val LI_HANDLER_TAG = "lix"
    /**
     * Fallback indents in pixels, used when no typeface is given.
     */
    private const val DEFAULT_UL_TAG = 16
    private const val DEFAULT_OL_TAG = 16

    /**
     * To enable indentation for lists (ul, ol, li), we need to replace the tags with 'modified' tags
     * Will be handled by this handler.
     */
    fun convertTagsToHTMLTagHandlerTags(htmlText: String): String {
      // Plain string replacement matches only the exact lowercase tags without attributes; for
      // example, "<ul class=x>" is left unchanged.
      return htmlText
        .replace("<ol>", "<$OL_HANDLER_TAG>")
        .replace("</ol>", "</$OL_HANDLER_TAG>")
        .replace("<ul>", "<$UL_HANDLER_TAG>")
        .replace("</ul>", "</$UL_HANDLER_TAG>")
        .replace("<li>", "<$LI_HANDLER_TAG>")
        .replace("</li>", "</$LI_HANDLER_TAG>")
    }
  }
}
