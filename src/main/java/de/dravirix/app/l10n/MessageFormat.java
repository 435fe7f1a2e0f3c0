/*
 * Formats ICU-style message patterns. A pattern is literal text with apostrophe quoting plus {n}
 * or {n,type,...} placeholders, which render argument n as plain text, a number, a date, a time,
 * or a plural or select choice. format resets the shared cursor index, the output builder and
 * args. Private recursive-descent helpers then advance index through the pattern while appending
 * to builder. Plural and select cases call back into formatMessage for the chosen case and
 * skipBlock for the others. Because this state lives on the instance, calls to format on one
 * object must not overlap.
 */
package de.dravirix.app.l10n;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageFormat {

    private final Locale locale;
    private final String format;
    private final int length;
    private StringBuilder builder;
    private Object[] args;
    /**
     * Cursor into format shared by every parsing helper; each helper leaves it just past what it
     * consumed.
     */
    private int index;

    public MessageFormat(Locale locale, String format) {
        this.locale = locale;
        this.format = format;
        // format must be non-null, or this throws NullPointerException.
        this.length = format.length();
    }

    public String format(Object... args) throws ParseException {
        this.args = args;
        // Resetting the cursor and the builder lets one instance format repeatedly with different
        // arguments.
        index = 0;
        builder = new StringBuilder();
        formatMessage(false);
        return builder.toString();
    }

    /**
     * With block true, the loop stops after consuming the first '}' at this level, which ends a
     * plural or select case; nested placeholders consume their own braces in formatReplacement.
     * Example: the pattern it''s '{x}' {0} with argument "a" gives it's {x} a.
     */
    private void formatMessage(boolean block) throws ParseException {
        while (index < length) {
            char ch = format.charAt(index++);
            if (block && ch == '}') {
                break;
            }
            // An apostrophe as the last character fails the index check and is copied as-is.
            if (ch == '\'' && index < length) {
                ch = format.charAt(index++);
                if (ch == '\'') {
                    builder.append(ch);
                } else if (ch == '{' || ch == '}') {
                    builder.append(ch);
                    // Copies everything up to the next lone apostrophe, braces included, and turns
                    // a doubled apostrophe inside into one. An unclosed quote runs to the end of
                    // the pattern.
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        ch = format.charAt(index++);
                        if (ch == '\'') {
                            if (index < length && format.charAt(index) == '\'') {
                                index++;
                                builder.append(ch);
                            } else {
                                break;
                            }
                        } else {
                            builder.append(ch);
                        }
                    }
                } else {
                    // An apostrophe before any other character is literal, so don't keeps its
                    // apostrophe.
                    builder.append('\'');
                    builder.append(ch);
                }
            } else if (ch == '{') {
                formatReplacement();
            } else {
                builder.append(ch);
            }
        }
    }

    /**
     * Skips whitespace first, even when ch is then not found, so callers always continue past any
     * spaces.
     */
    private boolean at(char ch) {
        skipWhitespace();
        if (index < length && format.charAt(index) == ch) {
            index++;
            return true;
        }
        return false;
    }

    private void expect(char ch) throws ParseException {
        if (!at(ch)) {
            String have = index < length ? String.valueOf(format.charAt(index)) : "end of string";
            throw new ParseException("expected " + ch + " but found " + have, index);
        }
    }

    private void formatReplacement() throws ParseException {
        // A name that is not a decimal index, or that is out of range, yields null. For example,
        // {} or {5} with two arguments appends the text null.
        Object value = getValue(getName());
        if (at('}')) {
            builder.append(value);
            return;
        }
        expect(',');

        String type = getName();
        if ("number".equalsIgnoreCase(type)) {
            formatNumberReplacement(value);
        } else if ("date".equalsIgnoreCase(type)) {
            formatDateReplacement(value);
        } else if ("time".equalsIgnoreCase(type)) {
            formatTimeReplacement(value);
        } else if ("plural".equalsIgnoreCase(type)) {
            formatPluralReplacement(value);
        } else if ("select".equalsIgnoreCase(type)) {
            formatSelectReplacement(value);
        } else {
            // Type names match case-insensitively. Any other name, including an empty one, is
            // rejected with the current position.
            throw new ParseException("unknown replacement type " + type, index);
        }

        expect('}');
    }

    private void formatNumberReplacement(Object value) throws ParseException {
        NumberFormat format;
        if (at(',')) {
            String pattern = getPattern();
            if ("integer".equalsIgnoreCase(pattern)) {
                format = NumberFormat.getIntegerInstance(locale);
            } else if ("currency".equalsIgnoreCase(pattern)) {
                format = NumberFormat.getCurrencyInstance(locale);
            } else if ("percent".equalsIgnoreCase(pattern)) {
                format = NumberFormat.getPercentInstance(locale);
            } else if (pattern.length() == 0) {
                throw new ParseException("missing number replacement subtype", index);
            } else {
                // Any other text is a DecimalFormat pattern using the locale's symbols. For
                // {0,number,#,##0.00}, getPattern returns #,##0.00 because it does not stop at
                // commas.
                format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale));
            }
        } else {
            format = NumberFormat.getNumberInstance(locale);
        }
        // The java.text formatter throws IllegalArgumentException for a value that is not a
        // Number, including null from a missing argument.
        builder.append(format.format(value));
    }

    private void formatDateReplacement(Object value) throws ParseException {
        DateFormat format;
        if (at(',')) {
            String pattern = getPattern();
            if ("short".equalsIgnoreCase(pattern)) {
                format = DateFormat.getDateInstance(DateFormat.SHORT, locale);
            } else if ("medium".equalsIgnoreCase(pattern)) {
                format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            } else if ("long".equalsIgnoreCase(pattern)) {
                format = DateFormat.getDateInstance(DateFormat.LONG, locale);
            } else if ("full".equalsIgnoreCase(pattern)) {
                format = DateFormat.getDateInstance(DateFormat.FULL, locale);
            } else if (pattern.length() == 0) {
                throw new ParseException("missing date replacement subtype", index);
            } else {
                format = new SimpleDateFormat(pattern, locale);
            }
        } else {
            format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        }
        // Accepts a Date or a Number taken as epoch milliseconds; any other value, null included,
        // makes DateFormat throw IllegalArgumentException.
        builder.append(format.format(value));
    }

    private void formatTimeReplacement(Object value) throws ParseException {
        DateFormat format;
        if (at(',')) {
            String pattern = getPattern();
            if ("short".equalsIgnoreCase(pattern)) {
                format = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
            } else if ("medium".equalsIgnoreCase(pattern)) {
                format = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
            } else if ("long".equalsIgnoreCase(pattern)) {
                format = DateFormat.getTimeInstance(DateFormat.LONG, locale);
            } else if ("full".equalsIgnoreCase(pattern)) {
                format = DateFormat.getTimeInstance(DateFormat.FULL, locale);
            } else if (pattern.length() == 0) {
                throw new ParseException("missing time replacement subtype", index);
            } else {
                format = new SimpleDateFormat(pattern, locale);
            }
        } else {
            format = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
        }
        builder.append(format.format(value));
    }

    private void formatPluralReplacement(Object value) throws ParseException {
        // A null value selects other without consulting the language's rule.
        String keyword = "other";
        if (value != null) {
            PluralRule rule = PluralRule.getRule(locale.getLanguage());
            keyword = rule.getCategory(value);
        }

        // Cases are separated by commas, as in {0,plural,one{a file},other{files}}. Every case
        // whose name equals the keyword is rendered and the rest are skipped, so nothing is
        // appended when no case matches.
        while (at(',')) {
            String plural = getName();
            expect('{');
            if (plural.equalsIgnoreCase(keyword)) {
                formatMessage(true);
            } else {
                skipBlock();
            }
        }
    }

    private void formatSelectReplacement(Object value) throws ParseException {
        String selector = null;
        if (value != null) {
            // The selector is the value's text. A null value matches no key because
            // equalsIgnoreCase(null) is false.
            selector = value.toString();
        }

        while (at(',')) {
            String key = getName();
            expect('{');
            if (key.equalsIgnoreCase(selector)) {
                formatMessage(true);
            } else {
                skipBlock();
            }
        }
    }

    /**
     * Stops before a comma, brace or whitespace without consuming it, and returns an empty string
     * when one of these comes first.
     */
    private String getName() {
        skipWhitespace();
        StringBuilder sb = new StringBuilder(32);
        while (index < length) {
            char ch = format.charAt(index++);
            if (ch == ',' || ch == '{' || ch == '}' || Character.isWhitespace(ch)) {
                index--;
                break;
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Reads up to the first '}' not matched inside the pattern and leaves it for expect. Quoted
     * sections keep their apostrophes, since DecimalFormat and SimpleDateFormat interpret them.
     * Leading whitespace is skipped but trailing whitespace is kept, so a pattern of "integer "
     * does not match the keyword.
     */
    private String getPattern() {
        skipWhitespace();
        StringBuilder sb = new StringBuilder(32);
        int depth = 0;
        while (index < length) {
            char ch = format.charAt(index++);
            if (ch == '\'' && index < length) {
                sb.append(ch);
                ch = format.charAt(index++);
                if (ch == '\'') {
                    sb.append(ch);
                } else {
                    sb.append(ch);
                    while (index < length) {
                        ch = format.charAt(index++);
                        sb.append(ch);
                        if (ch == '\'') {
                            if (index != length && format.charAt(index) == '\'') {
                                sb.append(ch);
                                index++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                continue;
            } else if (ch == '{') {
                depth++;
            } else if (ch == '}') {
                if (depth == 0) {
                    index--;
                    break;
                } else {
                    depth--;
                }
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Skips one case body through its closing '}', which is consumed. Braces inside a quote opened
     * by '{ or '} do not change depth, and a doubled apostrophe is passed over.
     */
    private void skipBlock() {
        int depth = 0;
        boolean quoted = false;
        while (index < length) {
            char ch = format.charAt(index++);
            if (ch == '\'' && index < length) {
                ch = format.charAt(index++);
                if (ch == '\'') {
                    continue;
                } else if (quoted) {
                    quoted = false;
                } else if (ch == '{' || ch == '}') {
                    quoted = true;
                }
            }
            if (quoted) {
                continue;
            }
            if (ch == '{') {
                depth++;
            } else if (ch == '}') {
                if (depth == 0) {
                    break;
                } else {
                    depth--;
                }
            }
        }
    }

    private void skipWhitespace() {
        while (index < length && Character.isWhitespace(format.charAt(index))) {
            index++;
        }
    }

    private Object getValue(String name) {
        Object result = null;
        // Without arguments, every placeholder resolves to null.
        if (args != null) {
            try {
                result = args[Integer.parseInt(name)];
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
            }
        }
        return result;
    }
}
