package de.dravirix.app.model;

import de.dravirix.app.utils.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable section data: a property map plus the style classes it refers to, with the "class"
 * key taken out of the map at construction.
 */
public class AbstractSectionData implements Serializable {

    private static final String CLASS_PROPERTY = "class";

    /**
     * <p>
     * the features in the model
     * </p>
     */
    protected Map<String, Object> datas;

    /**
     * List of all style classes this object refers to.
     */
    private final String[] classReferences;

    /**
     * Same as passing no parent classes, so the references hold only this map's own "class" value,
     * or null if there is none.
     */
    public AbstractSectionData(Map<String, Object> datas) {
        this(null, datas);
    }

    public AbstractSectionData(String[] classesForParent, Map<String, Object> datas) {
        // Reads from the original map before the "class" key is stripped on the next line;
        // swapping the two lines would lose the classes.
        this.classReferences = extractClassReferences(datas, classesForParent);
        this.datas = withoutClassReferences(datas);
    }

    /**
     * A "class" value may be a space-separated String, a String array or a List; any other type,
     * or none, keeps only the parent classes. For example "a b" with parents {"p"} gives
     * {"p","a","b"}.
     */
    private static String[] extractClassReferences(Map<String, Object> properties, String[] classesFromParents) {
        final Object classesFromProperties = properties.get(CLASS_PROPERTY);
        if (classesFromProperties instanceof String) {
            // Splitting on one space means double spaces yield empty class names, e.g. "a  b"
            // gives {"a","","b"}.
            final String[] classNames = ((String) classesFromProperties).split(" ");
            return appendClassReferences(classesFromParents, classNames);
        } else if (classesFromProperties instanceof String[]) {
            return appendClassReferences(classesFromParents, (String[]) classesFromProperties);
        } else if (classesFromProperties instanceof List) {
            final List<?> list = (List<?>) classesFromProperties;
            // The list elements must be Strings, or toArray throws ArrayStoreException.
            return appendClassReferences(classesFromParents, list.toArray(new String[list.size()]));
        } else {
            return classesFromParents;
        }
    }

    /**
     * Parent entries come first, then the added ones, with duplicates kept. An empty addition
     * returns the parent array itself, and a null parent returns the addition array itself, so the
     * result may be shared with the caller.
     */
    private static String[] appendClassReferences(String[] classReferences, String[] addClassReferences) {
        if (addClassReferences.length == 0) {
            return classReferences;
        }
        if (classReferences == null) {
            return addClassReferences;
        }

        final String[] allClassReferences = new String[classReferences.length + addClassReferences.length];
        System.arraycopy(classReferences, 0, allClassReferences, 0, classReferences.length);
        System.arraycopy(addClassReferences, 0, allClassReferences, classReferences.length, addClassReferences.length);
        return allClassReferences;
    }

    /**
     * returns a copy of the map without the class property, or the map itself if it has none
     */
    private static Map<String, Object> withoutClassReferences(Map<String, Object> properties) {
        // The map is only copied when it has to be changed, so a map without "class" stays shared
        // with whoever passed it in.
        if (properties.containsKey(CLASS_PROPERTY)) {
            final HashMap<String, Object> newProperties = new HashMap<>(properties);
            newProperties.remove(CLASS_PROPERTY);
            return newProperties;
        }
        return properties;
    }

    /**
     * Merges all data values and classes from all section data from a collection.
     *
     * @param sections all section data to be merged.
     *
     * @return a map containing all merged data with two keys:
     *     "classes": The expanded classes as array of strings
     *     "resultStyles": The merged styles as Map<String, Object>
     */
    protected static HashMap<String, Object> mergeData(AbstractSectionData... sections) {
        Map<String, Object> resultStyles = new HashMap<>();

        List<String> classes = new ArrayList<>();

        for (AbstractSectionData section: sections) {
            if (section != null) {
                for (Map.Entry<String, Object> property: section.getData().entrySet()) {
                    String key = property.getKey();
                    Object value = property.getValue();
                    if (value instanceof Map) {
                        value = merge(resultStyles.get(key), value);
                    }
                    resultStyles.put(key, value);
                }

                if (section.getReferencedStyles() != null) {
                    classes.addAll(Arrays.asList(section.getReferencedStyles()));
                }
                // getData already lacks "class", so this lookup only finds a value put back later
                // through replaceData.
                final Object cssClasses = section.getDataValue(CLASS_PROPERTY, null);
                if (cssClasses instanceof String) {
                    classes.addAll(Arrays.asList(((String) cssClasses).split(" ")));
                } else if(cssClasses instanceof List) {
                    // The cast is unchecked; a list holding non-Strings only fails later, when the
                    // entries are read as Strings.
                    classes.addAll((List<String>) cssClasses);
                }
            }
        }
        boolean emptyResult = false;
        if(resultStyles != null) {
            resultStyles.remove(CLASS_PROPERTY);
            if(resultStyles.isEmpty()) {
                emptyResult = true;
            }
        }
        // Returns null only when there are no styles and no classes; with classes but no styles,
        // "resultStyles" is an empty map.
        if(emptyResult && classes.isEmpty()) {
            return null;
        }
        // Stored as null rather than an empty array when no classes were collected.
        String[] resultClasses = classes.size() > 0 ? classes.toArray(new String[classes.size()]) : null;
        HashMap<String, Object> result = new HashMap<>();
        result.put("classes", resultClasses);
        result.put("resultStyles", resultStyles);
        return result;
    }


    /**
     * Merges two Maps
     *
     * @param source the Map to take keys from and override.
     * @param override the Map to override the values of the source.
     * @return a newly merged map.
     */
    private static Map<String, Object> merge(Object source, Object override) {
        if (source instanceof Map) {
            Map<String, Object> resultMap = new HashMap<>((Map<String, Object>) source);
            Map<String, Object> overrideMap = deepClone((Map<String, Object>) override);
            // deepClone returns null when the override cannot be serialized, and the override keys
            // are then silently left out.
            if (overrideMap != null) {
                resultMap.putAll(overrideMap);
            }
            return resultMap;
        }

        return (Map<String, Object>) override;
    }

    /**
     * Copies obj by a Java serialization round trip, so every object reachable from it must be
     * Serializable. Any failure prints the stack trace and returns null rather than throwing.
     */
    public static <T> T deepClone(T obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Map<String, Object> getData() {
        // A read-only view over the live map, so later replaceData calls still show through it.
        return Collections.unmodifiableMap(datas);
    }

    /**
     * Writes into the backing map, which may be the caller's own map when it had no "class" key.
     */
    public void replaceData(String key, Object o) {
        datas.put(key, o);
    }

    public String[] getReferencedStyles() {
        return classReferences;
    }

    /**
     * Returns either this object or a new object that has the given property
     * with the given default value.
     * If this object already has the given property or attribute, it is returned
     * unchanged.
     * @param attribute the attribute to be checked for.
     * @param defaultValue the value to default to.
     */
    public AbstractSectionData withDefaultStyle(String attribute, Object defaultValue) {
        // An existing key with a null value still counts as present and is not defaulted.
        if (!datas.containsKey(attribute)) {
            final HashMap<String, Object> mergedData = new HashMap(datas);
            mergedData.put(attribute, defaultValue);
            // The result is always a Style, whatever subclass this object is; the class references
            // carry over and the data is copied with the default added.
            return new Style(this.classReferences, mergedData);
        }

        return this;
    }


    /**
     * The DeviceInfo argument is ignored here; subclasses may use it.
     */
    public Object getDataValue(final String feature, final DeviceInfo info){
        return datas.get(feature);
    }

    public void onDestroy() {}
}
