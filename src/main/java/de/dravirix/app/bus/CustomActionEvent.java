/*
 * Bus event that names a custom action and carries the Android context it runs in and a map of
 * parameters.
 */
package de.dravirix.app.bus;

import android.content.Context;

import java.util.Arrays;
import java.util.Map;

public class CustomActionEvent implements RxBus.Event {
    private final String name;
    private final Context context;
    private final Map<String, Object> params;


    /**
     * The raw map is assigned to a Map<String, Object> field with no check of its key or value
     * types.
     */
    public CustomActionEvent(String name, Context context, Map params) {
        this.name = name;
        this.context = context;
        this.params = params;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public Map getParams() {
        return params;
    }


    @Override
    public String getEventInfo() {
        // Null params print as "null"; otherwise each entry prints in the map's iteration order.
        return getClass().getSimpleName() + " (action :'" + getName() + "', params :" + (params != null ? Arrays.toString(params.entrySet().toArray()) : "null");
    }
}
