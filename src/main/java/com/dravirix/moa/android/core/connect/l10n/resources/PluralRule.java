/*
 * Chooses a plural category name for an integer according to a language code, which MessageFormat
 * matches against plural branch names. Rules are fixed in a static initializer, and iw, sk and sr
 * share the instances of he, cs and hr. getRule falls back to the English rule, and
 * getCategory(Object) narrows accepted integral types to long before the per-language rule runs.
 */
package com.dravirix.moa.android.core.connect.l10n.resources;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PluralRule {
	@SuppressWarnings({"WeakerAccess", "unused"})
	public static final String ZERO = "zero";
	@SuppressWarnings("WeakerAccess")
	public static final String ONE = "one";
	@SuppressWarnings({"WeakerAccess", "unused"})
	public static final String TWO = "two";
	@SuppressWarnings("WeakerAccess")
	public static final String FEW = "few";
	@SuppressWarnings({"WeakerAccess", "unused"})
	public static final String MANY = "many";
	@SuppressWarnings({"WeakerAccess", "unused"})
	public static final String OTHER = "other";

	/**
	 * Filled once in the static block and only read afterwards.
	 */
	private static final Map<String, PluralRule> RULES = new HashMap<>();
	static {
		RULES.put("en", new PluralRule() {
			public String getCategory(long value) {
				// Both 1 and -1 map to one, while 0 and every other value map to other.
				return Math.abs(value) == 1 ? ONE : OTHER;
			}
		});
		RULES.put("cs", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				// 1 is one, 2 to 4 are few, and 5 is other.
				return value == 1 ? ONE : value >= 2 && value <= 4 ? FEW : OTHER;
			}
		});
		RULES.put("cy", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				// Only the exact values 0, 1, 2, 3 and 6 get their own categories.
				return value == 0 ? ZERO : value == 1 ? ONE : value == 2 ? TWO : value == 3 ? FEW
						: value == 6 ? MANY : OTHER;
			}
		});
		RULES.put("fr", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				// After abs, 0 and 1 map to one, and 2 maps to other.
				return value >= 0 && value < 2 ? ONE : OTHER;
			}
		});
		RULES.put("he", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				// 20 is many because it is above 10 and a multiple of 10, whereas 10 itself is
				// other.
				return value == 1 ? ONE : value == 2 ? TWO : value > 10 && value % 10 == 0 ? MANY
						: OTHER;
			}
		});
		RULES.put("hr", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				long vm10 = value % 10;
				long vm100 = value % 100;
				// 21 is one and 11 is other. 23 is few, but 13 is other because its last two
				// digits fall in 12 to 14.
				return vm10 == 1 && vm100 != 11 ? ONE : vm10 >= 2 && vm10 <= 4
						&& (vm100 < 12 || vm100 > 14) ? FEW : OTHER;
			}
		});
		RULES.put("iw", RULES.get("he"));
		RULES.put("pl", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				long vm10 = value % 10;
				long vm100 = value % 100;
				// 1 is one and 22 is few. 12 and 25 both fall through to many.
				return value == 1 ? ONE : vm10 >= 2 && vm10 <= 4 && (vm100 < 12 || vm100 > 14)
						? FEW : vm10 != 0 && vm10 != 1 && vm10 < 5 && (vm100 < 12 || vm100 > 14)
						? OTHER : MANY;
			}
		});
		RULES.put("ro", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				long vm100 = value % 100;
				// 1 is one. 0, and any value whose last two digits are 1 to 19 such as 101, is
				// few. 20 is other.
				return value == 1 ? ONE : value == 0 || vm100 > 0 && vm100 < 20 ? FEW : OTHER;
			}
		});
		RULES.put("ru", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				long vm10 = value % 10;
				long vm100 = value % 100;
				// 21 is one, 22 is few and 25 is many. 11 matches no test and falls through to
				// other.
				return vm10 == 1 && vm100 != 11 ? ONE : vm10 >= 2 && vm10 <= 4
						&& (vm100 < 12 || vm100 > 14) ? FEW : vm10 == 0 || vm10 >= 5 && vm10 <= 9
						|| vm100 >= 12 && vm100 <= 14 ? MANY : OTHER;
			}
		});
		RULES.put("sk", RULES.get("cs"));
		RULES.put("sl", new PluralRule() {
			public String getCategory(long value) {
				value = Math.abs(value);
				long vm100 = value % 100;
				// Only the last two digits count, so 101 is one, 102 is two and 104 is few.
				return vm100 == 1 ? ONE : vm100 == 2 ? TWO : vm100 == 3 || vm100 == 4 ? FEW : OTHER;
			}
		});
		RULES.put("sr", RULES.get("hr"));
	}

	/**
	 * An unknown code gets the English rule, and so does null, since HashMap.get(null) returns
	 * null here.
	 */
	public static PluralRule getRule(String language) {
		PluralRule rule = RULES.get(language);
		if (rule == null) {
			return RULES.get("en");
		}
		return rule;
	}

	/**
	 * Every rule defined here applies Math.abs first, so the sign never changes the category.
	 */
	public abstract String getCategory(long value);

	@SuppressWarnings({"WeakerAccess", "unused"})
	public String getCategory(Object value) {
		if ((value instanceof Long) || (value instanceof Integer) || (value instanceof Short)
				|| (value instanceof Byte) || (value instanceof AtomicInteger)
				|| (value instanceof AtomicLong) || (value instanceof BigInteger)
				&& ((BigInteger) value).bitLength() < 64) {
			return getCategory(((Number) value).longValue());
		}
		throw new IllegalArgumentException("Cannot format given Object as a Number");
	}

}
