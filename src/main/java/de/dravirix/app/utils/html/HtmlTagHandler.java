/*
 * Html.TagHandler for list tags. On ul or ol it separates the list with a blank line and sets
 * counter to 0 for bullets or 1 for numbering. Each li start places an invisible ListItem mark and
 * writes a bullet or the next number, and each li end turns the text from the mark onward into a
 * LeadingMarginSpan so that wrapped lines start at the indent. The indents are either given
 * directly or measured by HtmlUtils for a typeface and text size.
 */
package de.dravirix.app.utils.html;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.HtmlUtils;

import org.xml.sax.XMLReader;

import javax.inject.Inject;

/**
 * Lists in server HTML texts: items of an unordered list get the bullet, items of an ordered list their number,
 * and the wrapped lines of an item line up after its bullet or number.
 */
public class HtmlTagHandler implements Html.TagHandler {

    @Inject
    HtmlUtils htmlUtils;

    private final int ulIndent;
    private final int olIndent;
    /**
     * 0 means bullets; from 1 up it is the number the next ordered item gets.
     */
    private int counter = 0;

    public HtmlTagHandler(int ulIndent, int olIndent) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.ulIndent = ulIndent;
        this.olIndent = olIndent;
    }

    public HtmlTagHandler(Typeface typeface, float textSize) {
        // Injection has to run before htmlUtils is read on the next two lines, or they would throw
        // NullPointerException.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.ulIndent = htmlUtils.calculateUlIndent(typeface, textSize);
        this.olIndent = htmlUtils.calculateOlIndent(typeface, textSize);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The handler is called for both the opening and the closing tag, so the blank line and
        // the counter reset happen at both ends of a list.
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ulx")) {
            handleP(output);
            counter = 0;
        } else if (tag.equalsIgnoreCase("ol") || tag.equalsIgnoreCase("olx")) {
            handleP(output);
            counter = 1;
        } else if (tag.equalsIgnoreCase("li") || tag.equalsIgnoreCase("lix")) {
            handleP(output);
            if (opening) {
                int len = output.length();
                // SPAN_MARK_MARK on an empty range keeps the mark at the item's start while text
                // is appended after it.
                output.setSpan(new ListItem(), len, len, Spanned.SPAN_MARK_MARK);
                if (counter == 0) {
                    output.append(htmlUtils.getDot());
                } else {
                    // Numbered items read " 1. ", " 2. " and so on; counter++ hands out the
                    // current number and prepares the next one.
                    output.append(" ").append(String.valueOf(counter++)).append(". ");
                }
            } else {
                // counter is 0 only within a bullet list, so bullet items get ulIndent and
                // numbered items olIndent. The first line gets no margin and wrapped lines get the
                // indent.
                end(output, new LeadingMarginSpan.Standard(0, counter == 0 ? ulIndent : olIndent));
            }
        }
    }

    /** Ends the text with a blank line, adding only the line breaks that are missing. */
    private static void handleP(Editable text) {
        // "abc" gets "\n\n" added, "abc\n" gets one "\n", and both "abc\n\n" and empty text stay
        // unchanged.
        int len = text.length();
        if (len >= 1 && text.charAt(len - 1) == '\n') {
            if (len < 2 || text.charAt(len - 2) != '\n') {
                text.append("\n");
            }
        } else if (len != 0) {
            text.append("\n\n");
        }
    }

    private static void end(Editable text, Object replacement) {
        int len = text.length();
        ListItem[] marks = text.getSpans(0, len, ListItem.class);
        if (marks.length == 0) {
            return;
        }
        // The last mark is the most recently opened item, which is the one this closing tag ends.
        ListItem mark = marks[marks.length - 1];
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);
        // No span is set when nothing follows the mark.
        if (where != len) {
            text.setSpan(replacement, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Marker type only: its instances carry no data and are found again by class through getSpans.
     */
    private static class ListItem {
    }
}
