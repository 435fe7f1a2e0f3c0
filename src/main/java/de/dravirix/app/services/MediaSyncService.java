/*
 * Loads the media library status and sends update refusals over the network through a DataLoader,
 * exposing each result as a Flowable. getMediaStatusFromServer() resolves the "mediaStatus" URL
 * from ContextService and maps the response data into a MediaStatus, whose cancel URL
 * refuseUpdate() then calls. In both, a response that is not a DataResponse becomes a
 * RuntimeException and an unsuccessful status becomes a ServerResponseException, delivered as the
 * Flowable's error. The DataLoader is held as a Lazy and obtained on first get().
 */
package de.dravirix.app.services;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

public class MediaSyncService {

    private final String TAG = MediaSyncService.class.getSimpleName();

    @Inject
    ContextService contextService;

    @Inject
    Lazy<DataLoader> lazyDataLoader;

    @Inject
    public MediaSyncService() {
        // Fields are filled here from the application component; MediaSyncService_Factory.get()
        // sets them again after construction.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public Flowable<MediaStatus> getMediaStatusFromServer() throws RuntimeException {

        String url = contextService.getUrl("mediaStatus");
        DataLoader dataLoader = lazyDataLoader.get();
        // An invalid URL short-circuits with a default status: inactive, empty text and URLs, null
        // dates, no refresh; no request is made.
        if (!DataLoader.isValidUrl(url)) {
            return Flowable.just(new MediaStatus(false, "", null, false, null, "", ""));
        }
        return lazyDataLoader.get()
                .loadDataResponse(url)
                .map(
                        responseData -> {
                            if (!(responseData instanceof DataResponse)) {
                                // Thrown inside map(), so it reaches subscribers as onError rather
                                // than at the call site.
                                throw new RuntimeException(TAG + ": Response " + responseData + " from " + contextService.getUrl("mediaStatus") + " is no DataResponse object!");
                            }
                            DataResponse response = (DataResponse) responseData;
                            if (response.getStatus().isSuccessful()) {
                                Map<String, Object> dataMap = Type.asMap(response.getData());
                                Date lastExternalMediaUploadRefuse = null;
                                Date medialibLastUpdate = null;

                                // Dates are parsed only when the key is present, in the pattern
                                // "yyyy-MM-dd HH:mm:ss"; missing keys leave them null.
                                if (dataMap.get("lastExternalMediaUploadRefuse") != null) {
                                    lastExternalMediaUploadRefuse = Type.toDateWithFormat(Type.asString(dataMap.get("lastExternalMediaUploadRefuse")), "yyyy-MM-dd HH:mm:ss");
                                }
                                if (dataMap.get("medialibLastUpdate") != null) {
                                    medialibLastUpdate = Type.toDateWithFormat(Type.asString(dataMap.get("medialibLastUpdate")), "yyyy-MM-dd HH:mm:ss");
                                }

                                // Argument order matches the default status above: activate flag,
                                // update text, refuse date, refresh flag, last update date, upload
                                // URL, cancel URL.
                                return new MediaStatus(
                                        Type.asBoolean(dataMap.get("medialibActivate")),
                                        Type.asString(dataMap.get("updateText")),
                                        lastExternalMediaUploadRefuse,
                                        Type.asBoolean(dataMap.get("refreshMedialib")),
                                        medialibLastUpdate,
                                        Type.asString(dataMap.get("mediaUploadUrl")),
                                        Type.asString(dataMap.get("mediaCancelUrl"))
                                );
                            } else {
                                throw new ServerResponseException(response.getStatus(), contextService.getUrl("mediaStatus"), Type.asMap(response.getData()));
                            }
                        }
                );
    }

    public Flowable<Boolean> refuseUpdate(MediaStatus mediaStatus) throws RuntimeException {
        // Uses the cancel URL of a status fetched earlier, so a successful
        // getMediaStatusFromServer() comes first; the emitted true only signals a successful
        // response status.
        return lazyDataLoader.get()
                .loadDataResponse(mediaStatus.getMediaCancelUrl())
                .map(
                        responseData -> {
                            if (!(responseData instanceof DataResponse)) {
                                throw new RuntimeException(TAG + ": Response " + responseData + " from " + mediaStatus + " is no DataResponse object!");
                            }
                            DataResponse response = (DataResponse) responseData;
                            if (response.getStatus().isSuccessful()) {
                                return true;
                            } else {
                                throw new ServerResponseException(response.getStatus(), mediaStatus.getMediaCancelUrl(), Type.asMap(response.getData()));
                            }
                        }
                );
    }
}
