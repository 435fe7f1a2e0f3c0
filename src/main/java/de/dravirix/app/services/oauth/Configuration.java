package de.dravirix.app.services.oauth;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import net.openid.appauth.AuthorizationServiceConfiguration;

// Contains the configuration of the OAuth server for both endpoints as well as client connection
// details. A shared instance is kept so that it can be easily reused between activities.
public final class Configuration {

    private static final String TAG = "Configuration";

    /**
     * Held weakly. Once the last holder drops it, a new instance starts with no scope, redirect
     * URIs or endpoints.
     */
    private static WeakReference<Configuration> sInstance = new WeakReference<>(null);


    private String mConfigHash;
    // client id of the native app
    private String mClientId;
    // the OAuth scope to request
    private String mScope;
    // the client app redirect URI, to be intercepted by the app on completion of authorization
    private Uri mRedirectUri;
    private Uri mEndSessionRedirectUri;


    private Uri mAuthEndpointUri;
    // the token endpoint for the OAuth authorization server
    private Uri mTokenEndpointUri;
    // the service discovery document endpoint for the OAuth authorization server
    private Uri mDiscoveryUri;

    private Uri mRegistrationEndpointUri;
    private Uri mUserInfoEndpointUri;
    private Uri mEndSessionEndpoint;
    private boolean diffConfig = false;


    /**
     * The arguments are used only when a new instance is created. An existing instance is returned
     * unchanged, even for a different discovery URI or client id.
     */
    public static Configuration getInstance(@NonNull Uri discoveryURI, @NonNull String dravirixClientId) {
        Configuration config = sInstance.get();
        if (config == null) {
            config = new Configuration();
            // The hash is read only by toString. It is the URI's hashCode as decimal text, e.g.
            // -1234 becomes "-1234".
            config.mConfigHash = discoveryURI.hashCode() + "";
            config.mDiscoveryUri = discoveryURI;

            config.mClientId = dravirixClientId;

            sInstance = new WeakReference<>(config);
        }
        return config;
    }

    // Takes over the endpoints of the given service configuration; returns true if any endpoint changed.
    public boolean updateConfig(@NonNull AuthorizationServiceConfiguration config) {
        // Reset first, so the result reports only changes made by this call.
        diffConfig = false;
        mAuthEndpointUri = check4UriDiff(mAuthEndpointUri, config.authorizationEndpoint);

        mTokenEndpointUri = check4UriDiff(mTokenEndpointUri, config.tokenEndpoint);

        mEndSessionEndpoint = check4UriDiff(mEndSessionEndpoint, config.endSessionEndpoint);

        mRegistrationEndpointUri = check4UriDiff(mRegistrationEndpointUri, config.registrationEndpoint);

        // The userinfo endpoint comes only from the discovery document and never counts as a
        // change.
        if (config.discoveryDoc != null) {
            mUserInfoEndpointUri = config.discoveryDoc.getUserinfoEndpoint();
        }

        return diffConfig;
    }

    /**
     * Returns newUri, setting diffConfig, when nothing is stored yet or the URIs differ. An
     * endpoint that stays null (stored null, new null) is reported as changed on every call. Once
     * a value is stored, newUri must be non-null or equals throws NullPointerException.
     */
    private Uri check4UriDiff(Uri storedUri, Uri newUri) {
        Uri returnUri = storedUri;
        if (storedUri != null) {
            if (!newUri.equals(storedUri)) {
                diffConfig = true;
                returnUri = newUri;
            }
        } else {
            diffConfig = true;
            returnUri = newUri;
        }
        return returnUri;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;

    }

    public String getClientId() {
        return mClientId;
    }

    public void setScope(String scope) {
        mScope = scope;
    }

    public String getScope() {
        return mScope;
    }

    public void setRedirectUri(Uri redirectUri) {
        mRedirectUri = redirectUri;
    }

    public void setEndSessionRedirectUri(Uri endSessionRedirectUri) {
        this.mEndSessionRedirectUri = endSessionRedirectUri;
    }


    public Uri getRedirectUri() {
        return mRedirectUri;
    }

    public Uri getDiscoveryUri() {
        return this.mDiscoveryUri;
    }

    public Uri getEndSessionRedirectUri() {
        return mEndSessionRedirectUri;
    }

    public Uri getAuthEndpointUri() {
        return mAuthEndpointUri;
    }

    public Uri getTokenEndpointUri() {
        return mTokenEndpointUri;
    }

    public Uri getEndSessionEndpoint() {
        return mEndSessionEndpoint;
    }

    public Uri getRegistrationEndpointUri() {
        return mRegistrationEndpointUri;
    }

    public Uri getUserInfoEndpointUri() {
        return mUserInfoEndpointUri;
    }


    @Override
    public String toString() {
        return "Configuration{" +
                "mConfigHash='" + mConfigHash + '\'' +
                ", mClientId='" + mClientId + '\'' +
                ", mScope='" + mScope + '\'' +
                ",\n mRedirectUri=" + mRedirectUri +
                ",\n mEndSessionRedirectUri=" + mEndSessionRedirectUri +
                ",\n mDiscoveryUri=" + mDiscoveryUri +
                ",\n mAuthEndpointUri=" + mAuthEndpointUri +
                ",\n mTokenEndpointUri=" + mTokenEndpointUri +
                ",\n mEndSessionEndpoint=" + mEndSessionEndpoint +
                ",\n mRegistrationEndpointUri=" + mRegistrationEndpointUri +
                ",\n mUserInfoEndpointUri=" + mUserInfoEndpointUri +
                '}';
    }
}
