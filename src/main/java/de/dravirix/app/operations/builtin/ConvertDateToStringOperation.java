/*
 * Turns a date value into display text for the script operation convertDateToString. execute
 * evaluates the date, a style number and an optional options map, and first reduces the date to a
 * LocalDate from one of five accepted shapes: Date, LocalDate, LocalDateTime, Map or String. It
 * then formats that LocalDate either with the map's "output" pattern through customFormat or with
 * a localized style chosen by the number. A date that cannot be read or formatted is logged and
 * yields an empty string rather than an exception.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@OperationName("convertDateToString")
public final class ConvertDateToStringOperation extends AbstractOperation {
	
	@Override
	@SuppressWarnings("PMD.NPathComplexity")
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		// Accepts two or three arguments: the date, the style number, and an optional map whose
		// "input" and "output" entries hold patterns.
		checkArgs(args, 2, 3);
		Object dateObj = args[0].evaluate(env);
		int type = toInt(args[1].evaluate(env));
		// Starts empty, so without a third argument neither "input" nor "output" is found and the
		// default parsing and style formatting apply.
		Map dateFormat = new HashMap();
		if (args.length > 2) {
			dateFormat = toMap(args[2].evaluate(env));
		}
		LocalDate localDate;
		if (dateObj instanceof Date) {
			// A Date is read in the system default time zone, so the calendar day it yields
			// depends on that zone.
			localDate = ((Date)dateObj).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		} else if (dateObj instanceof LocalDate) {
			localDate = (LocalDate)dateObj;
		} else if (dateObj instanceof LocalDateTime) {
			localDate = ((LocalDateTime)dateObj).toLocalDate();
		} else if (dateObj instanceof Map) {
			// java.util.Date counts years from 1900 and months from 0
			Map dateMap = (Map)dateObj;
			// A missing key defaults to -1, which fails the check below. For example, year 2000
			// becomes 100 and monthValue 1 becomes 0; a year before 1900 turns negative and is
			// rejected as well.
			int year = Type.asInt(dateMap.get("year"), -1) - 1900;
			int month = Type.asInt(dateMap.get("monthValue"), -1) - 1;
			int day = Type.asInt(dateMap.get("dayOfMonth"), -1);
			if (year < 0 || month < 0 || day < 0) {
				Log.e(TAG, "No year("+year + "), monthValue("+month + "), day("+day + ") found in map");
				return "";
			}
			Date d = new Date(year, month, day);
			localDate = d.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		} else if (dateObj instanceof String) {
			// With an "input" entry the string is parsed by that SimpleDateFormat pattern; without
			// one it must be ISO yyyy-MM-dd text for LocalDate.parse.
			if (dateFormat.get("input") != null) {
				try {
					Date parse = new SimpleDateFormat((String)dateFormat.get("input")).parse((String)dateObj);
					localDate = parse.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
				} catch (Exception e) {
					Log.e(TAG, "Parse date Format '" + (String)dateFormat.get("input") + ", dateObj :" + dateObj);
					return "";
				}
			} else {
				try {
					localDate = LocalDate.parse((String)dateObj);
				} catch (Exception e) {
					Log.e(TAG, "parse date string :'" + dateObj + "'");
					return "";
				}
			}
			
		} else {
			Log.e(TAG, "date is not of type LocalDate, LocalDateTime or String :" + dateObj);
			return "";
		}
		// A non-empty "output" pattern takes precedence over the style number.
		if (dateFormat != null && StringUtil.isNotEmpty((String)dateFormat.get("output"))) {
			return customFormat(localDate, (String)dateFormat.get("output"));
		} else {
			try {
				FormatStyle dateStyle;
				// Style 1 is MEDIUM, 2 is LONG and 3 is FULL; any other number, such as 0 or 7,
				// falls back to SHORT.
				switch (type) {
				case 1:
					dateStyle = FormatStyle.MEDIUM;
					break;
				case 2:
					dateStyle = FormatStyle.LONG;
					break;
				case 3:
					dateStyle = FormatStyle.FULL;
					break;
				default:
					dateStyle = FormatStyle.SHORT;
				}
				// The localized formatter follows the JVM's default locale, so the same date can
				// print differently on other devices.
				return DateTimeFormatter.ofLocalizedDate(dateStyle).format(localDate);
			} catch (Exception e) {
				Log.e(TAG, "Format date '" + localDate + "', formatType :" + type, e);
				return "";
			}
		}
	}
	/**
	 * Formats with a DateTimeFormatter pattern. An invalid pattern, or one that needs a field a
	 * LocalDate lacks such as an hour, is logged and gives an empty string.
	 */
	private String customFormat(final LocalDate date, final String fmt) {
		try {
			return date.format(DateTimeFormatter.ofPattern(fmt));
		} catch (Exception e) {
			Log.e(TAG, "Format date (" + date + ") with dateFormat '" + fmt + "'");
			return "";
		}
	}
}
