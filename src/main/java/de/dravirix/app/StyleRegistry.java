/*
 * Collects named styles out of section trees and applies them to sections that reference them.
 * collectStyles removes each section whose template is a "Style:" definition, stores its Style
 * under the definition's name, and returns the pruned tree. expandStyles then walks a tree, merges
 * each section's own style with the named styles it references, and renumbers section ids on the
 * way back up. Expansion reads only namedStyles, so styles collected into another map through the
 * two-argument collectStyles are not seen by it.
 */
package de.dravirix.app;

import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StyleRegistry {

    /**
     * Names may contain hyphens but no spaces, and the whole template must match: "Style:
     * header-big (x)" yields "header-big".
     */
    private static final Pattern STYLE_TEMPLATE_PATTERN = Pattern
            .compile("Style:\\s*([\\w-]*\\w)\\s*(\\(.*)?");

    private final Map<String, Style> namedStyles = new ConcurrentHashMap<>();

    public Style getStyle(final String name) {
        return namedStyles.get(name);
    }

    public Map<String, Style> getNamedStyles() {
        return namedStyles;
    }

    /**
     * {@link Section}'s with a style definition template are taken
     * out, the definitions are collected and added
     */
    public Section collectStyles(final Section section) {
        return collectStyles(section, namedStyles);
    }

    /**
     * {@link Section}'s with a style definition template are taken
     * out, the definitions are collected and added
     */
    public Section collectStyles(final Section section, Map<String, Style> styles) {
        final String template = section.getTemplate();
        final Matcher templateMatcher = STYLE_TEMPLATE_PATTERN.matcher(template);
        if (templateMatcher.matches()) {
            final String name = templateMatcher.group(1);
            // A repeated name replaces the earlier style. Returning null tells the caller to drop
            // this section.
            styles.put(name, section.getStyle());
            return null;
        }

        final List<Section> subsections = section.getSubsections();
        // The section is rebuilt only once a child comes back as null or a different object;
        // otherwise the same object is returned, which keeps the parent's identity check working.
        if (subsections.size() > 0) {
            final List<Section> newSubsections = new ArrayList<>(subsections.size());
            boolean changes = false;

            for (final Section subsection : subsections) {
                final Section newSubsection = collectStyles(subsection, styles);
                if (newSubsection != null) {
                    newSubsections.add(newSubsection);
                }

                if (!changes && newSubsection == subsection) {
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
     * Merges the defined styles with the sections styles (as defined) and then
     * recursively steps into sub-sections and does the same.
     */
    public Section expandStyles(final Section section) {
        final Style originalStyle = section.getStyle();
        final String[] referencedStyleNames = originalStyle.getReferencedStyles();

        final Section expanded;

        // Example: references ["base", "nope"] with only "base" collected give the list [base, own
        // style] for mergeStyles, plus a validation error for "nope". The section's own style
        // always goes last.
        if (referencedStyleNames != null) {
            final List<Style> styles = new ArrayList<>(referencedStyleNames.length + 1);

            for (String referencedStyleName : referencedStyleNames) {
                final Style style = namedStyles.get(referencedStyleName);
                if (style != null) {
                    styles.add(style);
                } else {
                    section.addValidationError(
                            "could not find referenced style \"" + referencedStyleName + "\"");
                }
            }

            styles.add(originalStyle);

            Style newStyle = Style.mergeStyles(styles.toArray(new Style[styles.size()]));
            expanded = section.withStyle(newStyle);
        } else {
            expanded = section;
        }

        final List<Section> subsections = expanded.getSubsections();
        if (subsections.size() > 0) {
            final List<Section> newSubsections = new ArrayList<>(subsections.size());
            boolean changes = false;

            for (final Section subsection : subsections) {
                final Section newSubsection = expandStyles(subsection);
                newSubsections.add(newSubsection);

                if (!changes && newSubsection == subsection) {
                    continue;
                }
                changes = true;
            }

            if (changes) {
                // renumberSectionId is applied on every return path, including unchanged sections,
                // so ids are refreshed at each level of the tree.
                return expanded.with(newSubsections).renumberSectionId();
            }
        }

        return expanded.renumberSectionId();
    }

}
