/*
 * Models one node of a tree of template-driven sections: a template string, a model map, style,
 * named actions, expression bindings, metadata, cache info and child sections. The with* methods
 * build new sections that reuse this one's maps and lists. rebind, the renumbering methods and the
 * setters change objects in place, so such a change reaches every section sharing them. Static
 * helpers deep-clone maps through the Cloner library and expand a macro's subsections by putting
 * deep clones in place of each "..." placeholder. The tree is walked recursively to find children
 * by name or component id, to gather or clear validation errors, and to assign ids from the shared
 * static counter or a caller's counter.
 */
package de.dravirix.app.model;

import com.rits.cloning.Cloner;

import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.Name;
import de.dravirix.app.utils.IterableUtil;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Section implements Serializable {
    public static final String MACRO_ERROR = "clone Macro";

    /**
     * Shared by every Section in the process; getAndIncrement hands each caller a distinct value,
     * also across threads, and the ids are its decimal strings.
     */
    public static AtomicLong sectionId = new AtomicLong();
    private static final String TAG = "Section";
    /**
     * Greedy capture between the first '(' and the last ')': "list(items)" yields items, and
     * "a(b)(c)" yields b)(c.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("\\((.+)\\)");
    /**
     * Stays "-1" until setId, setUniqueID or a renumbering method runs; no constructor assigns an
     * id.
     */
    private String id = "-1";
    private boolean fromCache = false;
    private String template;
    private Map<String, Object> model;
    private Style style;
    private Map<String, Action> actions;
    private String url;
    private final String contentType;
    private Map<String, Expression> bind;
    private List<Section> subsections;
    /**
     * Transient, so a serialized and restored section comes back with null here and loses its
     * errors; addValidationError recreates the list on demand.
     */
    private transient List<String> validationErrors;
    private MetaData metaData;
    private String reloadUrl;
    private SectionCacheInfo cacheInfo;
    /**
     * Set to the current time in milliseconds at construction and only changed by setLoaded.
     */
    private long loaded;

    /**
     * Stores every argument by reference without copying, so the caller's maps and lists stay
     * shared with this section; every other constructor ends here.
     */
    public Section(String template, Map<String, Object> model, Style style, Map<String, Action> actions, String url,
                   String contentType, MetaData metaData, Map<String, Expression> bind, List<Section> subsections,
                   List<String> validationErrors, String reloadUrl, SectionCacheInfo cacheInfo) {
        this.template = template;
        this.model = model;
        this.style = style;
        this.actions = actions;
        this.url = url;
        this.contentType = contentType;
        this.bind = bind;
        this.subsections = subsections;
        this.validationErrors = validationErrors;
        this.metaData = metaData;
        this.reloadUrl = reloadUrl;
        this.cacheInfo = cacheInfo;
        this.loaded = System.currentTimeMillis();
    }

    /**
     * Defaults to template "page" with an empty, mutable HashMap model and all other parts null.
     */
    public Section() {
        this("page");
    }

    public Section(String template) {
        this(template, new HashMap<>(), null);
    }

    public Section(String template, Map<String, Object> model) {
        this(template, model, null);
    }

    public Section(String template, Map<String, Object> model,
                   Style style) {
        this(template, model, style, null, null, null, null, null, null, null);
    }

    public Section(String template, Map<String, Object> model, Style style,
                   Map<String, Action> actions, String url, String contentType, MetaData metaData,
                   Map<String, Expression> bind, List<Section> subsections, List<String> validationErrors) {
        this(template, model, style, actions, url, contentType, metaData, bind, subsections, validationErrors, null, null);
    }


    /**
     * Copies the maps in argument order into one new HashMap, so a key in a later map overwrites
     * the same key from an earlier one: merging {a=1, b=2} then {b=3} gives {a=1, b=3}. Null and
     * empty maps are skipped, and each map is deep-cloned first, so the result shares no values
     * with the inputs.
     */
    @SafeVarargs
    public static Map<String, Object> merge(Cloner cloner, Map<String, Object>... maps) {
        Map<String, Object> result = new HashMap<>();
        for (Map<String, Object> m : maps)
            if (Section.isNotEmptyMap(m))
                result.putAll(deepClone(cloner, m));
        return result;
    }

    static boolean isEmptyMap(Map m) {
        return m == null || m.isEmpty();
    }

    static boolean isNotEmptyMap(Map m) {
        return m != null && !m.isEmpty();
    }

    /**
     * Uses the given Cloner, or a new one when null is passed; any exception is logged and turned
     * into a null result, so callers must expect null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepClone(Cloner cloner, T obj) {
        try {
            return (cloner == null ? new Cloner() : cloner).deepClone(obj);
        } catch (Exception e) {
            Log.e(TAG, "deepClone", e);
            return null;
        }
    }


    /**
     * Clones each non-null value with one shared Cloner; entries whose value is null are left out
     * of the result. A null model makes keySet throw inside the try, so the method logs and
     * returns null.
     */
    public static Map<String, Object> deepCloneMap(Map<String, Object> model) {
        try {
            Map<String, Object> result = new HashMap<>();
            Cloner cloner = new Cloner();
            for (String key : model.keySet()) {
                Object value = model.get(key);
                if (value != null)
                    result.put(key, deepClone(cloner, value));
            }
            return result;

        } catch (Exception e) {
            Log.e(TAG, "deepCloneMap " + model, e);
            return null;
        }
    }

    /**
     * Rebuilds source's child tree for a macro use: each child whose template is exactly "..." is
     * replaced by deep clones of all sections in clones, in order, or by nothing when clones is
     * null. Returns null when source has no subsection list.
     */
    public static List<Section> deepCopyMacroSubsections(Cloner cloner, Section source, List<Section> clones) {
        List<Section> result = null;
        if (source.subsections != null) {
            result = new ArrayList<>(source.subsections.size());
            for (Section sub : source.subsections) {
                if ("...".equals(sub.getTemplate())) {
                    if (clones != null)
                        for (Section section : clones)
                            result.add(deepClone(cloner, section));
                } else {
                    // Other children become new Section objects that share model, style, actions,
                    // metadata and cache info with the macro but get their own deep-cloned bind
                    // map, so replacing bind values on them later leaves the macro's bind map
                    // untouched; their ids stay "-1". cloner must be non-null whenever a child has
                    // a bind map, as it is called directly here.
                    result.add(new Section(sub.template, sub.model, sub.style, sub.actions, sub.url,
                            sub.contentType, sub.metaData, sub.bind == null ? null : cloner.deepClone(sub.bind),
                            deepCopyMacroSubsections(cloner, sub, clones),
                            sub.validationErrors, sub.reloadUrl, sub.cacheInfo));
                }
            }
        }
        return result;
    }


    /**
     * Returns this for a null model; otherwise a new section whose model is a deep-cloned merge in
     * which this section's own values win: passing {a=1, b=2} to a section holding {b=3} gives
     * {a=1, b=3}.
     */
    public Section withModel(Map<String, Object> model) {
        if (model == null) return this;
        Section r = new Section(template, Section.merge(new Cloner(), model, this.model),
                this.style, this.actions, this.url, this.contentType, this.metaData, this.bind, this.subsections,
                this.validationErrors, this.reloadUrl, this.cacheInfo);
        // Renumbers the whole tree; as the subsection list is shared, the original section's
        // children get the same new ids.
        r.renumberSectionId();
        return r;
    }

    /**
     * A null or empty content type returns this unchanged; otherwise the copy is renumbered like
     * withModel.
     */
    public Section withContentType(String contentType) {
        if (StringUtil.isEmpty(contentType)) return this;
        Section r = new Section(template, model,
                this.style, this.actions, this.url, contentType, this.metaData, this.bind, this.subsections,
                this.validationErrors, this.reloadUrl, this.cacheInfo);
        r.renumberSectionId();
        return r;
    }

    public Section withStyle(Style style) {
        if (style == null) return this;
        Section r = new Section(template, model,
                style, this.actions, this.url, this.contentType, this.metaData, this.bind, this.subsections,
                this.validationErrors, this.reloadUrl, this.cacheInfo);
        // Only the new section gets a fresh id; the shared children keep theirs.
        r.setUniqueID();
        return r;
    }

    /**
     * The given list is used as is, not copied; null returns this.
     */
    public Section with(List<Section> subsections) {
        if (subsections == null) return this;
        Section r = new Section(template, model,
                this.style, this.actions, this.url, this.contentType, this.metaData, this.bind, subsections,
                this.validationErrors, this.reloadUrl, this.cacheInfo);
        r.setUniqueID();
        return r;
    }


    /**
     * Keeps only the formal names that have an actual expression: formals {x, y} with actuals
     * {x=e1, z=e2} give {x=e1}. Either argument null gives an immutable empty map.
     */
    private Map<String, Expression> resolveActualBindings(Set<String> formalBindings,
                                                          Map<String, Expression> actualBindings) {
        if (formalBindings == null || actualBindings == null) return Collections.emptyMap();
        Map<String, Expression> result = new HashMap<>(formalBindings.size());
        for (String fb : formalBindings) {
            Expression binding = actualBindings.get(fb);
            if (binding != null)
                result.put(fb, binding);
        }
        return result;
    }


    /**
     * Rewrites each bind expression in place through Expression.replace, then recurses into the
     * children with the same map, so the bind maps must be mutable.
     */
    private void replaceFormalWithActualBindings(Map<String, Expression> actualBindings) {
        if (this.bind != null && !this.bind.isEmpty())
            for (Map.Entry<String, Expression> entry : this.bind.entrySet())
                entry.setValue(entry.getValue().replace(actualBindings));
        if (this.subsections != null && actualBindings != null)
            for (Section sub : this.subsections)
                sub.replaceFormalWithActualBindings(actualBindings);
    }


    /**
     * Bind and actions are rewritten once the map is non-empty; a missing bind or actions map is
     * skipped.
     */
    public void rebind(Map<String, Expression> bindings) {
        // bindings must be non-null, because size is read before any null check; an empty map
        // changes nothing.
        if (bindings.size() > 0) {
            // Entries are replaced in place, so sections made by the with* methods that share
            // these maps are rebound too.
            if (this.bind != null)
                for (Map.Entry<String, Expression> entry : this.bind.entrySet())
                    entry.setValue(entry.getValue().replace(bindings));
            if (this.actions != null)
                for (Map.Entry<String, Action> entry : this.actions.entrySet())
                    entry.setValue(entry.getValue().rebind(bindings));
            if (this.subsections != null && bindings != null)
                for (Section sub : this.subsections)
                    sub.rebind(bindings);
        }
    }


    public String getTemplate() {
        return this.template;
    }

    /**
     * Template text before the first '(', trimmed: "list (items)" gives "list"; a template without
     * '(' is returned whole, trimmed.
     */
    public String getKey() {
        int bracket = this.template.indexOf('(');
        return (bracket == -1 ? this.template : this.template.substring(0, bracket)).trim();
    }

    public String getName() {
        Matcher m = NAME_PATTERN.matcher(this.template);
        return m.find() ? m.group(1) : null;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return content type or "content" as default
     */
    public String getContentType() {
        return contentType != null ? contentType : "content";
    }

    public Map<String, Object> getModel() {
        return this.model;
    }

    public Map<String, Expression> getBind() {
        // The fallback is an immutable empty map that is not stored, so adding to it throws;
        // setBind attaches real bindings.
        return bind != null ? bind : Collections.emptyMap();
    }

    public Style getStyle() {
        // A fresh default Style is built on each call while the field is null and is not kept, so
        // changes to it are lost; getMetaData below behaves the same.
        return this.style != null ? this.style : new Style(null, Collections.emptyMap());
    }

    public MetaData getMetaData() {
        return this.metaData != null ? this.metaData : new MetaData(null, Collections.emptyMap());
    }

    public Map<String, Action> getActions() {
        return this.actions != null ? this.actions : Collections.emptyMap();
    }

    public Action getAction(String name) {
        return getActions().get(name);
    }

    public boolean hasSubsections() {
        return this.subsections != null && !this.subsections.isEmpty();
    }

    public List<Section> getSubsections() {
        return this.subsections != null ? this.subsections : Collections.emptyList();
    }

    public Section getSubsection(int idx) {
        // Out-of-range or negative indexes and a missing list give null instead of throwing.
        return this.subsections != null && idx >= 0 && idx < this.subsections.size() ?
                this.subsections.get(idx) : null;
    }

    public long getLoaded() {
        return loaded;
    }

    public void setLoaded(long loaded) {
        this.loaded = loaded;
    }

    /**
     * Depth-first in pre-order: each child is tested before its own descendants and before later
     * siblings; this section itself is never tested. name must be non-null.
     */
    public Section findFirstSubsectionByName(String name, boolean recursive) {
        for (Section sub : getSubsections()) {
            if (name.equals(sub.getName()))
                return sub;
            else if (recursive) {
                Section r = sub.findFirstSubsectionByName(name, recursive);
                if (r != null) return r;
            }
        }
        return null;
    }

    public String getReloadUrl() {
        return reloadUrl;
    }

    public void setReloadUrl(String reloadUrl) {
        StringUtil.isNotEmpty(this.reloadUrl);
        this.reloadUrl = reloadUrl;
    }

    public void addValidationError(String message) {
        // The list is created lazily on the first error.
        if (validationErrors == null)
            validationErrors = new ArrayList<>();
        validationErrors.add(message);
    }

    public boolean hasValidationErrors() {
        // ORs this section's errors, each direct child's whole subtree through recursion, the
        // direct children's actions and this section's actions.
        boolean result = validationErrors != null && !validationErrors.isEmpty();
        if (subsections != null)
            for (Section child : subsections) {
                result = result || child.hasValidationErrors();
                if (child.actions != null)
                    for (Action a : child.actions.values())
                        result = result || a.hasValidationErrors();
            }
        if (actions != null)
            for (Action a : actions.values())
                result = result || a.hasValidationErrors();
        return result;
    }

    /**
     * Tests this section first, then walks the children depth-first, testing each child before
     * descending into it; the first match wins and null means none. componentId must be non-null.
     */
    public Section getSubsectionWithComponentId(String componentId) {
        Section result = null;

        if (this.getMetaData() != null && componentId.equals(this.getMetaData().getComponentId()))
            return this;

        for (Section child : getSubsections()) {
            if (child.getMetaData() != null && componentId.equals(child.getMetaData().getComponentId()))
                return child;
            if (!child.hasSubsections())
                continue;
            result = child.getSubsectionWithComponentId(componentId);
            if (result != null)
                break;
        }

        return result;
    }

    public List<String> getAllValidationErrors(boolean path) {
        return getAllValidationErrors("section", path);
    }

    /**
     * Each error becomes "- message", with ": " and the path appended when path is true, followed
     * by one line naming the template. Paths grow per level: child 0 with template form under the
     * root gives section.subsection[0: 'form'], and an action named save gives
     * section.action.save.
     */
    protected List<String> getAllValidationErrors(String base, boolean path) {
        List<String> result = new ArrayList<>();
        if (validationErrors != null) {
            List<String> l = IterableUtil.map(validationErrors, err -> "- " + err + (path ? ": " + base : ""));
            // Added whenever the list exists, so a section emptied by clearValidationErrors still
            // contributes this line.
            l.add("Template: '" + this.template + "'");
            result.addAll(l);
        }
        if (subsections != null)
            for (int i = 0; i < subsections.size(); i++) {
                Section child = subsections.get(i);
                result.addAll(child.getAllValidationErrors(base + ".subsection[" + i + ": '" + child.getTemplate() + "']", path));
            }
        if (actions != null)
            for (Map.Entry<String, Action> a : actions.entrySet())
                result.addAll(a.getValue().getAllValidationErrors(base + ".action." + a.getKey(), path));
        return result;
    }

    /**
     * Empties the lists in place rather than dropping them, and returns how many errors were
     * removed across this section, its subtree and its actions.
     */
    public int clearValidationErrors() {
        int result = 0;
        if (validationErrors != null) {
            result += validationErrors.size();
            validationErrors.clear();
        }
        if (subsections != null)
            for (int i = 0; i < subsections.size(); i++)
                result += subsections.get(i).clearValidationErrors();
        if (actions != null)
            for (Map.Entry<String, Action> a : actions.entrySet())
                result += a.getValue().clearValidationErrors();
        return result;
    }

    public Binding binding(String name) {
        return binding(name, null);
    }

    /**
     * If this section binds name, the bound expression is used; otherwise a plain Name expression
     * for name itself, so the value is looked up under that name. def is passed on unchanged as
     * the default.
     */
    public Binding binding(String name, Object def) {
        return bind != null && bind.containsKey(name) ?
                new Binding(bind.get(name), def) :
                new Binding(new Name(name), def);
    }


    /**
     * Looks the replacement up inside section (section itself counts when its metadata matches),
     * then swaps it into this section's tree where componentId is found.
     */
    public void replaceSubsectionWithComponentId(Section section, String componentId) {
        Section c = section.getSubsectionWithComponentId(componentId);
        if (!hasSubsections()) return;
        replaceSectionWithSectionAndComponentId(c, componentId);
    }


    /**
     * Depth-first over the children: a match replaces that child and ends the scan of its own
     * list, but the recursive call reports nothing back, so later sibling subtrees are still
     * searched and their matches replaced as well.
     */
    private void replaceSectionWithSectionAndComponentId(Section withSection, String componentId) {
        for (int i = 0; i < subsections.size(); i++) {
            Section child = subsections.get(i);

            if (child.hasComponentId(componentId)) {
                subsections.set(i, withSection);
                return;
            } else if (child.hasSubsections()) {
                child.replaceSectionWithSectionAndComponentId(withSection, componentId);
            }
        }
    }

    private boolean hasComponentId(String componentId) {
        if (getMetaData() == null) return false;
        return componentId.equals(getMetaData().getComponentId());
    }


    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public SectionCacheInfo getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(SectionCacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    @Override
    public String toString() {
        // Includes the subsection list, so the whole tree is printed recursively.
        return "Section('" + id + "','" + template + "'" +
                ", model: " + model +
                ", bind: " + bind +
                ", actions: " + actions +
                ", loaded:" + loaded +
                ", rUrl: " + reloadUrl +
                ", " + subsections +
                ")";
    }

    public String toStringShort() {
        return "Section('" + id + "','" + template + "'" +
                (reloadUrl != null ? ", rUrl: " + reloadUrl : "") +
                ")";
    }

    // Setters -----------------------------------------------------------------------------------

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setModel(Map<String, Object> model) {
        this.model = model;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setActions(Map<String, Action> actions) {
        this.actions = actions;
    }

    public void setBind(Map<String, Expression> bind) {
        this.bind = bind;
    }

    public void setSubsections(List<Section> subsections) {
        this.subsections = subsections;
    }

    /**
     * The list must already exist and index must lie between 0 and its size, as List.addAll
     * requires.
     */
    public void addSubsections(int index, List<Section> subsections) {
        this.subsections.addAll(index, subsections);
    }

    /**
     * Works on parent, not on this: parent gets a fresh id from the shared counter, then all its
     * descendants in pre-order; null is passed through.
     */
    public Section renumberSectionId(Section parent) {
        if (parent != null) {
            parent.setUniqueID();
            reNumberSections(parent.getSubsections());
        }
        return parent;
    }

    public Section renumberSectionId() {
        return renumberSectionId(this);
    }

    private void reNumberSections(List<Section> sections) {
        if (sections != null) {
            for (Section sub : sections) {
                sub.setId(String.valueOf(sectionId.getAndIncrement()));
                if (sub.getSubsections() != null) {
                    reNumberSections(sub.getSubsections());
                }
            }
        }
    }

    public Section reNumberWithCounterSectionId(AtomicInteger counter, String grouId) {
        return reNumberWithCounterSectionId(counter, grouId, this);
    }

    /**
     * Ids are grouId followed by the counter value, assigned in pre-order. With the counter at 0
     * and grouId g, a parent whose first child has one child and which has a second child gets g0,
     * the first child g1, its child g2 and the second child g3.
     */
    public Section reNumberWithCounterSectionId(AtomicInteger counter, String grouId, Section parent) {
        if (parent != null) {
            parent.setId(grouId + String.valueOf(counter.getAndIncrement()));
            reNumberWithCounterSections(counter, grouId, parent.getSubsections());
        }
        return parent;
    }

    private void reNumberWithCounterSections(AtomicInteger counter, String grouId, List<Section> sections) {
        if (sections != null) {
            for (Section sub : sections) {
                sub.setId(grouId + String.valueOf(counter.getAndIncrement()));
                if (sub.getSubsections() != null) {
                    reNumberWithCounterSections(counter, grouId, sub.getSubsections());
                }
            }
        }
    }


    /**
     * Gives only this section a new id from the shared counter and returns this for chaining.
     */
    public Section setUniqueID() {
        this.setId(String.valueOf(sectionId.getAndIncrement()));
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
