/*
 * A command-line tool that writes one HTML page describing every component class. The constructor
 * first initializes the Injector and injects componentFactory, and it must run before anything
 * else because the write step reads that field. The write step takes the factory's class list and
 * adds any missing Component superclasses. It sorts the list by simple name and appends Styles
 * last. It then wraps each class in a ComponentDoc and appends one bordered div per class to the
 * output file.
 */
package de.dravirix.app.utils.documentation;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.components.validation.PropertyCategory;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Styles;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ComponentDocumenter {
    /**
     * Package-private rather than private so the members injector can assign the field directly.
     */
    @Inject
    ComponentFactory componentFactory;

    public static void main(String[] args) throws IOException {
        // The relative path resolves against the process's working directory, so the tool must be
        // started from the project root for the "app/build" folder to be found.
        new ComponentDocumenter().writeJavaDocOfAllComponentClasses(new File("app/build/all-components-javadoc.html"));
    }

    private ComponentDocumenter() {
        // initializeApplicationComponent must run before getApplicationComponent, and inject fills
        // componentFactory. Without these two steps, writeJavaDocOfAllComponentClasses would fail
        // on a null factory.
        Injector.INSTANCE.initializeApplicationComponent(null);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * The class list returned by the factory is modified in place: superclasses are added to it,
     * it is sorted, and Styles is appended.
     */
    private void writeJavaDocOfAllComponentClasses(File out) throws IOException {
        System.out.println("Reading all component classes to create javadoc file...");
        // Get all component classes
        List<Class<?>> componentClasses = componentFactory.getAllComponentClasses();
        // Add also super classes
        addAllComponentSuperClasses(componentClasses);
        // Sort by name
        Collections.sort(componentClasses, new ClassComparer());
        // Add some styles
        componentClasses.add(Styles.class);

        // Write document
        System.out.println("Writing javadoc...");
        // FileWriter replaces any existing file at this path.
        FileWriter fw = new FileWriter(out);
        // List all components alphabetically
        writeJavaDoc(fw, createComponentDocs(componentClasses));
        fw.close();

        System.out.println("=> Javadoc successfully written to " + out.getAbsolutePath());
    }

    /**
     * Superclasses are gathered in a separate list and added after the loop, because adding to
     * componentClasses while iterating it would throw a ConcurrentModificationException. The
     * contains checks on both lists keep a shared ancestor from being added twice. For example,
     * Button and Label with a common base class TextComponent add TextComponent only once.
     */
    private static void addAllComponentSuperClasses(List<Class<?>> componentClasses) {
        List<Class<?>> componentSuperClasses = new ArrayList<>();
        for (Class c : componentClasses) {
            for (Class sc : findComponentSuperClasses(c)) {
                if (!componentClasses.contains(sc) && !componentSuperClasses.contains(sc)) {
                    componentSuperClasses.add(sc);
                }
            }
        }
        componentClasses.addAll(componentSuperClasses);
    }

    /**
     * The walk stops at the first ancestor not assignable to Component. Because Object is never
     * such a type, the loop ends before getSuperclass would return null.
     */
    private static List<Class<?>>findComponentSuperClasses(Class<?> c)
    {
        List<Class<?>> componentSuperClasses = new ArrayList<>();
        Class<?> superclass = c.getSuperclass();
        while (isComponentClass(superclass)) {
            componentSuperClasses.add(superclass);
            superclass = superclass.getSuperclass();
        }
        return componentSuperClasses;
    }

    private static boolean isComponentClass(Class<?> c) {
        // This is also true when c is Component itself, so a Component class in the chain is
        // documented too.
        return Component.class.isAssignableFrom(c);
    }

    private static void writeJavaDoc(Writer out, List<ComponentDoc> componentDocs) {
        for (ComponentDoc doc : componentDocs) {
            appendJavaDoc(doc, out);
        }
    }

    /**
     * Building each ComponentDoc reflects over the class immediately. An access failure surfaces
     * here as a RuntimeException and stops the whole run before anything is written for that list.
     */
    private static List<ComponentDoc> createComponentDocs(List<Class<?>> componentClasses) {
        List<ComponentDoc> componentDocs = new ArrayList<>();
        for (Class<?> cClazz : componentClasses) {
            componentDocs.add(new ComponentDoc(cClazz));
        }
        return componentDocs;
    }

    /**
     * The IOException is rethrown unchecked because writeJavaDoc declares no checked exceptions.
     * The names are written with List.toString, for example "components: [btn, button]".
     */
    private static void appendJavaDoc(ComponentDoc doc, Writer out) {
        try {
            out.write("<div style=\"border: 2px solid #03466d; padding: 16px; margin-bottom: 16px;\">");
            out.write("<h2 style=\"color: #0887d1;\">" + doc.getComponentClass().getSimpleName() + "</h2>");
            out.write("<h3 style=\"color: #08ced1;\">components: " + doc.getNames() + "</h3>");
            out.write("<p style=\"color: #08ced1;\">components: " + doc.getNames() + "</p>");
            writeListParagraph("Bindings", doc.getBindings(), out);
            writeListParagraph("Child Bindings", doc.getChildBindings(), out);
            writeListParagraph("Injected Properties", doc.getInjectedProperties(), out);
            writeListParagraph("Styles", doc.getStyles(), out);
            writeListParagraph("Child Styles", doc.getChildStyles(), out);
            writeListParagraph("Actions", doc.getActions(), out);
            out.write("</div>");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty list writes nothing, not even its header. The child-style note is chosen from the
     * first element alone, which works because each ComponentDoc list holds a single category.
     */
    private static void writeListParagraph(String header, List<PropertyDefinition> list, Writer out) throws IOException {
        if (!list.isEmpty()) {
            out.write("<h3 style=\"margin: 0;\">" + header + "</h3>");
            if (list.get(0).getCategory().equals(PropertyCategory.CHILD_STYLE)) {
                out.write("<i>(Styles that can / must be applied to the direct children of this container component)</i><br>");
            }
            out.write("<ul>");
            for (PropertyDefinition prop : list) {
                out.write("<li><b>" + prop.getName() + getTypeString(prop) + "</b>");
                out.write(" - " + prop.getDocumentation());
                // The optional marker is shown only for bindings, even if definitions in other
                // categories report isOptional().
                if (prop.getCategory().equals(PropertyCategory.BINDING) && prop.isOptional()) {
                    out.write(" <i>(optional)</i>");
                }
                out.write("</li>");
                // Allowed values are written as a separate list item with a nested list.
                // "Additionally" is used when a base type exists, because the values then come on
                // top of any value of that type.
                if (prop.hasValues()) {
                    if (prop.getBaseType() == null) {
                        out.write("<li><b>One of:</b>");
                    } else {
                        out.write("<li><b>Additionally one of:</b>");
                    }
                    out.write("<ul>");
                    List<String> valuesWithDocumentation = prop.getValuesWithDocumentation();
                    // The list holds flat pairs: a value at each even index and its documentation
                    // at the next odd index. For example, [a, docA, b] prints "a - docA", then "b"
                    // followed by the error span, because index 3 does not exist. A null or empty
                    // entry prints the bare value.
                    for (int i = 0; i < valuesWithDocumentation.size(); i += 2) {
                        out.write("<li>" + valuesWithDocumentation.get(i));
                        // Add documentation
                        try {
                            String actionDocumentation = valuesWithDocumentation.get(i + 1);
                            if (actionDocumentation != null) {
                                if (!actionDocumentation.isEmpty()) {
                                    out.write(" - " + actionDocumentation);
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            out.write("<span style=\"text-color: #f00;\">#error in class documentation#</span>");
                        }
                        out.write("</li>");
                    }
                    out.write("</ul>");
                }
            }
            out.write("</ul>");
        }
    }

    private static String getTypeString(PropertyDefinition prop) {
        if (prop.getBaseType() == null) {
            return "";
        }
        // getName() gives the fully qualified name, so a base type of String is shown as "
        // <i>(java.lang.String)</i>".
        return " <i>(" + prop.getBaseType().getName() + ")</i>";
    }

    private static class ClassComparer implements Comparator<Class<?>> {
        @Override
        public int compare(Class<?> cClazz1, Class<?> cClazz2) {
            // The comparison is by simple name only, so same-named classes from different packages
            // compare as equal; Collections.sort is stable, so they keep their original relative
            // order.
            return cClazz1.getSimpleName().compareTo(cClazz2.getSimpleName());
        }
    }
}
