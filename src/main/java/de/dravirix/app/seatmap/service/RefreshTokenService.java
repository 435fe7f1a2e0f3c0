/*
 * Decides whether a seat-map token needs renewing and, if so, POSTs the handler's DTO to its
 * refresh URL and writes the returned base URL and expiry time back onto the same handler. Callers
 * always get a Completable: it completes at once when no refresh is due, otherwise when the POST
 * stream ends.
 */
package de.dravirix.app.seatmap.service;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import javax.inject.Inject;

public class RefreshTokenService {
    @Inject
    DataLoader dataLoader;

    private final String TAG = "RefreshTokenService";
    /**
     * Remaining validity in milliseconds below which a refresh is done; 10000 means a token
     * expiring within ten seconds is renewed.
     */
    private final long MIN_DELAY = 10000;

    private final String PARAMS = "params";
    private final String SEATMAP_BASE_URL = "seatmapBaseUrl";
    private final String SEATMAP_EXPIRY_TIME = "expiryTime";

    public RefreshTokenService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public Completable refreshToken(SeatMapContextHandler seatMapContextHandler, boolean force) {
        if (seatMapContextHandler != null &&
                seatMapContextHandler.getRefreshUrl() != null &&
                (seatMapContextHandler.getExpiryTime() != null || force)
        ) {
            // Remaining lifetime in ms; a null expiry can only get here with force set, so 0 is
            // used. Example: an expiry 7000 ms ahead gives 7000, which is under MIN_DELAY and
            // triggers the POST.
            long delay = seatMapContextHandler.getExpiryTime() == null ? 0 : seatMapContextHandler.getExpiryTime() - System.currentTimeMillis();

            if (force || delay < MIN_DELAY) {
                return Completable.fromPublisher(dataLoader.loadDataWithPost(seatMapContextHandler.getRefreshUrl(), seatMapContextHandler.getHandsonDTO()).doOnNext(obj -> {
                            // Only a response whose "params" entry is itself a map updates the
                            // handler; any other shape passes through without changing it.
                            if (seatMapContextHandler != null && Type.asMap(obj) != null && Type.asMap(Type.asMap(obj).get(PARAMS)) != null) {
                                Map<String, Object> params = Type.asMap(Type.asMap(obj).get(PARAMS));

                                seatMapContextHandler.setRefreshedTokenData(
                                        Type.asString(params.get(SEATMAP_BASE_URL)),
                                        Type.asLong(params.get(SEATMAP_EXPIRY_TIME))
                                );
                            }
                        })
                        .doOnError(throwable ->
                                refreshToken(seatMapContextHandler, force)
                        )
                );
            }
        }
        // Nothing to do: no handler, no refresh URL, no expiry without force, or at least ten
        // seconds of validity left.
        return Completable.complete();
    }
}
