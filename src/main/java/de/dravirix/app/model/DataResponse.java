/*
 * Server reply whose payload is an untyped data object. When the payload converts to a map through
 * Type.asMap, its "template" and "model" entries supply the template and the model; otherwise both
 * are null.
 */
package de.dravirix.app.model;

import de.dravirix.app.utils.Type;

import java.util.Map;

public class DataResponse extends AbstractServerResponse {
    private Object data;

    public Object getData() {
        return data;
    }

    @Override
    public String getTemplate() {
        Map<String, Object> map = Type.asMap(this.getData());
        return map != null && map.containsKey("template")
                ? Type.asString(map.get("template"))
                : null;
    }

    @Override
    public Map<String, Object> getModel() {
        Map<String, Object> map = Type.asMap(this.getData());
        return map != null && map.containsKey("model")
                ? Type.asMap(map.get("model"))
                : null;
    }

    @Override
    public String toString() {
        return "DataResponse{" +
                super.toString() +
                ", data=" + data +
                '}';
    }
}
