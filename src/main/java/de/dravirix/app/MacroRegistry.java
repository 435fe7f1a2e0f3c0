/*
 * Keeps the registry of named macros and scripts that section trees refer to, and rewrites those
 * trees with it. collectMacros walks a section tree, takes each "Macro:" definition out into a
 * map, registers and immediately runs each "Script:" definition, and returns the pruned tree.
 * expandMacros later walks a tree and replaces each section whose key is not a known component
 * with a deep copy of the macro of that name. needToLoadMacros decides on a reload from
 * ContextService and a hash stored in SharedPreferences; the expansion error paths remove that
 * stored hash.
 */
package de.dravirix.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.rits.cloning.Cloner;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Macro;
import de.dravirix.app.model.MetaData;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Log.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import static de.dravirix.app.services.utils.MacroReloadState.clearAllMacro;
import static de.dravirix.app.services.utils.MacroReloadState.componentNotFound;
import static de.dravirix.app.services.utils.MacroReloadState.sectionError;
import static de.dravirix.app.utils.StringUtil.join;
import static java.util.Collections.unmodifiableSet;

public final class MacroRegistry {

    /**
     * Matches a whole template such as "Macro: Big Button (x, y)". Group 1 is the name, made of
     * words and inner spaces and ending in a word character, so "Big Button" here; an optional
     * tail starting with "(" is accepted but not read.
     */
    private static final Pattern MACRO_TEMPLATE_PATTERN = Pattern
            .compile("Macro:\\s*([\\w ]*\\w)\\s*(\\(.*)?");

    /**
     * Same shape as the macro pattern but for "Script:" templates, so "Script: init" yields the
     * name "init".
     */
    private static final Pattern DEFINITION_TEMPLATE_PATTER = Pattern
            .compile("Script:\\s*([\\w ]*\\w)\\s*(\\(.*)?");

    private static final String TAG = "MacroRegistry";

    /**
     * Copied back into macros after every clearAllMacros, so these entries survive a clear; it can
     * be filled by passing getInternalMacroMap to collectMacros.
     */
    private final Map<String, Macro> internalMacros = new ConcurrentHashMap<>();

    /**
     * The map read by getMacro and expandMacros; as a ConcurrentHashMap it allows reads and puts
     * from different threads without extra locking.
     */
    private final Map<String, Macro> macros = new ConcurrentHashMap<>();

    @Inject
    Lazy<ComponentFactory> lazyComponentFactory;

    @Inject
    Context appContext;

    @Inject
    ContextService contextService;

    @Inject
    DefaultEnvironment defaultEnvironment;

    @Inject
    MacroStateService macroStateService;
    /**
     * Set to false after the missing-server-hash message, so that message is logged at most once
     * per registry instance.
     */
    private boolean doLogMessage = true;

