/*
 * Helpers for rendering HTML-styled text: they measure list-marker widths with a Paint for a given
 * typeface and size, convert HTML to plain text, wrap a fragment in a page whose body carries
 * inline CSS, and reformat a packed color int as a hex string with alpha last.
 */
package de.dravirix.app.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;

public class HtmlUtils {
    private final static String dot = "  \u2022 ";
    /**
     * getHeaderSizes returns this array itself, so a change made by one caller is seen by every
     * later caller.
     */
    private final static float[] headerSizes = new float[]{1.728f, 1.44f, 1.2f, 1f, 1f, 1f};
    
    public HtmlUtils() {
    }
    
    public int calculateUlIndent(Typeface typeface, float textSize) {
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(textSize);
        
        // The measured width is truncated to whole pixels by the int cast.
        return (int) p.measureText(dot);
    }
    
    public int calculateOlIndent(Typeface typeface, float textSize) {
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(textSize);
        
        // Width of a sample single-digit marker, measured the same way as the bullet.
        return (int) p.measureText(" 8. ");
    }
    
    public static String stripHtml(String html) {
        // Flag 0 selects the legacy parsing mode; toString drops the styling and keeps only the
        // text.
        return Html.fromHtml(html, 0).toString();
    }
    
    public String getDot() {
        return dot;
    }
    
    public float[] getHeaderSizes() {
        return headerSizes;
    }
    
    public String getHtmlWithModifiedBody(String[] modifications, String html) {
        // Each entry gets a trailing "; ", so {"color: red", "margin: 0"} becomes "color: red;
        // margin: 0; " inside body{...}; an empty array leaves the rule empty.
        StringBuilder modificationBuilder = new StringBuilder();
        for (String currentModification : modifications) {
            modificationBuilder.append(currentModification);
            modificationBuilder.append("; ");
        }
        
        final StringBuilder formattedHTML = new StringBuilder();
        formattedHTML.append("<html>");
        formattedHTML.append("<head>");
        formattedHTML.append("<style type=\"text/css\">");
        formattedHTML.append("body{");
        formattedHTML.append(modificationBuilder.toString());
        formattedHTML.append("}");
        formattedHTML.append("</style>");
        formattedHTML.append("</head>");
        formattedHTML.append("<body>");
        formattedHTML.append(html);
        formattedHTML.append("</body>");
        formattedHTML.append("</html>");
        return formattedHTML.toString();
    }
    
    /**
     * Moves the leading alpha byte to the end: 0x80FF0000 gives "ff000080". The hex string is
     * zero-padded to eight digits, so the swap lines up for any alpha byte.
     */
    public String colorIntToRGBA(int color) {
        String hexString = String.format("%08x", color);
        String result = "";
        result += hexString.substring(2);
        result += hexString.substring(0, 2);
        return result;
    }
}
