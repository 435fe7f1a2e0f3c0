/*
 * Bus event that bundles a method name, a key and any number of arguments for one receiver to
 * dispatch on.
 */
package de.dravirix.app.bus;

import java.util.Arrays;

//useful for multiple inputs and arguments to the same callback
public class ComponentCallbackEvent implements RxBus.Event {

    private final String methode;
    private final String key;
    private final Object[] args;


    /**
     * Calling with no trailing arguments stores an empty array; an array passed in directly is
     * kept as the same array, not copied.
     */
    public ComponentCallbackEvent(String methode, String key, Object... args) {

        this.methode = methode;
        this.key = key;
        this.args = args;
    }

    public String getMethode() {
        return methode;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " : ('" + methode + "', key:" + key + ", args "+(args==null?null:Arrays.toString(args)+")");
    }
}
