/*
 * Stores a code and a display name as a selectable entry: the name is shown as its text, and the
 * code is its value. Both are cleaned when set.
 */
package de.dravirix.app.model.forms;

public class Country {

	private String code;
	private String land;

	public void setCode(String code) {
		this.code = cleanString(code);
	}

	public void setLand(String land) {
		this.land = cleanString(land);
	}

	public String getSpinnerText() {
		return land;
	}

	public String getValue() {
		return code;
	}

	@Override
	public String toString() {
		return land;
	}

	/**
	 * Removes every newline character and then trims surrounding whitespace; a null value is
	 * passed through as null.
	 */
	private String cleanString(String value) {
		if (value == null) {
			return null;
		} else {
			return value.replaceAll("\n", "").trim();
		}
	}
}
