/*
 * Pairs a script expression with an optional section and model map, and tracks validation errors
 * for itself and, through the section, for nested content. execute runs the expression against an
 * Environment. rebind derives a new Action whose expression has names swapped by a mapping.
 * getExpandedSection runs the section through macro expansion, then style expansion, then
 * renumbers its ids.
 */
package de.dravirix.app.model;

import com.rits.cloning.Cloner;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.IterableUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Action implements Serializable {

    private final Expression operation;
    private Section section;
    private Map<String, Object> model;

    /**
     * Transient, so it is null after deserialization; each method reading it checks for null
     * first.
     */
    private transient List<String> validationErrors;

    public Action(Expression operation, Section section, Map<String, Object> model) {
        this.operation = operation;
        this.section = section;
        this.model = model;
    }

    public Expression getOperation() {
        return operation;
    }

    public Section getSection() {
        return section;
    }

    public Section getExpandedSection(
            MacroRegistry macroRegistry,
            StyleRegistry styleRegistry
    ) {
        if (this.section == null) {
            return null;
        }

        // Style expansion works on whatever macro expansion returns; ids are renumbered only when
        // the result is not null.
        Section result = styleRegistry.expandStyles(macroRegistry.expandMacros(new Cloner(), this.getSection()));

        if (result != null) {
            result.renumberSectionId();
        }

        return result;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Map<String, Object> getModel() {
        // A null model reads as an empty map that cannot be modified; use setModel to replace it.
        return model == null ? Collections.emptyMap() : model;
    }

    public void setModel(Map<String, Object> m) {
        this.model = m;
    }

    public boolean hasValidationErrors() {
        return (validationErrors != null && !validationErrors.isEmpty())
                || (section != null && section.hasValidationErrors());
    }

    public List<String> getAllValidationErrors(String idForSections, boolean includeSectionIds) {
        List<String> result = new ArrayList<>();

        if (validationErrors != null) {
            // With error "name missing" and id "form", this gives "- name missing: form", or "-
            // name missing" without ids; the section's errors follow under "form.section".
            result.addAll(IterableUtil.map(validationErrors, ve ->
                    "- " + ve + (includeSectionIds ? ": " + idForSections : "")
            ));
        }

        if (section != null) {
            result.addAll(section.getAllValidationErrors(idForSections + ".section", includeSectionIds));
        }

        return result;
    }

    public void setValidationErrors(List<String> validationErrors) {
        this.validationErrors = validationErrors;
    }

    /**
     * Executes the corresponding statement using the passed environment.
     *
     * @param environment The environment to operate on.
     * @throws ScriptingException if an error occurs within the script.
     */
    public void execute(Environment environment) throws ScriptingException {
        operation.evaluate(environment);
    }

    /**
     * The new Action shares this one's section and model, turns a null model into an empty map,
     * and starts with no validation errors.
     */
    public Action rebind(Map<String, Expression> mapping) {
        return new Action(
                operation.replace(mapping),
                this.getSection(),
                this.getModel()
        );
    }

    public int clearValidationErrors() {
        if (validationErrors == null) {
            return 0;
        }
        int previousValidationErrors = validationErrors.size();
        // Empties the list in place, so anyone else holding the list given to setValidationErrors
        // sees it emptied too.
        validationErrors.clear();
        return previousValidationErrors;
    }

    @Override
    public String toString() {
        return "Action("
                + " operation:" + operation
                + "; model: " + model
                + ", section: " + section
                + ", validationErrors:" + validationErrors + ")";
    }

}
