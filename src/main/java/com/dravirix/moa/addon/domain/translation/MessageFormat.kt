package com.dravirix.moa.addon.domain.translation

import kotlin.text.isWhitespace

/** ICU MessageFormat implementation */
internal class MessageFormat(
    private val format: String,
    private val languageCode: String,
    private var args: List<Any?>,
) {
    /**
     * Read position into format; shared by every helper, so each one advances it past whatever it
     * consumes.
     */
    private var index: Int = 0
    private var stringBuilder: StringBuilder? = null

    /**
     * Resets state on each call, so one instance can be formatted again with the same args.
     */
    fun format(): String {
        index = 0
        stringBuilder = StringBuilder()

        formatMessage(isSubMessage = false)

        return stringBuilder.toString()
    }

    /**
     * With isSubMessage true, returns after consuming the closing }; at top level a } is copied
     * literally.
     */
    private fun formatMessage(isSubMessage: Boolean) {
        while (index < format.length) {
            val c: Char = format[index++]

            // if we are inside a replacement and encounter an unquoted }, we are done; advance
            // past it
            // and return
            if (isSubMessage && c == '}') {
                return
            }

            // a single quote may start quoted text; '' is a literal quote
            if (c == '\'' && index < format.length) {
                // peek at the next character
                val c2: Char = format[index++]

                // Only '' and a quote before { or } are special; 'x becomes 'x unchanged.
                if (c2 == '\'') {
                    // '' is a quoted '
                    stringBuilder?.append(c2)
                } else if (c2 == '{' || c2 == '}') {
                    // otherwise only { and } are quoted, everything else is left as-is
                    stringBuilder?.append(c2)

                    // keep reading until we encounter another ' or the end of the format
                    while (index < format.length) {
                        val c3: Char = format[index++]

                        if (c3 == '\'') {
                            // again, a single ' is skipped, '' is an nonquoted '
                            if (index < format.length && format[index] == '\'') {
                                // '' inside quoted text yields one ' and stays quoted.
                                index++
                            } else {
                                break
                            }
                        }

                        stringBuilder?.append(c3)
                    }
                } else {
                    // otherwise this quote was unquoted and should be output literally
                    stringBuilder?.append('\'')
                    stringBuilder?.append(c2)
                }
            } else if (c == '{') {
                // we have a replacement
                formatReplacement()
            } else {
                // otherwise just append
                stringBuilder?.append(c)
            }
        }
    }

    /**
     * Called just after {; consumes through the matching }. An unknown type such as {0,number}
     * outputs nothing.
     */
    private fun formatReplacement() {
        // this is a replacement or plural; figure out which and then pass it on
        val number: Any? = parseReplacementValue()

        // either we found the } or we only found the name of a format, keep going
        if (!at('}')) {
            // skip commas
            expect(',')

            // check if this is a plural; if not, treat it like an unknown type of replacement
            // (e.g. we don't even know what arguments it might have)
            // if it is, pass it off to the plural handler (which will find its way back
            // to form a replacement or submessage)
            if ("plural".equals(getName(), ignoreCase = true)) {
                // On return, index sits just past the last selector block, so the following expect
                // consumes the outer }.
                formatPluralReplacement(number)
            }

            // expect only advances on a match; a missing } is not reported.
            expect('}')
        } else {
            // just output it directly
            stringBuilder?.append(number)
        }
    }

    /**
     * Writes only the block whose selector equals the category; if none matches, nothing is
     * written. There is no fallback to "other".
     */
    private fun formatPluralReplacement(number: Any?) {
        // first determine which one we want
        val matchingCategory: String? =
            if (number != null) {
                // fetch the rule for the current language
                val rules: PluralRule? = PluralRule.getRule(languageCode)
                // A non-numeric argument yields null, so no selector matches and the whole plural
                // outputs nothing.
                rules?.getCategory(number)
            } else {
                // A missing or non-numeric-position argument falls back to the "other" block.
                PluralRule.OTHER
            }

        // selectors and submessages
        while (at(',') || (index < format.length && format[index] != '}')) {
            val category: String = getName()

            // skip {
            expect('{')

            // Case-insensitive, so "ONE" selects the same block as "one". Exact "=1" style
            // selectors never match.
            if (category.equals(matchingCategory, ignoreCase = true)) {
                // this one matches, process
                formatMessage(isSubMessage = true)
            } else {
                // otherwise skip over it
                skipBlock()
            }
        }
    }

    /**
     * Called just after {; leaves index past the matching }, tracking nested braces. Stops at the
     * end of the format if unbalanced.
     */
    private fun skipBlock() {
        // skip everything from here to an unquoted }
        // }'} is a valid quoted literal, make sure to watch for these
        var inQuote: Boolean = false
        var depth: Int = 0

        while (index < format.length) {
            // Holds the character after a quote when one was consumed, so quoted { or } still
            // reaches the brace checks below.
            var c: Char = format[index++]

            if (c == '\'' && index < format.length) {
                // '' is a nonquoted ', a quoted { or } toggles the quote state
                c = format[index++]

                if (c == '\'') {
                    // '' never changes quote state or depth.
                    continue
                } else if (inQuote) {
                    inQuote = false
                } else if (c == '{' || c == '}') {
                    // Entering a quote with { or } skips that brace, mirroring formatMessage,
                    // which outputs it literally.
                    inQuote = true
                }
            }

            if (inQuote) {
                continue
            }

            if (c == '{') {
                depth++
            } else if (c == '}') {
                if (depth == 0) {
                    break
                }

                depth--
            }
        }
    }

    /**
     * Consumes c if present; otherwise reads nothing and leaves index unchanged.
     */
    @Suppress("SameParameterValue")
    private fun expect(c: Char) {
        if (!at(c)) {
            if (index < format.length) {
                format[index].toString()
            }
        }
    }

    /**
     * Stops before , { } or whitespace without consuming it; returns "" if one of those comes
     * first.
     */
    private fun getName(): String {
        skipWhitespace()

        val stringBuilder: StringBuilder = StringBuilder(32)

        while (index < format.length) {
            val c: Char = format[index++]

            if (c == ',' || c == '{' || c == '}' || c.isWhitespace()) {
                index--
                break
            }

            stringBuilder.append(c)
        }

        return stringBuilder.toString()
    }

    private fun at(c: Char): Boolean {
        skipWhitespace()

        if (index < format.length && format[index] == c) {
            index++
            return true
        }

        return false
    }

    private fun skipWhitespace() {
        while (index < format.length && format[index].isWhitespace()) {
            index++
        }
    }

    /**
     * Only numeric positions are resolved; named arguments and positions past the end give null,
     * which append prints as "null".
     */
    private fun parseReplacementValue(): Any? {
        val name: String = getName()

        val position: Int? = name.toIntOrNull()
        if (position != null) {
            // this is a numerical representation of a position
            return args.getOrNull(position)
        }

        return null
    }
}
