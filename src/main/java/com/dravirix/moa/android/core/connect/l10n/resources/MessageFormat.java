/*
 * Formats a message pattern in which literal text is copied, apostrophes quote braces, and each
 * brace-enclosed placeholder names an argument by position, optionally with a number, date, time,
 * plural or select type. The helpers share one cursor into the pattern and one output buffer, both
 * reset by each format call. formatMessage copies text and hands each opening brace to
 * formatReplacement, which reads the argument and type and delegates to a per-type method. Plural
 * and select call formatMessage again for the matching branch and skipBlock to step over the
 * others.
 */
package com.dravirix.moa.android.core.connect.l10n.resources;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageFormat {

	private final String format;
	private final Locale locale;
	/**
	 * Zero for a null pattern, so every loop exits at once and format returns an empty string.
	 */
	private final int length;
	/**
	 * Parse state. index is the cursor that every helper reads from and advances.
	 */
	private Object[] args;
	private int index;
	private StringBuilder output;

	/**
	 * Constructs a MessageFormat for the specified locale and format.
	 *
	 * @param locale The locale.
	 * @param format The format string.
	 */
	@SuppressWarnings("WeakerAccess")
	public MessageFormat(Locale locale, String format) {
		this.locale = locale;
		this.format = format;
		length = format == null ? 0 : format.length();
	}

	/**
	 * Formats the specified arguments.
	 *
	 * @param args The argument values.
	 * @return The formatted string.
	 * @throws ParseException  if the string is not a valid message format string.
	 */
	@SuppressWarnings({"unused"})
	public String format(Object... args) throws ParseException {
		// Resetting the cursor and buffer here lets one instance format again with new arguments.
		this.args = args;
		index = 0;
		output = new StringBuilder();
		formatMessage(false);
		return output.toString();
	}

	/**
	 * escape is true only inside a plural or select branch. There an unquoted closing brace ends
	 * the branch and is consumed. At top level it is copied as text.
	 */
	private void formatMessage(boolean escape) throws ParseException {
		label:
		while (index < length) {
			char ch = format.charAt(index++);
			if (escape && ch == '}') {
				break;
			}
			// Two apostrophes give one, so "it''s" yields "it's". An apostrophe before a brace
			// starts a quoted run that is copied up to the next lone apostrophe, so "'{x}'" yields
			// "{x}". Before any other character the apostrophe is kept.
			if (ch == '\'' && index < length) {
				char next = format.charAt(index++);
				if (next == '\'') {
					output.append(next);
					continue;
				} else if (next == '{' || next == '}') {
					output.append(next);
					while (index < length) {
						next = format.charAt(index++);
						if (next == '\'' && index != length
								&& format.charAt(index) == '\'') {
							next = format.charAt(index++);
							output.append(next);
							continue;
						} else if (next == '\'') {
							continue label;
						}
						output.append(next);
					}
					// The quoted run reached the end of the pattern without a closing apostrophe.
					continue;
				} else {
					output.append('\'');
				}
				ch = next;
			}

			if (ch == '{') {
				formatReplacement();
			} else {
				output.append(ch);
			}
		}
	}

	/**
	 * Whitespace is skipped first, so "{ 0 , number }" parses. On a failed match the cursor still
	 * stays past that whitespace.
	 */
	private boolean consume(char token) {
		skipWhitespace();
		if (index < length && format.charAt(index) == token) {
			index++;
			return true;
		}
		return false;
	}

	private void expect(char token) throws ParseException {
		if (!consume(token)) {
			String found = index < length ? String.valueOf(format.charAt(index)) : "end of string";
			throw new ParseException("expected " + token + " but found " + found, index);
		}
	}

	/**
	 * Called with the opening brace already consumed. A bare "{0}" appends String.valueOf, so a
	 * missing argument prints "null". Typed placeholders must end with a closing brace after their
	 * style or branches.
	 */
	private void formatReplacement() throws ParseException {
		Object value = getValue(getName());
		if (consume('}')) {
			output.append(value);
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
			throw new ParseException("unknown replacement type " + type, index);
		}
		expect('}');
	}

	/**
	 * integer, currency and percent are matched case-insensitively. Any other non-empty style is a
	 * DecimalFormat pattern using the locale's symbols, so "{0,number,integer}" with 3.7 gives
	 * "4".
	 */
	private void formatNumberReplacement(Object value) throws ParseException {
		NumberFormat numberFormat;
		if (consume(',')) {
			String pattern = getPattern();
			if ("integer".equalsIgnoreCase(pattern)) {
				numberFormat = NumberFormat.getIntegerInstance(locale);
			} else if ("currency".equalsIgnoreCase(pattern)) {
				numberFormat = NumberFormat.getCurrencyInstance(locale);
			} else if ("percent".equalsIgnoreCase(pattern)) {
				numberFormat = NumberFormat.getPercentInstance(locale);
			} else {
				if (pattern.length() == 0) {
					throw new ParseException("missing number replacement subtype", index);
				}
				numberFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale));
			}
		} else {
			numberFormat = NumberFormat.getNumberInstance(locale);
		}
		output.append(numberFormat.format(value));
	}

	/**
	 * Styles short, medium, long and full pick the locale's date instances. Any other text is a
	 * SimpleDateFormat pattern. With no style, medium is used.
	 */
	private void formatDateReplacement(Object value) throws ParseException {
		DateFormat dateFormat;
		if (consume(',')) {
			String pattern = getPattern();
			if ("short".equalsIgnoreCase(pattern)) {
				dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
			} else if ("medium".equalsIgnoreCase(pattern)) {
				dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
			} else if ("long".equalsIgnoreCase(pattern)) {
				dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale);
			} else if ("full".equalsIgnoreCase(pattern)) {
				dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
			} else {
				if (pattern.length() == 0) {
					throw new ParseException("missing date replacement subtype", index);
				}
				dateFormat = new SimpleDateFormat(pattern, locale);
			}
		} else {
			dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		}
		output.append(dateFormat.format(value));
	}

	/**
	 * Same style choices as dates, but using the locale's time instances.
	 */
	private void formatTimeReplacement(Object value) throws ParseException {
		DateFormat timeFormat;
		if (consume(',')) {
			String pattern = getPattern();
			if ("short".equalsIgnoreCase(pattern)) {
				timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
			} else if ("medium".equalsIgnoreCase(pattern)) {
				timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
			} else if ("long".equalsIgnoreCase(pattern)) {
				timeFormat = DateFormat.getTimeInstance(DateFormat.LONG, locale);
			} else if ("full".equalsIgnoreCase(pattern)) {
				timeFormat = DateFormat.getTimeInstance(DateFormat.FULL, locale);
			} else {
				if (pattern.length() == 0) {
					throw new ParseException("missing time replacement subtype", index);
				}
				timeFormat = new SimpleDateFormat(pattern, locale);
			}
		} else {
			timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
		}
		output.append(timeFormat.format(value));
	}

	/**
	 * Reads a token up to a comma, brace or whitespace, stepping back so the stop character is
	 * left for the caller. It may return an empty string, as in "{}".
	 */
	private String getName() {
		skipWhitespace();
		StringBuilder builder = new StringBuilder(32);
		while (index < length) {
			char ch = format.charAt(index++);
			if (ch == ',' || ch == '{' || ch == '}' || Character.isWhitespace(ch)) {
				index--;
				break;
			}
			builder.append(ch);
		}
		return builder.toString();
	}

	/**
	 * A null value selects the other category, while a non-integral value throws from PluralRule.
	 * Every branch is tested, so a later branch with a repeated name also prints. If no name
	 * matches, nothing is appended. In English, "{0,plural,one{file}other{files}}" with 2 yields
	 * "files".
	 */
	private void formatPluralReplacement(Object value) throws ParseException {
		String category = value != null ? PluralRule.getRule(locale.getLanguage()).getCategory(value)
				: PluralRule.OTHER;

		while (consume(',')) {
			String name = getName();
			expect('{');
			if (name.equalsIgnoreCase(category)) {
				formatMessage(true);
			} else {
				skipBlock();
			}
		}
	}

	/**
	 * Matches the value's toString case-insensitively. For a null value, equalsIgnoreCase(null) is
	 * false, so no branch prints.
	 */
	private void formatSelectReplacement(Object value) throws ParseException {
		String category = null;
		if (value != null) {
			category = value.toString();
		}

		while (consume(',')) {
			String name = getName();
			expect('{');
			if (name.equalsIgnoreCase(category)) {
				formatMessage(true);
			} else {
				skipBlock();
			}
		}
	}

	/**
	 * Reads up to the first closing brace outside nested braces, leaving that brace unconsumed.
	 * Commas and quotes are kept because DecimalFormat and SimpleDateFormat interpret quotes
	 * themselves.
	 */
	private String getPattern() {
		skipWhitespace();
		StringBuilder builder = new StringBuilder(32);
		int nest = 0;
		label:
		while (index < length) {
			char next = format.charAt(index++);
			if (next == '\'' && index < length) {
				builder.append(next);
				next = format.charAt(index++);
				if (next == '\'') {
					builder.append(next);
					continue;
				} else {
					builder.append(next);
					while (index < length) {
						next = format.charAt(index++);
						builder.append(next);
						if (next == '\'' && index != length && format.charAt(index) == '\'') {
							next = format.charAt(index++);
							builder.append(next);
							continue;
						} else if (next == '\'') {
							continue label;
						}
					}
					continue;
				}
			}

			if (next == '{') {
				nest++;
			}
			if (next == '}') {
				if (nest == 0) {
					index--;
					break;
				}
				nest--;
			}
			builder.append(next);
		}
		return builder.toString();
	}

	/**
	 * Consumes through the brace that closes the branch, counting nested braces. An apostrophe
	 * followed by a brace starts a run in which braces are ignored, and the next apostrophe pair
	 * ends it.
	 */
	private void skipBlock() {
		boolean escape = false;
		int nest = 0;
		while (index < length) {
			char next = format.charAt(index++);
			if (next == '\'' && index < length) {
				next = format.charAt(index++);
				if (next == '\'') {
					continue;
				} else if (escape) {
					escape = false;
				} else if (next == '{' || next == '}') {
					escape = true;
				}
			}

			if (escape) {
				continue;
			}
			if (next == '{') {
				nest++;
				continue;
			} else if (next != '}') {
				continue;
			}
			if (nest == 0) {
				break;
			}
			nest--;
		}
	}

	private void skipWhitespace() {
		while (index < length && Character.isWhitespace(format.charAt(index))) {
			index++;
		}
	}

	/**
	 * A non-numeric or out-of-range name yields null instead of an exception, for example "{a}",
	 * or "{5}" with two arguments.
	 */
	private Object getValue(String key) {
		Object value = null;
		if (args != null) {
			try {
				value = args[Integer.parseInt(key)];
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
			}
		}
		return value;
	}

}
