/*
 * Lists the kinds of property that a component definition can declare.
 */
package de.dravirix.app.components.validation;

public enum PropertyCategory {
	BINDING,
	CHILD_BINDING,
	INJECTED_PROPERTY,
	STYLE,
	CHILD_STYLE,
	ACTION;
}
