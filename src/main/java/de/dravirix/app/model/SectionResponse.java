/*
 * Server response for a section whose template and model are read from the status data rather than
 * from the section field.
 */
package de.dravirix.app.model;

import de.dravirix.app.utils.Type;

import java.util.Map;

public class SectionResponse extends AbstractServerResponse {

    private Section section;

    public Section getSection() {
        return section;
    }

    @Override
    public String getTemplate() {
        // Null when the status carries no data or no template key; getStatus must return non-null.
        // getModel below follows the same rule.
        Map<String, Object> status = getStatus().getData();
        if (status!=null)
            if (status.containsKey("template"))
                return Type.asString(status.get("template"));
        return null;
    }

    @Override
    public Map<String, Object> getModel() {
        Map<String, Object> status = getStatus().getData();
        if (status!=null)
            if (status.containsKey("model"))
                return Type.asMap(status.get("model"));
        return null;
    }

}
