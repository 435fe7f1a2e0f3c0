/*
 * Carries the URL, title, basket type and sequence-update URL for showing a basket. type is never
 * null because every constructor falls back to BasketType.BASKET, while the string fields may be
 * null.
 */
package de.dravirix.app.bus;

import com.dravirix.moa.android.core.connect.navigation.BasketType;

public class ShowBasketEvent implements RxBus.Event {

    private final String webUrl;
    private final BasketType type;
    private final String title;
    private final String updateSequenceUrl;

    /**
     * All strings are null and the type is BASKET.
     */
    public ShowBasketEvent() {
        this.webUrl = null;
        this.title = null;
        this.updateSequenceUrl = null;
        this.type = BasketType.BASKET;
    }

    public ShowBasketEvent(String webUrl) {
        this.webUrl = webUrl;
        this.title = null;
        this.updateSequenceUrl = null;
        this.type = BasketType.BASKET;
    }

    public ShowBasketEvent(String webUrl, String title, BasketType type, String updateSequenceUrl) {
        this.webUrl = webUrl;
        this.title = title;
        this.updateSequenceUrl = updateSequenceUrl;

        // A null type gives BASKET, the same default the shorter constructors use.
        if (type == null) {
            this.type = BasketType.BASKET;
        } else {
            this.type = type;
        }
    }

    public String getUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public BasketType getType() { return type; }

    public String getUpdateSequenceUrl() {
        return updateSequenceUrl;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + ", url :" + webUrl + ", title :" + title + ", type :" + type + ", updateSequenceUrl :" + updateSequenceUrl;
    }
}
