/*
 * Holds localised strings read from a key=value text source and formats them with arguments for
 * one locale. load parses lines into the map and runs each value through unescape to resolve
 * backslash escapes. getString(key) is a plain lookup. getString(key, params) uses that lookup as
 * a pattern and hands it, with the locale, to a MessageFormat. Loading several sources into one
 * instance merges them, with later keys replacing earlier ones.
 */
package de.dravirix.app.l10n;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ResourceStrings {
    private final Map<String, String>   strings         = new HashMap<String, String>();
    /**
     * Passed to every formatter built in getString with parameters.
     */
    private final Locale                locale;

    public ResourceStrings(Locale locale) {
        this.locale = locale;
    }

    /**
     * Decodes the stream as UTF-8 whatever the platform default is.
     */
    public void load(final InputStream inStream) throws IOException {
        load(new InputStreamReader(inStream, "utf-8"));
    }

    /**
     * Reads to the end of input without closing the reader, so the caller keeps ownership of it.
     */
    public void load(final Reader reader) throws IOException {
        final BufferedReader in = new BufferedReader(reader);

        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();

            // Lines are trimmed first, so indented # lines are comments too. Blank lines and lines
            // without '=' are skipped silently.
            if (!line.startsWith("#")) {
                final int delimiter = line.indexOf('=');

                if (delimiter != -1) {
                    // Splits at the first '=', so a=b=c gives key a and value b=c, with spaces
                    // around both parts dropped.
                    final String key = line.substring(0, delimiter).trim();
                    final String value = line.substring(delimiter + 1).trim();

                    // A repeated key overwrites the earlier value.
                    strings.put(key, unescape(value));
                }
            }
        }
    }

    private String unescape(final String str) {
        final StringBuilder s = new StringBuilder(str.length());
        int cp;

        for (int i = 0, len = str.length(); i < len; ++i) {
            cp = str.charAt(i);

            if (cp == '\\' && i + 1 < len) {
                cp = str.charAt(++i);

                switch (cp) {
                    case '\\':
                        cp = '\\';
                        break;

                    case 'b':
                        cp = '\b';
                        break;

                    case 'f':
                        cp = '\f';
                        break;

                    case 'n':
                        cp = '\n';
                        break;

                    case 'r':
                        cp = '\r';
                        break;

                    case 't':
                        cp = '\t';
                        break;

                    case 'u':
                    {
                        int o_cp = 0, b = 0, start = i;

                        for (int digits = 0; digits < 4; digits++) {
                            // Running out of input reads as a space, which is not a hex digit, so
                            // a short escape counts as invalid.
                            final int digitChar = (i + 1 == len) ? ' ' : str.charAt(++i);
                            b = Character.digit(digitChar, 16);
                            if (b == -1) {
                                // invalid hex digit: rewind and emit a plain backslash
                                i = start - 1;
                                o_cp = -1;
                                break;
                            }
                            o_cp = (o_cp << 4) + b;
                        }

                        // An invalid escape yields a backslash. After the rewind, the loop
                        // increment lands on the u, which is then copied literally.
                        cp = (o_cp != -1) ? o_cp : '\\';

                        break;
                    }

                    case 'U':
                    {
                        int b = 0, o_cp = 0, start = i;

                        for (int digits = 0; digits < 8; digits++) {
                            final int digitChar = (i + 1 == len) ? ' ' : str.charAt(++i);
                            b = Character.digit(digitChar, 16);
                            if (b == -1) {
                                // invalid hex digit: rewind and emit a plain backslash
                                i = start - 1;
                                cp = '\\';
                                o_cp = -1;
                                break;
                            }
                            o_cp = (o_cp << 4) + b;
                        }

                        // appendCodePoint writes a surrogate pair for values above 0xFFFF, and
                        // continue skips the single-char append below.
                        if (o_cp != -1 && o_cp <= 0x10FFFF) {
                            s.appendCodePoint(o_cp);
                            continue;
                        }

                        break;
                    }
                }
            }

            // Ordinary characters and single-char escape results are written here as one char.
            s.append((char) cp);
        }

        return s.toString();
    }

    public String getString(final String key) {
        final String text = strings.get(key);

        return text;
    }

    /**
     * Returns null for an unknown key or for a pattern the formatter rejects with ParseException.
     * Null arguments become empty strings inside the passed array.
     */
    public String getString(final String key, final Object ... params) {
        final String msgFormat = getString(key);
        if (msgFormat == null) {
            return null;
        } else {
            // With no arguments, or only null ones, the result is an empty string rather than the
            // formatted pattern.
            if(checkNullString(params)) {
                return "";
            } else {
                try {
                    final MessageFormat formatter = new MessageFormat(locale, msgFormat);
                    return formatter.format(params);
                } catch (ParseException ex) {
                    return null;
                }
            }
        }
    }

    /**
     * Replaces each null element with an empty string in place. Returns true only if no element
     * was non-null, which includes a zero-length array.
     */
    private boolean checkNullString(final Object ... params) {
        boolean empty = true;

        for(int i = 0; i < params.length; i++) {
            if(params[i] == null)  {
                params[i] = "";
            } else {
                empty = false;
            }
        }

        return empty;
    }
}
