/*
 * Describes one property a component accepts: its category, name, optional base type, whether it
 * may be omitted, documentation text and a list of allowed values with their documentation. The
 * static factories fix the category and the optional flag. Bindings and child bindings are
 * required unless the longer overload passes true, injected properties are always required, and
 * style, child style and action definitions are always optional. Callers read the values back
 * through the getters, and getValuesWithDocumentation and hasValues both read the varargs array
 * given at construction.
 */
package de.dravirix.app.components.validation;

import java.util.Arrays;
import java.util.List;

/**
 * Definition of a property the component supports. This can be a binding (attribute) that must
 * be/should be set, or an injected/style property.
 */
public class PropertyDefinition {

	private final PropertyCategory category;
	private final String name;
	private final PropertyType baseType;
	private boolean isOptional;
	private final String documentation;
	private final String[] validValuesWithDocumentation;

	/**
	 * Shorthand for a required binding: it delegates with isOptional set to false.
	 */
	public static PropertyDefinition binding(String name, PropertyType type, String documentation, String ... validValuesWithDocumentation) {
		return binding(name, type, false, documentation, validValuesWithDocumentation);
	}

	public static PropertyDefinition binding(String name, PropertyType type, boolean isOptional, String documentation, String ... validValuesWithDocumentation) {
		return new PropertyDefinition(PropertyCategory.BINDING, name, type, isOptional, documentation, validValuesWithDocumentation);
	}

	public static PropertyDefinition childBinding(String name, PropertyType type, String documentation, String ... validValuesWithDocumentation) {
		return childBinding(name, type, false, documentation, validValuesWithDocumentation);
	}

	public static PropertyDefinition childBinding(String name, PropertyType type, boolean isOptional, String documentation, String ... validValuesWithDocumentation) {
		return new PropertyDefinition(PropertyCategory.CHILD_BINDING, name, type, isOptional, documentation, validValuesWithDocumentation);
	}

	/**
	 * Without a type argument the base type stays null. The style and childStyle shorthands below
	 * do the same.
	 */
	public static PropertyDefinition injectedProperty(String name, String documentation, String... validValuesWithDocumentation) {
		return injectedProperty(name, null, documentation, validValuesWithDocumentation);
	}

	public static PropertyDefinition injectedProperty(String name, PropertyType baseType, String documentation, String... validValuesWithDocumentation) {
		return new PropertyDefinition(PropertyCategory.INJECTED_PROPERTY, name, baseType, false, documentation, validValuesWithDocumentation);
	}

	public static PropertyDefinition style(String name, String documentation, String... validValuesWithDocumentation) {
		return style(name, null, documentation, validValuesWithDocumentation);
	}

	public static PropertyDefinition style(String name, PropertyType baseType, String documentation, String... validValuesWithDocumentation) {
		return new PropertyDefinition(PropertyCategory.STYLE, name, baseType, true, documentation, validValuesWithDocumentation);
	}

    public static PropertyDefinition childStyle(String name, String documentation, String... validValuesWithDocumentation) {
        return childStyle(name, null, documentation, validValuesWithDocumentation);
    }

    public static PropertyDefinition childStyle(String name, PropertyType baseType, String documentation, String... validValuesWithDocumentation) {
        return new PropertyDefinition(PropertyCategory.CHILD_STYLE, name, baseType, true, documentation, validValuesWithDocumentation);
    }

	/**
	 * Actions carry no base type and an empty value array, so hasValues returns false for every
	 * action definition.
	 */
	public static PropertyDefinition action(String actionName, String documentation) {
		return new PropertyDefinition(PropertyCategory.ACTION, actionName, null, true, documentation, new String[0]);
	}

	/**
	 * This constructor always marks the property required, whatever category is passed.
	 */
	public PropertyDefinition(PropertyCategory category, String name, PropertyType baseType, String documentation, String ... validValuesWithDocumentation) {
		this(category, name, baseType, false, documentation, validValuesWithDocumentation);
	}

	public PropertyDefinition(PropertyCategory category, String name, PropertyType baseType, boolean isOptional, String documentation, String ... validValuesWithDocumentation) {
		this.category = category;
		this.name = name;
		this.baseType = baseType;
		this.isOptional = isOptional;
		this.documentation = documentation;
		// The varargs array is stored by reference. A caller that keeps the array it passed and
		// later writes to it changes this definition's values.
		this.validValuesWithDocumentation = validValuesWithDocumentation;
	}

	public PropertyCategory getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	public boolean isOptional() {
		return isOptional;
	}

	public PropertyType getBaseType() {
		return baseType;
	}

	public String getDocumentation() {
		return documentation;
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by the stored array, so add or remove throw
	 * UnsupportedOperationException, while set writes through to the array.
	 */
	public List<String> getValuesWithDocumentation() {
		return Arrays.asList(validValuesWithDocumentation);
	}

	/**
	 * A null array and an empty one both mean no allowed values. For example, action(...) passes
	 * new String[0], so this returns false.
	 */
	public boolean hasValues() {
		return validValuesWithDocumentation != null && validValuesWithDocumentation.length > 0;
	}
}
