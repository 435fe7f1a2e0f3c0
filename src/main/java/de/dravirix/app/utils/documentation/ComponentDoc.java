/*
 * Builds the documentation view of one component class: its template names plus the
 * PropertyDefinition constants it declares as static fields, split by PropertyCategory into six
 * lists. The constructor does all the work once: it collects the matching static fields, reads
 * each field's value once per category, and sorts every list. The getters then hand out those same
 * lists, so the object is read-only only by convention.
 */
package de.dravirix.app.utils.documentation;

import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyCategory;
import de.dravirix.app.components.validation.PropertyDefinition;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Wrapper class containing and controlling all the information about one component class
 */
public class ComponentDoc {
    /**
     * One stateless comparator instance is shared by every ComponentDoc for all six sorts.
     */
    private static final PropertyDefinitionsComparator PROPERTY_DEFINITIONS_COMPARATOR = new PropertyDefinitionsComparator();

    private Class<?> componentClass;
    private final List<String> names;
    private final List<PropertyDefinition> bindings;
    private final List<PropertyDefinition> childBindings;
    private final List<PropertyDefinition> injectedProperties;
    private final List<PropertyDefinition> styles;
    private final List<PropertyDefinition> childStyles;
    private final List<PropertyDefinition> actions;

    /**
     * Extracts all the property lists from a given component class
     * @param componentClass The component class
     */
    public ComponentDoc(Class<?> componentClass) {
        this.componentClass = componentClass;

        // getDeclaredFields sees only fields declared on this class, so constants inherited from a
        // superclass are not listed here; they appear only when the superclass gets its own
        // ComponentDoc.
        List<Field> staticFieldsOfPropertyDefinitionType = getStaticFieldsWithPropertyDefinitions(componentClass);

        // Each category list is a fresh ArrayList, so the sorts below never touch shared data. A
        // constant whose category is none of these six appears in no list.
        names = extractNames(componentClass);
        bindings = filterToNewListWithPropertyDefinitions(staticFieldsOfPropertyDefinitionType, PropertyCategory.BINDING);
        childBindings = filterToNewListWithPropertyDefinitions(staticFieldsOfPropertyDefinitionType, PropertyCategory.CHILD_BINDING);
        injectedProperties = filterToNewListWithPropertyDefinitions(staticFieldsOfPropertyDefinitionType, PropertyCategory.INJECTED_PROPERTY);
        styles = filterToNewListWithPropertyDefinitions(staticFieldsOfPropertyDefinitionType, PropertyCategory.STYLE);
        childStyles = filterToNewListWithPropertyDefinitions(staticFieldsOfPropertyDefinitionType, PropertyCategory.CHILD_STYLE);
        actions = filterToNewListWithPropertyDefinitions(staticFieldsOfPropertyDefinitionType, PropertyCategory.ACTION);

        // Names use String natural order, which is case-sensitive, so "Label" sorts before
        // "button".
        Collections.sort(names);
        // Property lists are ordered by getName(); a definition with a null name would make the
        // sort throw a NullPointerException.
        Collections.sort(bindings, PROPERTY_DEFINITIONS_COMPARATOR);
        Collections.sort(childBindings, PROPERTY_DEFINITIONS_COMPARATOR);
        Collections.sort(injectedProperties, PROPERTY_DEFINITIONS_COMPARATOR);
        Collections.sort(styles, PROPERTY_DEFINITIONS_COMPARATOR);
        Collections.sort(childStyles, PROPERTY_DEFINITIONS_COMPARATOR);
        Collections.sort(actions, PROPERTY_DEFINITIONS_COMPARATOR);
    }

    /**
     * The getters return the internal lists themselves, so a caller that modifies one changes this
     * object's state.
     */
    public List<String> getNames() {
        return names;
    }

    public List<PropertyDefinition> getBindings() {
        return bindings;
    }

    public List<PropertyDefinition> getChildBindings() {
        return childBindings;
    }

    public List<PropertyDefinition> getInjectedProperties() {
        return injectedProperties;
    }

    public List<PropertyDefinition> getStyles() {
        return styles;
    }

    public List<PropertyDefinition> getChildStyles() {
        return childStyles;
    }

    public List<PropertyDefinition> getActions() {
        return actions;
    }

    public Class<?> getComponentClass() {
        return componentClass;
    }

    private List<String> extractNames(Class<?> componentClass) {
        TemplateName componentTags = componentClass.getAnnotation(TemplateName.class);
        if (componentTags == null) {
            // Fallback: use class name as component name
            return Collections.singletonList(componentClass.getSimpleName());
        } else {
            // Return all names
            List<String> names = Arrays.asList(componentTags.value());
            if (names.isEmpty()) {
                // Fallback: use class name as component name
                return Collections.singletonList(componentClass.getSimpleName());
            }
            return names;
        }
    }

    /**
     * Only static fields whose declared type is exactly PropertyDefinition qualify. A field typed
     * as a subclass or a supertype is skipped, and so is any instance field. Private fields are
     * included.
     */
    private List<Field> getStaticFieldsWithPropertyDefinitions(Class<?> componentClass) {
        Field[] fields = componentClass.getDeclaredFields();
        List<Field> staticFieldsOfPropertyDefinitionType = new ArrayList<>();
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers())) {
                if (field.getType().equals(PropertyDefinition.class)) {
                    staticFieldsOfPropertyDefinitionType.add(field);
                }
            }
        }
        return staticFieldsOfPropertyDefinitionType;
    }

    /**
     * Called once per category, so every field is read six times. setAccessible lets private
     * constants be read, and get(null) works because only static fields are passed in. A null
     * field value makes getCategory() throw. An IllegalAccessException is rethrown unchecked,
     * which aborts the constructor.
     */
    private List<PropertyDefinition> filterToNewListWithPropertyDefinitions(List<Field> fields, PropertyCategory category) {
        List<PropertyDefinition> filteredProperties = new ArrayList<>();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                PropertyDefinition property = (PropertyDefinition) field.get(null);
                if (category.equals(property.getCategory())) {
                    filteredProperties.add(property);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return filteredProperties;
    }

    private static class PropertyDefinitionsComparator implements Comparator<PropertyDefinition> {
        @Override
        public int compare(PropertyDefinition propertyDefinition, PropertyDefinition propertyDefinition2) {
            // Ordering is case-sensitive String order on the property name, so "Width" sorts
            // before "height".
            return propertyDefinition.getName().compareTo(propertyDefinition2.getName());
        }
    }
}
