/*
 * Starts the Spotify login activity for either an access token or an authorization code, then
 * reads the result back from the returned Intent. A caller first calls one request method with an
 * Activity and scopes. When that activity receives its result, the caller passes the request code
 * and Intent to the matching getter and can then call getLastError. The client id and redirect URI
 * come from string resources read once at construction.
 */
package de.dravirix.app.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationRequest;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.AndroidDeviceUtils;

import javax.inject.Inject;

public class SpotifyService {
    private static final String TAG = "SpotifyService";
    final String clientId;
    final String redirectUri;
    /**
     * Cleared whenever a request is built and overwritten by each getter. It is shared by both
     * flows, so it reflects only the last response read.
     */
    private String lastError;

    @Inject Context appContext;
    @Inject AndroidDeviceUtils deviceUtils;

    public SpotifyService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        clientId = appContext.getString(R.string.SPOTIFY_CLIENT_ID);
        redirectUri = appContext.getString(R.string.SPOTIFY_REDIRECT_URI);
    }

    public void doAuthentificationGetTokenRequest(Activity activity, String arScopes[]) {
        AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.TOKEN, arScopes);
        // 7180: request code of the token login
        AuthorizationClient.openLoginActivity(activity, IntentBuilder.REQUEST_SPOTIFY_AUTH_TOKEN, request);
    }

    public void doAuthentificationGetCodeRequest(Activity activity, String arScopes[]) {
        AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.CODE, arScopes);
        // 7190: request code of the authorization code login
        AuthorizationClient.openLoginActivity(activity, IntentBuilder.REQUEST_SPOTIFY_CODE_TOKEN, request);
    }

    /**
     * The error is recorded before the token is returned, so getLastError describes this same
     * response.
     */
    public String getAccessToken(int reqCode, Intent data) {
        AuthorizationResponse response1 = AuthorizationClient.getResponse(reqCode, data);
        lastError = response1.getError();
        return response1.getAccessToken();
    }

    public String getAccessCode(int reqCode, Intent data) {
        AuthorizationResponse response1 = AuthorizationClient.getResponse(reqCode, data);
        lastError = response1.getError();
        return response1.getCode();
    }

    public String getLastError() {
        return lastError;
    }

    private AuthorizationRequest getAuthenticationRequest(AuthorizationResponse.Type type, String arScopes[]) {
        lastError = null;
        return new AuthorizationRequest.Builder(clientId, type, getRedirectUri().toString())
                .setShowDialog(false)
                .setScopes(arScopes)
                .build();
    }

    private Uri getRedirectUri() {
        return Uri.parse(redirectUri);
    }

}
