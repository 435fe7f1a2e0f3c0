/*
 * Turns a JSON section description into a Section by streaming through it with a Gson JsonReader;
 * writing is not implemented. read walks the top-level properties and hands each one to a helper
 * that consumes exactly one value. Every failing branch calls skipValue, so the reader stays on
 * the next property even when a value has the wrong type. Problems are not thrown but collected as
 * text in a validation error list. Helpers append to that list, addValidationErrorInfo prefixes it
 * with context, and read logs it and stores it on the Section. Nested sections, whether
 * subsections or an action's section, recurse into read and keep their own error lists.
 */
package de.dravirix.app.loader;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.dravirix.app.model.AbstractSectionData;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.MetaData;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.Literal;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"ResultOfMethodCallIgnored","rawtypes"})
public class SectionDeserializer extends TypeAdapter<Section> {

    // Log tag used for the validation summary and for reflection failures.
    public static final String TAG = "SectionDeserializer";

    // Top-level property names recognized by read; any other name becomes an "unknown section
    // property" error and its value is skipped.
    private static final String SECTION_ACTIONS = "actions";
    private static final String SECTION_STYLE = "style";
    private static final String SECTION_META = "meta";
    private static final String SECTION_BIND = "bind";
    private static final String SECTION_MODEL = "model";
    private static final String SECTION_SUBSECTIONS = "subsections";
    private static final String SECTION_DOC = "$doc";
    private static final String SECTION_TEMPLATE = "template";
    private static final String SECTION_SELECTOR = "selector";
    private static final String SECTION_SUBLIST = "subList";
    private static final String SECTION_CONTENT_TYPE = "contentType";
    private static final String SECTION_URL = "url";

    // Property names allowed inside an action object; other names trigger a warning and an error,
    // but their values are still consumed.
    private static final String ACTION_SECTION = "section";
    private static final String ACTION_MODEL = "model";
    private static final String ACTION_OPERATIONS = "operations";

    @Override
    public void write(JsonWriter out, Section value) throws IOException {
        // writing is not supported
    }

    @Override
    public Section read(JsonReader in) throws IOException {
        // These defaults mean absent properties give empty maps and lists, while style, url,
        // contentType, meta and template stay null.
        Map<String, Object> model = new HashMap<>();
        HashMap<String, Action> actions = new HashMap<>();
        Style style = null;
        String url = null;
        String contentType = null;
        MetaData meta = null;
        HashMap<String, Expression> bind = new HashMap<>();
        ArrayList<Section> subsections = new ArrayList<>();
        String template = null;
        List<String> validationErrors = new ArrayList<>(); // element at index 0 is hint of JSON error positioning

        in.beginObject();
        while (in.hasNext()) {
            // Snapshot of the error count, so addValidationErrorInfo below adds context only when
            // this property produced new errors.
            int orgValidationErrorsCount = validationErrors.size();
            String name = in.nextName();
            switch (name) {
                // These keys are accepted, but their values are discarded unread.
                case SECTION_DOC:
                case SECTION_SUBLIST:
                case SECTION_SELECTOR:
                    in.skipValue();
                    break;
                case SECTION_MODEL:
                    // A JSON null here makes model null rather than an empty map, because
                    // deserializeJSONObject passes the null through.
                    model = deserializeJSONObject(in, validationErrors);
                    break;
                case SECTION_META:
                    meta = (MetaData)deserializeAbstractSectionData(MetaData.class, in, validationErrors);
                    break;
                case SECTION_URL:
                    url = deserializeString(in, validationErrors);
                    break;
                case SECTION_CONTENT_TYPE:
                    contentType = deserializeString(in, validationErrors);
                    break;
                case SECTION_STYLE:
                    style = (Style)deserializeAbstractSectionData(Style.class, in, validationErrors);
                    break;
                case SECTION_BIND:
                    deserializeBindings(in, bind, validationErrors);
                    break;
                case SECTION_SUBSECTIONS:
                    deserializeSubsections(in, subsections, validationErrors);
                    break;
                case SECTION_TEMPLATE:
                    template = deserializeString(in, validationErrors);
                    break;
                case SECTION_ACTIONS:
                    // Passes the template read so far, so if "actions" comes before "template" in
                    // the JSON, its messages show template null.
                    deserializeActions(in, actions, template, validationErrors);
                    break;
                default:
                    validationErrors.add("unknown section property \""+name+"\"");
                    in.skipValue();
                    break;
            }
            // Example: if reading "style" added one error while template was "card", "Template
            // :'card', Name :style" is inserted at index 0, ahead of all earlier errors.
            addValidationErrorInfo("Template :'"+template+"', Name :"+name, orgValidationErrorsCount, validationErrors);
        }
        in.endObject();

        // Each section logs only its own list; nested sections log theirs inside their own
        // recursive read.
        if (validationErrors.size() > 0) {
            String str = "Validation Errors : template :'"+ template +"' \n"+StringUtil.join(validationErrors, "\n");
            Log.e(TAG, str);
        }

        // A missing template falls back to a placeholder name, and the error list is passed only
        // when it is non-empty, otherwise null.
        return new Section(template==null? "<unknown template>" : template,
                model,
                style,
                actions,
                url,
                contentType,
                meta,
                bind,
                subsections,
                validationErrors.isEmpty() ? null : validationErrors);
    }

