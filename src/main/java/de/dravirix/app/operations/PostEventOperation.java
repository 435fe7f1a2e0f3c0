/*
 * Lets a script post an event object to the RxBus by class name. execute reads the name and
 * optional options, and createEventFromName configures three known event names and falls back to
 * reflective creation for any other. getClassInstance loads the class from the de.dravirix.app.bus
 * package and calls its public no-argument constructor. If any step fails, the failure is logged
 * and nothing is posted; in every case the script gets Flowable.just(true).
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ItemChangedEvent;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.SystemSettingEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.Flowable;

import java.lang.reflect.Constructor;
import java.util.Map;

@OperationName("postEvent")
public class PostEventOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] arguments, Environment environment) throws ScriptingException {
        checkArgs(arguments, 1, 2);

        String className = null;
        Object options = null;

        if (arguments.length > 0) {
            className = toString(arguments[0].evaluate(environment));

            if (arguments.length > 1) {
                // Options reach an event only when they are a Map; any other value has no effect
                // on the event created.
                options = toObject(arguments[1].evaluate(environment));
                if (options instanceof Map) {
                    Map<String, Object> objectMap = (Map<String, Object>) options;
                } else if (options instanceof String) {

                }
            }
        }

        if (StringUtil.isNotEmpty(className)) {
            RxBus.Event instance = null;
            try {
                // Any exception from creating or configuring the event is caught here, so the
                // event is not posted; for example, a ClassCastException when post_type is not a
                // String.
                instance = createEventFromName(className, environment, options);
                if (instance != null) {
                    bus.post(instance);
                }
            } catch (Exception e) {
                Log.w(TAG, "createEventFromName " + className, e);
            }
        } else {
            Log.w(TAG, "No event class name");
        }

        // Returned whether or not an event was posted, so the caller cannot tell success from
        // failure.
        return Flowable.just(true);
    }

    private RxBus.Event createEventFromName(String name, Environment environment, Object options) {
        switch (name) {
            case "SystemSettingEvent":
                SystemSettingEvent systemSettingEvent = getClassInstance(name, SystemSettingEvent.class);
                // Only with Map options are the environment and the post_expression and post_type
                // strings copied onto the event; a missing key sets null.
                if (options != null && options instanceof Map) {
                    Map<String, Object> event_options = (Map<String, Object>) options;
                    String post_expression = (String) event_options.get("post_expression");
                    systemSettingEvent.setEnvironment(environment);
                    systemSettingEvent.setPostExpression(post_expression);
                    systemSettingEvent.setPostType((String) event_options.get("post_type"));
                }
                return systemSettingEvent;
            case "ItemChangedEvent":
                ItemChangedEvent itemChangedEvent = getClassInstance(name, ItemChangedEvent.class);
                if (options != null && options instanceof Map) {
                    Map<String, Object> event_options = (Map<String, Object>) options;
                    itemChangedEvent.setup(event_options);
                }
                return itemChangedEvent;
            case "RefreshPageEvent":
                return getClassInstance(name, RefreshPageEvent.class);
            default:
                // Here the type argument is RxBus.Event, so any class in the bus package that has
                // a public no-argument constructor gets created. A class that is not an
                // RxBus.Event fails the cast where this result is returned, and execute logs the
                // ClassCastException.
                Log.w(TAG, "RxBus.Event not supported :'" + name + "'");
                // try to create Event class without type specification
                return getClassInstance(name, RxBus.Event.class);
        }
    }

    private <T> T getClassInstance(String className, Class<T> clazz) {
        T result = null;
        try {
            Object object;
            String basePackage = "de.dravirix.app.bus.";
            if (StringUtil.isNotEmpty(className)) {
                // Example: the name "RefreshPageEvent" loads de.dravirix.app.bus.RefreshPageEvent.
                // A missing class, or one without a public no-argument constructor, throws, and
                // the catch below returns null.
                Class<?> classToUse = Class.forName(basePackage + className);
                Constructor<?> constructor = classToUse.getConstructor();
                object = constructor.newInstance();
            } else {
                Constructor<?> constructor = Class.forName(clazz.getName()).getConstructor();
                object = constructor.newInstance();
            }
            clazz.getFields();
            result = (T) object;
        } catch (Exception e) {
            Log.e(TAG, "getClassInstance name :'" + className + "', class :" + clazz.getSimpleName(), e);
        }
        return result;
    }
}
