/*
 * Converts a small markdown subset into a styled Spanned. Lines starting with "# " or "## " become
 * bold headings at two larger sizes; other lines go through markLine, which styles text between
 * paired *, _ or ` markers as bold, italic or monospace on a tinted background. apply appends each
 * styled run with fresh copies of the shared span templates.
 */
package de.dravirix.app.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

public class Markdown {
    private static final Object H1_SIZE = new RelativeSizeSpan(1.428571428571429f);
    private static final Object H2_SIZE = new RelativeSizeSpan(1.142857142857143f);
    
    private static final Object BOLD = new StyleSpan(Typeface.BOLD);
    private static final Object ITALIC = new StyleSpan(Typeface.ITALIC);
    private static final Object MONOSPACE = new TypefaceSpan("monospace");
    private static final Object TT_BACKGROUND = new BackgroundColorSpan(Color.argb(13, 0, 0, 0));
    
    
    public static Spanned fromMarkdown(final String mrkdwn) {
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // The whole text is trimmed first, and a line is skipped only when truly empty, so a line
        // of spaces still adds output.
        for (final String line : mrkdwn.trim().split("\n")) {
            if (line.isEmpty()) {
                continue;
            } else if (line.startsWith("# ")) {
                apply(sb, line.substring(2), H1_SIZE, BOLD);
            } else if (line.startsWith("## ")) {
                apply(sb, line.substring(3), H2_SIZE, BOLD);
            } else {
                sb.append(markLine(line));
            }
            // Every kept line, the last included, is followed by a blank line.
            sb.append("\n\n");
        }
        return sb;
    }
    
    private static SpannableStringBuilder markLine(final String line) {
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        int end, idx = 0;
        // For "a *b* c" the marker at 2 is found, "a " is copied, the closing '*' at 4 ends the
        // bold part "b", idx moves to 5, and " c" is copied after the loop. An unclosed marker
        // styles the rest of the line, and markers inside a part stay literal.
        while ((end = indexOfCharSet(line, "*_`", idx)) != -1) {
            if (idx < end)
                sb.append(line, idx, end);
            final char ch = line.charAt(end++);
            if ((idx = line.indexOf(ch, end)) == -1)
                idx = line.length();
            final String part = line.substring(end, idx);
            if (ch == '*')
                apply(sb, part, BOLD);
            else if (ch == '_')
                apply(sb, part, ITALIC);
            else
                apply(sb, part, MONOSPACE, TT_BACKGROUND);
            ++idx;
        }
        if ((end = line.length()) > idx)
            sb.append(line, idx, end);
        return sb;
    }
    
    private static int indexOfCharSet(final String s, final String charset, int fromIndex) {
        final int len = s.length();
        while (fromIndex < len) {
            if (charset.indexOf(s.charAt(fromIndex)) != -1)
                return fromIndex;
            ++fromIndex;
        }
        return -1;
    }
    
    /**
     * The spans are shared static objects, so each one is wrapped in a fresh span for this range.
     */
    private static void apply(final SpannableStringBuilder sb, final String txt, final Object... spans) {
        final int len = txt.length();
        // Empty text, as from "**", adds no characters and no spans.
        if (len > 0) {
            final int idx = sb.length();
            for (int i = 0; i < spans.length; ++i)
                spans[i] = CharacterStyle.wrap((CharacterStyle) spans[i]);
            for (final Object span : spans)
                sb.setSpan(span, idx, idx, Spanned.SPAN_MARK_MARK);
            sb.append(txt);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at the run's end from picking up its
            // style.
            for (final Object span : spans)
                sb.setSpan(span, idx, idx + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