    // Recursively converts a JSON value into plain Java values: arrays become ArrayList, objects
    // become HashMap, strings, booleans and null stay as they are, and numbers become Double, so 3
    // turns into 3.0. Tokens that cannot start a value fall through to the error branch at the
    // end.
    private Object deserializeJSON(JsonReader in, List<String> validationErrors) throws IOException {
        String key = null;
        switch (in.peek()) {
            case BEGIN_ARRAY:
                in.beginArray();
                List<Object> array = new ArrayList<>();
                while (in.hasNext()) {
                    Object ob = deserializeJSON(in, validationErrors);
                    array.add(ob);
                }
                in.endArray();
                return array;
            case END_ARRAY:
                break;
            case BEGIN_OBJECT:
                in.beginObject();
                Map<String, Object> obj = new HashMap<>();
                // A NAME token sets the key, and the recursive call below consumes its value; a
                // later duplicate key overwrites the earlier entry.
                while (in.hasNext()) {
                    switch (in.peek()) {
                        case NAME:
                            key = in.nextName();
                            break;
                        default:
                            break;
                    }
                    if (key != null) {
                        obj.put(key, deserializeJSON(in, validationErrors));
                    }
                }
                in.endObject();
                return obj;
            case END_OBJECT:
                break;
            case NAME:
                break;
            case STRING:
                return in.nextString();
            case NUMBER:
                return in.nextDouble();
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case END_DOCUMENT:
                break;
        }
        // Reached only for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, which are tokens that
        // start no value.
        validationErrors.add("property has wrong type "+in.peek());
        in.skipValue();
        return null;
    }

    private Map<String, Object> deserializeJSONObject(JsonReader in, List<String> validationErrors) throws IOException {
        // Unchecked cast. Only an object or null value reaches it. Any other value adds a
        // validation error, is skipped, and yields an empty map.
        if (in.peek() != JsonToken.BEGIN_OBJECT && in.peek() != JsonToken.NULL) {
            validationErrors.add("property has wrong type "+in.peek());
            in.skipValue();
            return new HashMap<>();
        }
        return (Map<String, Object>) deserializeJSON(in, validationErrors);
    }

    // Reads a string or number value as text. Any other value adds an error and gives null.
    private String deserializeString(JsonReader in, List<String> validationErrors) throws IOException {
        switch (in.peek()) {
            case STRING:
            case NUMBER:
                // nextString also accepts a number token, so 42 comes back as "42", without the
                // Double conversion that deserializeJSON applies.
                return in.nextString();
            default:
                break;
        }
        validationErrors.add("property has wrong type "+in.peek());
        in.skipValue();
        return null;
    }

