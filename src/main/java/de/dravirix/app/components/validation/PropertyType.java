/*
 * A fixed set of property value types, each with a display name.
 */
package de.dravirix.app.components.validation;

/**
 * The value type of a component property; its name is what the component documentation shows.
 */
public enum PropertyType {
	STRING("string"),
	BOOLEAN("boolean"),
	INTEGER("integer"),
	COLOR("color"),
	FLOAT("float"),
	URL("url"),
	URL_OR_RESOURCE("url or resource"),
	ARRAY("array"),
	OBJECT("object"),
	RESOURCE("resource"),
	DATA("data");

	private final String name;

	PropertyType(String name) {
		this.name = name;
	}

	/**
	 * Differs from name(): for URL_OR_RESOURCE, this returns "url or resource".
	 */
	public String getName() {
		return name;
	}
}
