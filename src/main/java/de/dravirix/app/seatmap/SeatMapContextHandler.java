/*
 * Supplies seat map URLs and token expiry, takes refreshed token data, and exposes a raw hands-on
 * map.
 */
package de.dravirix.app.seatmap;

import java.util.Map;

public interface SeatMapContextHandler {

    String getBaseUrl();

    String getRefreshUrl();

    Long getExpiryTime();

    void setRefreshedTokenData(String refreshUrl, Long expiryTime);

    Map getHandsonDTO();
}