    // Each object element of the array is read as a full Section through read; other elements add
    // an error and are skipped. A non-array value adds an error and leaves subsections empty.
    private void deserializeSubsections(JsonReader in, List<Section> subsections, List<String> validationErrors) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                in.beginArray();
                while (in.hasNext()) {
                    if (in.peek() != JsonToken.BEGIN_OBJECT) {
                        validationErrors.add("subsection must be a json object, not "+in.peek());
                        in.skipValue();
                        continue;
                    }
                    // Recursion with a fresh error list: the child's errors stay on the child
                    // Section and are not added to this list.
                    Section section = read(in);
                    subsections.add(section);
                }
                in.endArray();
                return;
            default:
                validationErrors.add("subsections must be a json array, not "+in.peek());
                in.skipValue();
                break;
        }
    }

    // Reads an object whose values are operation expressions, keyed by binding name. Each value
    // goes through deserializeOperations, and a value that fails to parse is still stored, as
    // Literal.NULL. A non-object value adds an error and leaves bindings unchanged.
    private void deserializeBindings(JsonReader in, Map<String, Expression> bindings, List<String> validationErrors)
            throws IOException {
        switch (in.peek()) {
            case BEGIN_OBJECT:
                in.beginObject();
                String key = null;
                while (in.hasNext()) {
                    JsonToken jt = in.peek();
                    // In a well-formed object, a NAME comes before each value, so key is set
                    // before its value is read.
                    if (jt.equals(JsonToken.NAME)) {
                        key = in.nextName();
                    }
                    if (key != null) {
                        int orgValidationErrorsCount = validationErrors.size();
                        bindings.put(key, deserializeOperations(in, validationErrors));
                        // Example: if the value for "title" fails to parse, "bind - key : title"
                        // is inserted at index 0 of the section's list.
                        addValidationErrorInfo("bind - key : "+key, orgValidationErrorsCount, validationErrors);
                    }
                }
                in.endObject();
                return;
            default:
                validationErrors.add("bindings must be a json object, not "+in.peek());
                in.skipValue();
                break;
        }
    }

    // Inserts info at index 0 as a positioning hint, but only if errors were added
    // since orgValidationErrorsCount was taken.
    private void addValidationErrorInfo(String info, int orgValidationErrorsCount, List<String> validationErrors) {
        if (validationErrors.size()==0 || orgValidationErrorsCount == validationErrors.size()) {
            return;
        }
        validationErrors.add(0, info);
    }

    // Reads the actions object into name-to-Action pairs. A value can be an array or string of
    // operations, which gives an Action holding only operations. It can also be an object with
    // operations, model and section. A pair is stored once both its name and a built Action exist,
    // then both are reset for the next entry.
    private void deserializeActions(JsonReader in, Map<String, Action> actions, String template, List<String> validationErrors) throws IOException {
        String actionKey = null;
        Action action = null;

        switch (in.peek()) {
            case BEGIN_OBJECT:
                in.beginObject();
                while (in.hasNext()) {
                    switch (in.peek()) {
                        case NAME:
                            actionKey = in.nextName();
                            break;
                        case BEGIN_ARRAY:
                            // Parse errors from this shorthand form go into a throwaway list, so a
                            // failed parse gives an Action holding Literal.NULL with no recorded
                            // error.
                            action = new Action(deserializeOperations(in, new ArrayList<>()),
                                                 null, null);
                            break;
                        case BEGIN_OBJECT:
                            // Literal.NULL doubles as the marker for missing operations and is
                            // checked by identity once the object has been read.
                            Expression actionOperations = Literal.NULL;
                            Map<String, Object> actionModel = new HashMap<>();
                            Section actionSection = null;
                            String name = null;

                            List<String> actionValidationErrors = new ArrayList(); // element at index 0 is hint of JSON error positioning
                            in.beginObject();
                            // Properties are handled in two steps: a NAME token records the name,
                            // then the type of the value token decides whether the value is read
                            // or skipped.
                            while (in.hasNext()) {
                                int orgValidationErrorsCount = actionValidationErrors.size();

                                JsonToken jt = in.peek();
                                if (jt.equals(JsonToken.NAME)) {
                                    name = in.nextName();
                                    switch (name) {
                                        case ACTION_OPERATIONS:
                                            break;
                                        case ACTION_MODEL:
                                            break;
                                        case ACTION_SECTION:
                                            break;
                                        default:
                                            String str = "unknown action property \""+name+"\", template '"+template +"'";
                                            Log.w(TAG, str);
                                            actionValidationErrors.add(str);
                                            addValidationErrorInfo("action operation BEGIN_OBJECT 1, BEGIN_ARRAY - ", orgValidationErrorsCount, actionValidationErrors);
                                            break;
                                    }
                                } else if (jt.equals(JsonToken.STRING) || jt.equals(JsonToken.BEGIN_ARRAY)) {
                                    // A string or array value is parsed only under "operations";
                                    // under any other name it is skipped.
                                    if (name.equals(ACTION_OPERATIONS)) {
                                        actionOperations = deserializeOperations(in, actionValidationErrors);
                                        addValidationErrorInfo("action operation BEGIN_OBJECT 2, BEGIN_ARRAY - ",orgValidationErrorsCount, actionValidationErrors);
                                    } else {
                                        in.skipValue();
                                    }
                                } else if (jt.equals(JsonToken.BEGIN_OBJECT)) {
                                    if (name.equals(ACTION_SECTION)) {
                                        // Recursive read: the nested section logs and keeps its
                                        // own errors.
                                        actionSection = read(in);
                                    } else if (name.equals(ACTION_MODEL)) {
                                        actionModel = deserializeJSONObject(in, actionValidationErrors);
                                    } else {
                                        in.skipValue();
                                    }
                                } else {
                                    // Number, boolean and null values are rejected under any name,
                                    // including "operations".
                                    actionValidationErrors.add("property has wrong type "+in.peek()+", template '"+template+"'");
                                    in.skipValue();
                                }
                            }
                            in.endObject();
                            // Also true when operations were present but failed to parse, since
                            // deserializeOperations then returns Literal.NULL, so that case
                            // records both the parse error and this one.
                            if (actionOperations == Literal.NULL) {
                                actionValidationErrors.add("missing \"operations\" property in action object, template '"+template+"'");
                            }
                            if (actionValidationErrors.isEmpty()) {
                                // An empty list becomes null, so the Action carries a list only
                                // when something went wrong, the same way read treats the
                                // section's errors.
                                actionValidationErrors = null;
                            }
                            action = new Action(actionOperations, actionSection, actionModel);
                            action.setValidationErrors(actionValidationErrors);
                            break;
                        case STRING:
                            action = new Action(deserializeOperations(in, new ArrayList<>()), null, null);
                            break;
                        default:
                            // Such a value leaves action null, so the pending name is not stored
                            // and is replaced by the next NAME.
                            validationErrors.add("property has wrong type "+in.peek() +", template '"+template +"'");
                            in.skipValue();
                            break;
                    }

                    // Storing only complete pairs and then clearing both means each name is
                    // matched with the value that directly follows it.
                    if (actionKey != null && action != null) {
                        actions.put(actionKey, action);
                        actionKey = null;
                        action = null;
                    }
                }
                in.endObject();
                break;
            default:
                validationErrors.add("actions has to be a json object, not "+in.peek() +", template '"+template +"'");
                in.skipValue();
                break;
        }
    }

    // Builds an instance of clazz from one of four shapes. An object becomes the model with no
    // class names. An array contributes its string elements as class names, with an empty model. A
    // string is split on single spaces into class names, and null gives null. Any other token adds
    // an error.
    private AbstractSectionData deserializeAbstractSectionData(Class clazz, JsonReader in, List<String> validationErrors) throws IOException {
        Map<String, Object> map;
        switch (in.peek()) {
            case BEGIN_OBJECT:
                map = deserializeJSONObject(in, validationErrors);
                return (AbstractSectionData)deserializeClassReferences(clazz, null, map);
            case BEGIN_ARRAY:
                List<String> classes = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Non-string elements are reported and dropped; if none remain, the object is
                    // built with a null class array.
                    if (in.peek().equals(JsonToken.STRING)) {
                        classes.add(in.nextString());
                    } else {
                        validationErrors.add("property has wrong type "+in.peek());
                        in.skipValue();
                    }
                }
                in.endArray();
                return (AbstractSectionData)deserializeClassReferences(clazz, classes, new HashMap<String, Object>());
            case STRING:
                // Example: "bold large" becomes {"bold", "large"}, with an empty model.
                String[] strClasses = in.nextString().split(" ");
                return (AbstractSectionData)generateObjectFromVariableClass(clazz, strClasses, Collections.<String, Object> emptyMap());
            case NULL:
                in.skipValue();
                return null;
        }
        validationErrors.add("property has wrong type "+in.peek());
        in.skipValue();
        return null;
    }

    // Returns Literal.NULL when no operations expression could be read.
    private Expression deserializeOperations(JsonReader in, List<String> validationErrors) throws IOException {
        Expression operations;
        switch (in.peek()) {
            case BEGIN_ARRAY:
                // Array elements are joined with no separator, so ["a", "b"] is parsed as "ab".
                StringBuilder expr = new StringBuilder();
                in.beginArray();
                while (in.hasNext()) {
                    if (in.peek().equals(JsonToken.STRING)) {
                        expr.append(in.nextString());
                    } else {
                        validationErrors.add("property has wrong type "+in.peek());
                        in.skipValue();
                    }
                }
                in.endArray();
                String istr = expr.toString();
                operations = (new ExpressionParser(istr)).parse();
                if ( operations == null ) {
                    // The message shows the token after the array, because the reader has already
                    // moved past it.
                    validationErrors.add("Parsing BEGIN_ARRAY operation '"+istr+"' return null '"+in.peek()+"'");
                    return Literal.NULL;
                }
                return operations;
            case STRING:
                String str = in.nextString();
                operations = (new ExpressionParser(str)).parse();
                if ( operations == null ) {
                    validationErrors.add("Parsing STRING operation '"+str+"' return null '"+in.peek()+"'");
                }
                return ( operations!=null ? operations : Literal.NULL );
            case NUMBER:
                // The number is reformatted through Double, so 5 is parsed as "5.0".
                String nStr = String.valueOf(in.nextDouble());
                operations = (new ExpressionParser(nStr)).parse();
                if ( operations == null  ) {
                    validationErrors.add("Parsing NUMBER operation '"+nStr+"' return null '"+in.peek()+"'");
                }
                return ( operations!=null ? operations : Literal.NULL );
            case BOOLEAN:
                String bStr = String.valueOf(in.nextBoolean());
                operations = (new ExpressionParser(bStr)).parse();
                if ( operations == null  ) {
                    validationErrors.add("Parsing BOOLEAN operation '"+bStr+"' return null '"+in.peek()+"'");
                }
                return ( operations!=null ? operations : Literal.NULL );
            case NULL:
                in.skipValue();
                validationErrors.add("missing \"operations\" content property in action object");
                return Literal.NULL;
        }
        validationErrors.add("\"operations\" must be either an array or a string");
        in.skipValue();
        return Literal.NULL;
    }

    // Normalizes classes into a String array before building. A String is split on spaces, a List
    // keeps only its String elements, and a String[] is used as is. Anything else, including null,
    // becomes a null array, and so does a List with no String elements.
    private Object deserializeClassReferences(Class clazz, Object classes, Map<String, Object> model) {
        if (classes instanceof String) {
            return deserializeClassReferences(clazz, ((String)classes).split(" "), model);
        } else if (classes instanceof List) {
            List<String> strings = new ArrayList<>();
            for (Object object : ((List)classes)) {
                if (object instanceof String) {
                    strings.add((String)object);
                }
            }
            if (strings.isEmpty())
                return generateObjectFromVariableClass(clazz, null, model);
            else
                return deserializeClassReferences(clazz,  strings.toArray(new String[strings.size()]), model);
        } else if (classes instanceof String[]) {
            return generateObjectFromVariableClass(clazz, classes, model);
        } else {
            return generateObjectFromVariableClass(clazz, null, model);
        }
    }

    // Instantiates clazz through its public constructor taking a String array and a Map, found by
    // reflection after the class is resolved again by name. Any exception, such as a missing
    // constructor or one that throws, is logged and null is returned, so callers can receive null.
    private Object generateObjectFromVariableClass(Class clazz, Object arg, Map<String, Object> model) {
        Object object = null;
        try {
            object = Class.forName(
                clazz.getName())
                .getConstructor(
                        String[].class,
                        Map.class)
                .newInstance(
                        (String[])arg, model);
        } catch (Exception e) {
            Log.e(TAG, "Cannot generate an Object for class " + clazz.getSimpleName() + ": " + e.getMessage());
        }
        return object;
    }
}
