package com.dravirix.moa.android.core.connect.l10n.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ResourceStrings  {

	private final Locale locale;
	private final Map<String, String> strings = new HashMap<>();

	@SuppressWarnings("WeakerAccess")
	public ResourceStrings(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Loads strings from the specified stream. It is assumed to be in the UTF-8 charset.
	 *
	 * @param stream The stream.
	 * @throws IOException if there was a problem reading the stream.
	 */
	public void load(InputStream stream) throws IOException {
		// The stream is not closed here; the caller keeps ownership.
		load(new InputStreamReader(stream, "utf-8"));
	}

	/**
	 * Loads strings for the specified reader.
	 *
	 * @param reader The reader.
	 * @throws IOException if there was a problem reading the reader.
	 */
	@SuppressWarnings("WeakerAccess")
	public void load(Reader reader) throws IOException {
		// Properties-like format: lines are trimmed, lines starting with # and lines without '='
		// are ignored, and the first '=' splits key from value. A later duplicate key replaces the
		// earlier one. There are no continuation lines.
		BufferedReader buff = new BufferedReader(reader);
		String line = buff.readLine();
		while (line != null) {
			line = line.trim();
			if (!line.startsWith("#")) {
				int index = line.indexOf('=');
				if (index != -1) {
					String key = line.substring(0, index).trim();
					String value = line.substring(index + 1).trim();
					strings.put(key, unescape(value));
				}
			}
			line = buff.readLine();
		}
	}

	private String unescape(String string) {
		StringBuilder builder = new StringBuilder(string.length());

		int i = 0, length = string.length();
		while (i < length) {
			char ch = string.charAt(i++);
			if (ch == '\\' && i < length) {
				ch = string.charAt(i++);
				if (ch == 'b') {
					ch = '\b';
				} else if (ch == 'f') {
					ch = '\f';
				} else if (ch == 'n') {
					ch = '\n';
				} else if (ch == 'r') {
					ch = '\r';
				} else if (ch == 't') {
					ch = '\t';
				} else if (ch == 'u') {
					int k = 0;
					int code = 0;
					while (k < 4) {
						char digit = i == length ? ' ' : string.charAt(i++);
						int n = Character.digit(digit, 16);
						if (n == -1) {
							i -= k + 1;
							code = -1;
							ch = '\\';
							break;
						}
						code = code * 16 + n;
						k++;
					}
					if (code != -1) {
						ch = (char) code;
					}
				} else if (ch == 'U') {
					int k = 0;
					int code = 0;
					while (k < 8) {
						char digit = i == length ? ' ' : string.charAt(i++);
						int n = Character.digit(digit, 16);
						if (n == -1) {
							i -= k + 1;
							code = -1;
							ch = '\\';
							break;
						}
						code = code * 16 + n;
						k++;
					}
					// Codes above 0x10FFFF are dropped: ch is left as 'U' and appended, so
					// "\U00110000" yields "U00110000".
					if (code != -1 && code <= 0x10FFFF) {
						builder.appendCodePoint(code);
						continue;
					}
				}
			}
			builder.append(ch);
		}

		return builder.toString();
	}

	/**
	 * Gets the string for the specified key.
	 *
	 * @param key The key.
	 * @return The string.
	 */
	@SuppressWarnings("WeakerAccess")
	public String getString(String key) {
		return strings.get(key);
	}

	/**
	 * Gets the string for the specified key, formatting it with the specified arguments.
	 *
	 * @param key The key.
	 * @param args The arguments.
	 * @return The string.
	 */
	@SuppressWarnings("WeakerAccess")
	public String getString(String key, Object... args) {
		String string = getString(key);
		if (string == null) {
			// A missing key is formatted as its own message, so the key text appears in place of
			// the string.
			string = key;
		}
		// Null arguments become "" in the caller's array. If every argument was null, or none were
		// passed, the result is "" without formatting.
		if (checkNullString(args)) {
			return "";
		}
		try {
			return new MessageFormat(locale, string).format(args);
		} catch (ParseException ignored) {
			// A malformed message gives null rather than an exception.
			return null;
		}
	}

	private boolean checkNullString(Object... args) {
		boolean nullString = true;
		for (int i = 0; i < args.length; i++) {
			if (args[i] == null) {
				args[i] = "";
			} else {
				nullString = false;
			}
		}
		return nullString;
	}
}