    public MacroRegistry() {
        // Fills the @Inject fields; every other method relies on them having been set here.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Example with ContextService asking for no update: stored "A" and server "B" give true, "A"
     * and "A" give false, a null or empty server hash gives false, and no stored hash at all also
     * gives false.
     */
    public boolean needToLoadMacros() {
        boolean doReload = contextService.need2UpdateMacro();
        if (doReload) {
            Log.i(TAG, "needToLoadMacros doReload " + doReload);
            return doReload;
        }

        // The preferences file and the key inside it are both named MACRO_HASH; expandMacros
        // removes this same entry on errors.
        final String SHARED_PREF_HASH_KEY = "MACRO_HASH";
        final SharedPreferences prefix = appContext.getSharedPreferences(SHARED_PREF_HASH_KEY, Context.MODE_PRIVATE);

        String storedHashKey = prefix.getString(SHARED_PREF_HASH_KEY, null);
        if (storedHashKey != null) {
            final String macroHashKey = contextService.getOriginMacroHash();
            if (macroHashKey == null || macroHashKey.isEmpty()) {
                // No server hash to compare against, so no reload.
                if (doLogMessage)
                    Log.i(TAG, "macroHash from server initContext is 'null' ! Don't reload");
                doLogMessage = false;
                return false;
            } else if (!storedHashKey.equals(macroHashKey)) {
                Log.i(TAG, "macro hash keys are different reload, storedHashKey:'"
                        + storedHashKey + "', Server macroHashKey:'" + macroHashKey + "'");
                return true;
            }
        }
        // Only reached with doReload false, so this always returns false.
        return doReload;
    }

    /**
     * Returns the live map, not a copy, so a caller's puts and removes change the registry
     * directly.
     */
    public Map<String, Macro> getMacroMap() {
        return macros;
    }

    public Map<String, Macro> getInternalMacroMap() {
        return internalMacros;
    }

    public Macro getMacro(String name) {
        return macros.get(name);
    }

    public Collection<Macro> getMacros() {
        return macros.values();
    }

    public Collection<Macro> getInternalMacros() {
        return internalMacros.values();
    }

    /**
     * Afterwards macros holds only the internal macros. Any exception here is logged and
     * swallowed, so the caller gets no signal that the refill did not finish.
     */
    public void clearAllMacros() {
        try {
            macroStateService.addState(clearAllMacro);
            macros.clear();
            macros.putAll(internalMacros);
        } catch (Exception e) {
            Log.e(TAG, Type.Macro, "clearAllMacros", e);
        }
    }

    /**
     * @param section the macro {@link Section} to add to this registry.
     * @return the Page without macros.
     */
    public Section collectMacros(final Section section) {
        return collectMacros(section, macros);
    }

    /**
     * @param section the macro {@link Section} to add to this registry.
     * @return the section without macros.
     */
    public Section collectMacros(final Section section, Map<String, Macro> macro) {
        // Returns null when the whole section is a macro definition, so the caller drops it.
        // Otherwise it returns the section itself, or section.with(...) when some subsection was
        // removed or replaced. A repeated name overwrites the earlier definition.
        final String template = section.getTemplate();
        final Matcher templateMatcher = MACRO_TEMPLATE_PATTERN.matcher(template);
        final Matcher definitionMatcher = DEFINITION_TEMPLATE_PATTER.matcher(template);
        String actionName = null;
        if (templateMatcher.matches()) {
            final String macroName = templateMatcher.group(1);
            final List<Section> subsections = section.getSubsections();
            // A macro body must be exactly one non-null subsection. Anything else throws
            // MacroRegistryException, which this method does not catch.
            if (subsections.size() != 1 || subsections.get(0) == null) {
                throw new MacroRegistryException("Macro \"" + macroName + "\" should have one subsection!");
            }

            // The body is collected first, so definitions nested inside it are registered too. If
            // the body is itself a definition, the result is null and the macro is rejected.
            final Section macroSection = collectMacros(subsections.get(0), macro);
            if (macroSection == null) {
                throw new MacroRegistryException("Macro \"" + macroName + "\" should have one subsection!");
            }

            // Validation errors are only logged; the macro is still registered below.
            if (macroSection.hasValidationErrors()) {
                String valiErrors = "Validation Errors :'" + macroSection.toStringShort() + "' \n"
                        + join(macroSection.getAllValidationErrors(false), "\n");
                Log.e(TAG, Type.Macro, "'" + template + "'\n" + valiErrors);
            }
            // The bind keys of the defining section become the macro's name set, copied into an
            // unmodifiable set so later changes to the section's bind map do not reach it.
            final Macro macroDefinition = new Macro(macroName, unmodifiableSet(new HashSet<>(section.getBind().keySet())), macroSection);
            macro.put(macroName, macroDefinition);
            return null;
        } else if (definitionMatcher.matches()) {
            final String name = definitionMatcher.group(1);
            // A script keeps the section's actions. Unlike a macro, the script section stays in
            // the tree, and processing continues with its subsections.
            final Macro macroDefinition = new Macro(name,
                    unmodifiableSet(new HashSet<>(section.getBind().keySet())),
                    section.getActions());
            macro.put(name, macroDefinition);
            try {
                // Each action runs once against defaultEnvironment as soon as it is registered.
                // The first exception stops the remaining actions and is logged with the name of
                // the action that was running.
                for (String action : macro.get(name).getActions().keySet()) {
                    actionName = action;
                    macro.get(name).getAction(action).execute(defaultEnvironment);
                }
            } catch (final Exception e) {
                Log.e(TAG, Type.Macro, "Script: " + name +
                        " ,action name: " + actionName +
                        ", " + lazyComponentFactory.get().toString(), e);
            }
        }

        final List<Section> subsections = section.getSubsections();
        // changes becomes true at the first child that comes back as null or a different object.
        // Null children are left out of newSubsections. Example: children [A, MacroDef, B] give
        // [A, B] and a rebuilt section; if all children come back as the same objects, the
        // original section is returned.
        if (subsections.size() > 0) {
            final List<Section> newSubsections = new ArrayList<>(subsections.size());
            boolean changes = false;

            for (final Section subsection : subsections) {
                final Section newSubsection = collectMacros(subsection, macro);
                if (newSubsection != null) {
                    newSubsections.add(newSubsection);
                }

                if (changes == false && newSubsection == subsection) {
                    continue;
                }
                changes = true;
            }

            if (changes) {
                return section.with(newSubsections);
            }
        }

        return section;
    }

    /**
     * Recursively expand all previously collected macros in a copy of the
     * provided section.
     *
     * @param section the section to provide a copy for
     * @return a new section with all previously added macros expanded
     */
    public Section expandMacros(Cloner cloner, final Section section) {
        // macroResult stays the input section when the key names a registered component, so a
        // component is never replaced by a macro.
        Section macroResult = section;

        final String name = section.getKey();

        if (!lazyComponentFactory.get().hasComponent(name)) {

            final Macro macro = getMacro(name);


            if (macro != null) {
                // One Cloner is created on demand and passed down through all recursive calls.
                if (cloner == null)
                    cloner = new Cloner();

                // The registered macro is deep-cloned before expand, so the stored definition is
                // left as it was. The result is expanded again because a macro body can itself use
                // macros.
                macroResult = cloner.deepClone(macro).expand(cloner, section);
                macroResult = expandMacros(cloner, macroResult);

                if (macroResult != null && macroResult.getAllValidationErrors(true) != null) {
                    for (String error : macroResult.getAllValidationErrors(true)) {
                        // Only the first error containing "clone Macro" records the state and
                        // removes the stored hash; the loop then stops.
                        if (error.contains("clone Macro")) {
                            Log.e(TAG, Type.Macro, "Section init error remove macro hash to force new macros. macro name :'" + name + "'");
                            macroStateService.addState(sectionError);
                             appContext.getSharedPreferences("MACRO_HASH",
                                    Context.MODE_PRIVATE).edit().remove("MACRO_HASH").apply();
                            break;
                        }
                    }
                }
            } else {
                // This branch handles a name that is neither a component nor a macro. The error
                // goes onto the input section, the stored hash is removed, and the section is
                // replaced by an "error" section that keeps the original subsections, so those
                // children are still expanded below.
                final String errorText = "No component or macro with name '" + name + "' found! size:"
                        + macros.size() + ", AppApi:107";

                macroResult.addValidationError(errorText);
                 appContext.getSharedPreferences("MACRO_HASH",
                        Context.MODE_PRIVATE).edit().remove("MACRO_HASH").apply();
                macroStateService.addState(componentNotFound);
                Log.e(TAG, Type.Macro, errorText);
                macroResult = createErrorSection(section, errorText);
            }
        }

        // Unlike collectMacros, this rebuilds through with() whenever there are subsections, even
        // if no child changed.
        final List<Section> subsections = macroResult.getSubsections();
        if (!subsections.isEmpty()) {
            final List<Section> newSubsections = new ArrayList<>(subsections.size());

            for (final Section subsection : subsections) {
                newSubsections.add(expandMacros(cloner, subsection));
            }

            return macroResult.with(newSubsections);
        }
        return macroResult;
    }

    private static Section createErrorSection(final Section section, final String errorText) {
        // The error text is the only bind entry. The new section keeps the failing section's
        // subsections and gets fresh section ids.
        final Map bind = Collections.singletonMap("errorText", errorText);
        final Section data = new Section("error", bind, Style.EMPTY_STYLE, null, null, null, MetaData.EMPTY_METADATA,
                null, section.getSubsections(), null);
        data.renumberSectionId();
        return data;
    }

    public void clearValidationErrors() {
        for (String key : macros.keySet()) {
            // get can return null if an entry was removed after keySet was read, hence the null
            // checks.
            if (macros.get(key) != null)
                macros.get(key).clearValidationErrors();
        }
        for (String key : internalMacros.keySet()) {
            if (internalMacros.get(key) != null)
                internalMacros.get(key).clearValidationErrors();
        }
    }

    /**
     * @return the number of macro definitions registered.
     */
    public int getMacroSize() {
        if (macros == null) return -1;
        return macros.size();
    }


    /**
     * Unchecked, so the malformed-macro failure from collectMacros propagates to the code that
     * started the collection.
     */
    private static class MacroRegistryException extends RuntimeException {

        public MacroRegistryException(final String message) {
            super(message);
        }
    }
}
