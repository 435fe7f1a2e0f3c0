/*
 * Warning-marked server response exception that also keeps a template name and a model map;
 * getInfo summarises it with the model's string form.
 */
package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.ResponseStatus;

import java.util.Map;

/**
 * Diese Klasse ist die Exceptions zur Kennzeichnung wenn ein Server Responsefehler aufgetreten ist.
 */
public class ServerResponseCapacityControlExceptionWarn extends ServerResponseExceptionWarn implements ExceptionWarn {
    private String template;
    private Map<String, Object> model;

    /**
     * Status, URL and data go through the superclass, which reads the status text during
     * construction, so status must be non-null.
     */
    public ServerResponseCapacityControlExceptionWarn(ResponseStatus status, String url, String templateName,
                                                      Map<String, Object> model, Map<String, Object> data) {
        super(status, url, data);
        this.template = templateName;
        this.model = model;
    }


    public String getTemplate() {
        return template;
    }

    public Map<String, Object> getModel() {
        return model;
    }

    public String getInfo() {
        return "CapacityControl " + getModel();
    }
}
