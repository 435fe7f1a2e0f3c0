/*
 * Base for parsed server replies. Its predicates classify a reply by the numeric code in its
 * ResponseStatus, and separately by a routing entry in the status data. getStatus substitutes a
 * status with code 1 and the text "missing response status" when none was set, so the predicates
 * never meet a null status. Subclasses supply the model and the template.
 */
package de.dravirix.app.model;

import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractServerResponse {
    private ResponseStatus status;
    private List<Sequence> updateSequence;

    public boolean isOk() {
        return this.getStatus().getCode() == 0;
    }

    /**
     * A missing status also yields code 1, so the result then rests on getAttachUser of the
     * substituted status.
     */
    public boolean isAttachUserToUPSError() {
        return this.getStatus().getCode() == 1 && this.getStatus().getAttachUser();
    }

    public boolean isRepeatableError() {
        return this.getStatus().getCode() == 2;
    }

    public boolean isRedirect() {
        return this.getStatus().getCode() == 3;
    }

    public boolean isCapacityControl() {
        return this.getStatus().getCode() == 6;
    }

    public boolean isReNewToken() { return this.getStatus().getCode() == 7; }

    public boolean isReinitialize() { return this.getStatus().getCode() == 8; }

    /**
     * Reads the status data, not the code, so it can be true together with any of the code checks.
     */
    public boolean isRedirectRouting() {
        Map<String, Object> data = this.getStatus().getData();

        return data != null && data.containsKey("routing");
    }

    public ArrayList<InAppLinkContent> getRoutingList() {
        Map<String, Object> data = this.getStatus().getData();

        // Returns null, not an empty list, when there is no data or no routing entry.
        if (data != null && data.containsKey("routing")) {
            return Type.convertRouting2InApp((List) data.get("routing"));
        }

        return null;
    }

    public boolean isLoginRequired() {
        return this.getStatus().getCode() == 4;
    }

    public String getStatusText() {
        return this.getStatus().getText();
    }

    public String getHttpUrl() {
        return this.getStatus().getHttpUrl();
    }

    public ResponseStatus getStatus() {
        if (status == null) {
            this.status = new ResponseStatus(1, "missing response status", null);
        }
        return status;
    }

    abstract Map<String,Object> getModel();
    abstract String getTemplate();

    @Override
    public String toString() {
        // Prints the raw field, so a reply without a status shows null here even though getStatus
        // would substitute one.
        return "AbstractServerResponse{" +
                "status=" + status +
                ",updateSequence=" + (hasUpdateSequence() ? updateSequence.toString() : "EMPTY") +
                '}';
    }

    public List<Sequence> getUpdateSequence() {
        return updateSequence;
    }

    public boolean hasUpdateSequence() {
        return updateSequence != null && updateSequence.size() > 0;
    }
}
