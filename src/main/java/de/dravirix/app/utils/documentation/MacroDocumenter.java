/*
 * Builds a PlantUML class diagram of pages and the macros they use, reading its options from the
 * command line and writing the result to a file. The Loader fetches macro definitions when it is
 * constructed. generate then prints each page and each pending macro as a class block through the
 * SectionPrinter subclasses, and collects their "*--" relation lines to append after all blocks.
 * The shared MacroStack links these steps: every SectionPrinter built for a non-ignored section
 * key pushes that key, so printing one macro can queue further macros until the stack runs dry.
 * The initial stack is built from the loader's macro names, so macros must be registered before
 * generate runs.
 */
package de.dravirix.app.utils.documentation;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Macro;
import de.dravirix.app.model.Section;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.utils.Type;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class MacroDocumenter {

    /**
     * Platform line separator, used for every line written to the diagram and for the help text.
     */
    private static final String LS = System.getProperty("line.separator");
    /**
     * Section keys that count as plain components: exact, case-sensitive matches are listed inside
     * their owner's class block under "components" instead of becoming a macro to document.
     */
    private static final String[] DEFAULT_IGNORE_COMPONENTS = {"space", "button", "vertical group", "horizontal group", "image", "stacked group", "grid", "vertical list", "list", "line", "label"};
    private static final boolean SHOW_BINDS = true;
    /**
     * Section key that is neither pushed as a macro nor listed as a component; its style
     * references and subsections are still collected.
     */
    public static final String SUBSECTIONS_PLACEHOLDER = "...";

    private final Loader loader;
    private final boolean showBinds;
    private final boolean showStyles;

    /**
     * Assigned anew at the start of each generate call and read by every SectionPrinter
     * constructor, so printers may only be created after that assignment.
     */
    private MacroStack macroStack;

    public MacroDocumenter(String macroUrl, boolean showBinds, boolean showStyles) {
        this.showBinds = showBinds;
        this.showStyles = showStyles;
        // Building the Loader starts the macro download right away, so the macros are requested
        // before any diagram is generated.
        loader = new Loader(macroUrl);
    }

    public static void main(final String[] argsList) throws IOException {

        if (argsList.length > 0) {
            System.out.println("Actual arguments: " + Arrays.asList(argsList));
        }
        final Arguments arguments = new Arguments(argsList);
        // With no arguments, or any parsing error, Arguments has already printed the help text and
        // nothing is written.
        if (!arguments.hasError()) {

            final File file = new File(arguments.getOutputFile());

            final MacroDocumenter inst = new MacroDocumenter(arguments.getMacroUrl(), arguments.showBinds(), arguments.showStyles());
            // Returns the whole diagram as one string, which is written to the file in a single
            // call.
            final String plantUML = inst.generate(arguments.getPageUrls(), arguments.getPageNames(), arguments.getMacroNames());

            final FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(plantUML);
            fileWriter.close();

            System.out.println(LS + "Created file " + file);

            System.out.println("To generate an svg image from this file please run: plantuml -tsvg " + file);
            System.out.println("Or open this file with any editor with plantuml support (http://plantuml.com/running.html)");
        }
    }

    /**
     * Generate a plantuml diagram for the given pages and the macros whose names
     * match the given regular expressions, plus all macros referenced by them.
     * Follow the transitive closure of macro references and include all
     * reachable via references.
     * <p>
     * The output can be post-processed to a svg image file with the plantUML
     * tool.
     *
     * @param pageUrls urls of the pages to load
     * @param pageNames names shown for the pages, in the order of the urls
     * @param macroNames regular expressions selecting the initial macros
     * @return a plantumlUML string representing the transitive closure of the
     * referenced macros.
     */
    private String generate(List<String> pageUrls, List<String> pageNames, List<String> macroNames) {
        // Output order is the header, page blocks, macro blocks, the relation lines, then the
        // footer; the relation lines must come after all blocks.
        final StringBuilder sb = new StringBuilder();
        final String nl = LS;

        sb.append("@startuml" + nl);
        sb.append("hide empty members" + nl);

        // seed the stack with the macros matching macroNames; referenced macros are added while printing
        macroStack = new MacroStack(loader.getAllMacroNames(), macroNames);

        final Collection<String> macroReferences = new ArrayList<String>();

        // Counts every url, including those that fail to load, so page names stay aligned with
        // urls by position.
        int i = 0;
        for (final String pageUrl : pageUrls) {
            final Section pageSection = loader.loadPage(pageUrl);
            if (pageSection != null) {
                String pageName;
                if (i < pageNames.size()) {
                    pageName = pageNames.get(i);
                } else {
                    // Fallback uses the zero-based index: with two urls and one "--page-name", the
                    // second page is called "Page 1".
                    pageName = "Page " + i;
                }

                System.out.println("Load page " + pageName);

                // Constructing the printer walks the page's section tree and pushes each
                // referenced macro onto macroStack, so pages feed the macro loop below.
                final SectionPrinter pagePrinter = new PagePrinter(pageSection, pageName);
                sb.append(pagePrinter.toString());
                macroReferences.addAll(pagePrinter.getMacroReferences());
            } else {
                System.out.println("Cannot load page from url " + pageUrl);
            }
            i++;
        }

        // Each printed macro may push new names, so the loop runs until no unvisited macro is
        // left; pop order is last in, first out.
        while (macroStack.isNotEmpty()) {
            final String macroName = macroStack.getNextMacro();
            final Macro macro = loader.getMacro(macroName);
            // Names with no registered macro are popped and marked visited but produce no block;
            // relations pointing at them are still emitted.
            if (macro != null) {
                final MacroPrinter macroPrinter = new MacroPrinter(macro);
                sb.append(macroPrinter.toString());
                macroReferences.addAll(macroPrinter.getMacroReferences());
                sb.append(nl);
            }
        }

        sb.append(nl);
        // An ArrayList keeps duplicates across printers, so the same relation from two pages
        // appears twice; each printer's own set removes duplicates only within its tree.
        for (final String ref : macroReferences) {
            sb.append(ref + nl);
        }

        sb.append("@enduml" + nl);
        return sb.toString();
    }

    /**
     * Returns true when the key is not one of the component names, meaning the section is treated
     * as a macro use.
     */
    private boolean isNotIgnoreTemplate(String templateName) {
        for (final String ignoreName : DEFAULT_IGNORE_COMPONENTS) {
            if (templateName.equals(ignoreName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns a display name into a diagram identifier by trimming and replacing each space: "
     * detail a " becomes "detail_a".
     */
    private String templateID(final String name) {
        return name.trim().replaceAll(" ", "_");
    }

    // inner class ---------------------------------------------------------------------------------------------------------------------------------
    private class MacroStack {

        private final Stack<String> stack = new Stack<>();
        private final Set<String> visitedMacros = new HashSet<>();

        public MacroStack(final Collection<String> allMacroNames, final List<String> macroNames) {
            System.out.println("Add inital macros: ");
            // A name that matches several of the given expressions is pushed once per expression,
            // because this loop does not consult addMacro's checks.
            for (String regrex : macroNames) {
                for (final String macroName : allMacroNames) {
                    if (macroName.matches(regrex)) {
                        stack.add(macroName);
                        System.out.println("  - " + macroName);
                    }
                }
            }
        }

        /**
         * Skips names already printed or already waiting, which stops reference cycles between
         * macros from looping forever.
         */
        public void addMacro(final String macroName) {
            if (!visitedMacros.contains(macroName) && !stack.contains(macroName)) {
                stack.add(macroName);
            }
        }

        /**
         * Callers must check isNotEmpty first, because popping an empty Stack throws
         * EmptyStackException.
         */
        public String getNextMacro() {
            final String cnext = stack.pop();
            visitedMacros.add(cnext);
            return cnext;
        }

        public boolean isNotEmpty() {
            return !stack.empty();
        }
    }

    private class Loader {

        /**
         * Loading and registration are handed to these collaborators; getMacro and
         * getAllMacroNames answer from macroRegistry.
         */
        private final DataLoader dataLoader = new DataLoader();
        private final ContextService contextService = new ContextService();
        private final MacroRegistry macroRegistry = new MacroRegistry();
        private final RegistryService registryService = new RegistryService();
        private final SectionLoader sectionLoader = new SectionLoader();

        public Loader(final String url) {
            // The subscription is disposed as soon as subscribe returns, and the empty error
            // handler discards load failures, leaving the registry empty.
            dataLoader.loadData(url)
                    .subscribe(
                            data -> registerMacros(data, sectionLoader, macroRegistry),
                            throwable -> {
                            }).dispose();
        }

        /**
         * Only list-shaped data is passed on; when Type.asList yields null nothing is registered.
         */
        private void registerMacros(final Object data, final SectionLoader finalLoader, MacroRegistry macroRegistry) {
            List<Object> macroDefs = Type.asList(data);
            if (macroDefs != null) {
                registryService.convertToSectionsAndCollectStylesAndMacros(macroDefs);
            }
        }

        public Macro getMacro(final String name) {
            return macroRegistry.getMacro(name);
        }

        public Collection<String> getAllMacroNames() {
            final Collection<Macro> allMacros = macroRegistry.getMacros();
            // Presized to the registry count; the result follows the registry's iteration order,
            // which sets the order of the initial stack.
            final List<String> allMacroNames = new ArrayList<>(allMacros.size());
            for (final Macro macro : allMacros) {
                allMacroNames.add(macro.getName());
            }
            return allMacroNames;
        }

        /**
         * The one-element array lets the lambda store the emitted section; the method returns null
         * when no non-null section arrived before subscribe returned or the load failed.
         */
        public Section loadPage(final String pageUrl) {
            final Section[] pageSection = new Section[1];
            sectionLoader.loadSection(pageUrl, true).subscribe(
                    foundSection -> {
                        if (foundSection != null) {
                            pageSection[0] = foundSection;
                        }
                    },
                    throwable -> {
                    }
            );
            return pageSection[0];
        }

    }

    /**
     * One printer per section, built into a tree that mirrors the section tree; its getters merge
     * results from the whole subtree.
     */
    private class SectionPrinter {

        private String name;
        private String id;
        private String instanceName;
        private Set<String> macroReferences = new HashSet<>();
        private Set<String> componentReferences = new HashSet<>();
        private Set<String> styleReferences = new HashSet<>();
        private Collection<SectionPrinter> subsections = new ArrayList<>();

        /**
         * parentName is the id of the enclosing page or macro and stays fixed through the whole
         * recursion, while role carries the id of the immediate parent section.
         */
        protected SectionPrinter(final Section section, final String parentName, final String role) {
            name = section.getKey();
            id = templateID(name);
            instanceName = section.getName();

            if (!SUBSECTIONS_PLACEHOLDER.equals(name)) {
                if (isNotIgnoreTemplate(name)) {
                    macroStack.addMacro(name);
                    // Records a relation from the enclosing page or macro to this macro, labelled
                    // with the id of the section that contains it.
                    addMacroReference(parentName, role);
                } else {
                    // A component with an instance name is listed as "key: name", otherwise as the
                    // bare key.
                    final String componentName = name + (instanceName != null ? ": " + instanceName : "");
                    componentReferences.add(componentName);
                }
            }

            final String[] styleNames = section.getStyle().getReferencedStyles();
            if (styleNames != null) {
                styleReferences.addAll(Arrays.asList(styleNames));
            }

            // Children get the same parentName but this section's id as their role. Example: in
            // macro "detail a", a "vertical group" holding key "my widget" named "w1" yields
            // relation `detail_a "w1" *-- my_widget: vertical_group`.
            addSubsections(section.getSubsections(), parentName, id);
        }

        /**
         * Builds only a named root for a page or macro; it records no relation, and subclasses
         * attach the body as the sole child.
         */
        protected SectionPrinter(final String label, final String id) {
            this.name = label;
            this.id = id;
        }

        private void addMacroReference(final String sectionName, final String label) {
            String ref;
            // An empty label, as passed for the top section of a macro or page, leaves the
            // relation without a ": label" suffix.
            final String labelEx = !label.isEmpty() ? ": " + label : "";
            final String instanceNameEx = instanceName != null ? " \"" + instanceName + "\"" : "";
            ref = sectionName + instanceNameEx + " *-- " + id + labelEx;
            macroReferences.add(ref);
        }

        protected String getId() {
            return id;
        }

        protected String getName() {
            return name;
        }

        /**
         * Copies this printer's set before adding the children's, so the stored set is never
         * changed by the merge.
         */
        public Set<String> getMacroReferences() {
            final Set<String> refs = new HashSet<>(macroReferences);
            for (final SectionPrinter subSection : subsections) {
                refs.addAll(subSection.getMacroReferences());
            }
            return refs;
        }

        protected Set<String> getComponentReferences() {
            final Set<String> refs = new HashSet<>(componentReferences);
            for (final SectionPrinter subSection : subsections) {
                refs.addAll(subSection.getComponentReferences());
            }
            return refs;
        }

        protected Set<String> getStyleReferences() {
            final Set<String> refs = new HashSet<>(styleReferences);
            for (final SectionPrinter subSection : subsections) {
                refs.addAll(subSection.getStyleReferences());
            }
            return refs;
        }

        protected void addSubsections(final Collection<Section> sections, final String parentName, final String parentID) {
            for (final Section section : sections) {
                addSubsection(section, parentName, parentID);
            }
        }

        protected boolean addSubsection(final Section section, final String parentName, final String parentID) {
            // The parent id is passed on as the child's role, which is how relation labels name
            // the containing section.
            return subsections.add(new SectionPrinter(section, parentName, parentID));
        }

        /**
         * Skips the heading when the subtree has no components; order inside the block follows
         * HashSet iteration and is unspecified.
         */
        protected String getComponentReferencesString() {

            final StringBuilder sb = new StringBuilder();
            if (!getComponentReferences().isEmpty()) {
                sb.append("-- components --" + LS);
                for (final String component : getComponentReferences()) {
                    sb.append("  " + component + LS);
                }
            }
            return sb.toString();
        }

        protected String getStyleReferencesString() {

            final StringBuilder sb = new StringBuilder();
            // Styles appear only when the "--show-styles" option enabled them.
            if (showStyles && !getStyleReferences().isEmpty()) {
                sb.append("-- styles --" + LS);
                for (final String style : getStyleReferences()) {
                    sb.append("  " + style + LS);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Prints one macro as a class block with binds, components and styles gathered from its
     * section tree.
     */
    private class MacroPrinter extends SectionPrinter {

        private List<String> binds = new ArrayList<>();

        private MacroPrinter(final Macro macro) {
            // The identifier comes from templateID, so it matches the ids used on the right side
            // of relations.
            super(macro.getName(), templateID(macro.getName()));

            if (macro.getSection() != null) {
                // The macro's id becomes parentName for the whole body, so every macro used inside
                // points back to this class.
                addSubsection(macro.getSection(), getId(), "");
            }
            if (showBinds) {
                // Binds are read only when showing them is enabled; a null bind set leaves the
                // section out.
                Set<String> macroBinds = macro.getBind();
                if (macroBinds != null) {
                    binds.addAll(macroBinds);
                }
            }
        }

        @Override
        public String toString() {

            final StringBuilder sb = new StringBuilder();
            // The "(M,orchid)" stereotype marks macro classes apart from the "(P,yellow)" pages.
            sb.append("class \"" + getName() + "\" as " + getId() + " << (M,orchid) >> {" + LS);
            if (!binds.isEmpty()) {
                sb.append("-- binds --" + LS);
                for (final String bind : binds) {
                    sb.append("  " + bind + LS);
                }
            }
            sb.append(getComponentReferencesString());
            sb.append(getStyleReferencesString());
            sb.append("}" + LS + LS);

            return sb.toString();
        }
    }

    private class PagePrinter extends SectionPrinter {

        /**
         * Uses the display name as label and its templateID as the id that relations start from.
         */
        protected PagePrinter(final Section section, final String pageName) {
            super(pageName, templateID(pageName));

            addSubsection(section, getId(), "");
        }

        @Override
        public String toString() {

            final StringBuilder sb = new StringBuilder();

            // Pages show components and styles only; their macro uses appear through the relation
            // lines emitted by generate.
            final String title = "class \"" + getName() + "\" as " + getId() + " << (P,yellow) >> {" + LS;
            sb.append(title);

            sb.append(getComponentReferencesString());
            sb.append(getStyleReferencesString());
            sb.append("}" + LS + LS);

            return sb.toString();
        }
    }

    // inner classes ---------------------------------------------------------------------------------------------------------------------------------
    private static class Arguments {

        /**
         * Used when no "--macro-url" is given; the output default is a relative path resolved
         * against the working directory.
         */
        private static final String DEFAULT_MACRO_URL = "http://localhost:3000/macros";
        public static final String DEFAULT_OUTPUT_FILE = "app/build/macro-diagramm.puml";
        public static final String PAGE_URL_KEY = "--page-url";
        public static final String PAGE_NAME_KEY = "--page-name";
        public static final String MACRO_NAME_KEY = "--macro-name";
        public static final String MACRO_URL_KEY = "--macro-url";
        public static final String OUTPUT_FILE_KEY = "--output";
        public static final String HIDE_BINDS_KEY = "--hide-binds";
        public static final String SHOW_STYLES_KEY = "--show-styles";
        private boolean showBinds = true;
        private boolean showStyles = false;
        private List<String> pageUrls = new ArrayList<>();
        private List<String> pageNames = new ArrayList<>();
        private List<String> macroNames = new ArrayList<>();
        private String macroUrl = DEFAULT_MACRO_URL;
        private String outputFile = DEFAULT_OUTPUT_FILE;
        private boolean error = false;

        /**
         * Any unknown key, missing value, or value starting with "--" sets error, and the help
         * text is printed once after parsing.
         */
        public Arguments(final String[] argsList) {
            if (argsList.length < 1) {
                error = true;
            } else {
                for (int i = 0; i < argsList.length; i++) {
                    final String arg = getArg(argsList, i);
                    switch (arg) {
                        case PAGE_URL_KEY:
                            pageUrls.add(getNextArg(argsList, i));
                            // Skips the value just read; this happens even when getNextArg
                            // reported an error, so that value is never read as a key.
                            i++;
                            break;
                        case PAGE_NAME_KEY:
                            pageNames.add(getNextArg(argsList, i));
                            i++;
                            break;
                        case MACRO_NAME_KEY:
                            macroNames.add(getNextArg(argsList, i));
                            i++;
                            break;
                        case MACRO_URL_KEY:
                            macroUrl = getNextArg(argsList, i);
                            i++;
                            break;
                        case OUTPUT_FILE_KEY:
                            outputFile = getNextArg(argsList, i);
                            i++;
                            break;
                        // Flags taking no value are plain switches, and repeating them has no
                        // further effect.
                        case HIDE_BINDS_KEY:
                            showBinds = false;
                            break;
                        case SHOW_STYLES_KEY:
                            showStyles = true;
                            break;
                        default:
                            System.out.println("Unexpected argument: " + arg);
                            error = true;
                            break;
                    }
                }
            }
            if (error) {
                printInfo();
            }
        }

        public List<String> getPageUrls() {
            return pageUrls;
        }

        public List<String> getPageNames() {
            return pageNames;
        }

        public List<String> getMacroNames() {
            return macroNames;
        }

        public boolean showBinds() {
            return showBinds;
        }

        public String getMacroUrl() {
            return macroUrl;
        }

        public String getOutputFile() {
            return outputFile;
        }

        public boolean showStyles() {
            return showStyles;
        }

        public boolean hasError() {
            return error;
        }

        /**
         * Looks one position ahead; when the arguments end it returns an empty string and marks
         * the error.
         */
        private String getNextArg(final String[] argsList, int i) {
            i = i + 1;
            if (i < argsList.length) {
                final String arg = getArg(argsList, i);
                // A value that looks like a key is still returned and consumed, but the run is
                // marked as failed.
                if (arg.startsWith("--")) {
                    System.out.println("Expected value as argument, but found: " + arg);
                    error = true;
                }
                return arg;
            } else {
                error = true;
                return "";
            }
        }

        private String getArg(final String[] argsList, final int i) {
            // Strips every single quote, so the help's example "'detail a.*'" reaches MacroStack
            // as detail a.*.
            return argsList[i].replaceAll("\'", "");
        }

        /**
         * Lists the accepted options and defaults and shows how to quote regular expressions to
         * avoid shell expansion.
         */
        private void printInfo() {
            final String help
                    = "Arguments: "
                    + LS
                    + "  [" + PAGE_URL_KEY + " <url of page>]*"
                    + LS
                    + "  [" + PAGE_NAME_KEY + " <arbitrary name for page shown in diagram>]* "
                    + LS
                    + "  [" + MACRO_NAME_KEY + " <name of macro add to diagram>]* "
                    + LS
                    + "  [" + MACRO_URL_KEY + " <url to load pages from>"
                    + LS
                    + "  [" + OUTPUT_FILE_KEY + " <path of the output file>"
                    + LS
                    + "  [" + HIDE_BINDS_KEY + "]"
                    + LS
                    + "  [" + SHOW_STYLES_KEY + "]"
                    + LS
                    + LS
                    + "Default values are:"
                    + LS
                    + "  " + MACRO_URL_KEY + ": " + DEFAULT_MACRO_URL
                    + LS
                    + "  " + OUTPUT_FILE_KEY + ": " + DEFAULT_OUTPUT_FILE
                    + LS
                    + LS
                    + "Macro names can be passed with wildcards as regular expressions. "
                    + "In order to avoid shell expansion of wildcard characters surround "
                    + "such expressions with single quotes ' '"
                    + LS
                    + "Examples:"
                    + LS
                    + "Add all available macros"
                    + LS
                    + "--macro-name '.*'"
                    + LS
                    + "Add all macros beginning with 'detail a'"
                    + LS
                    + "--macro-name \"'detail a.*'\"";

            System.out.println(help);
        }
    }
}
