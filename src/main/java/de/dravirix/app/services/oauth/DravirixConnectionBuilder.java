/*
 * Opens HTTP connections for AppAuth. It accepts only https URIs, wraps each connection in
 * Firebase Performance instrumentation, sets timeouts and turns off redirect following.
 */
package de.dravirix.app.services.oauth;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.Preconditions;
import net.openid.appauth.connectivity.ConnectionBuilder;

public final class DravirixConnectionBuilder implements ConnectionBuilder {

    private static final String HTTPS_SCHEME = "https";
    /**
     * 32 seconds to connect and 20 to read, stored as milliseconds in an int.
     */
    private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(32);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    /**
     * Single shared instance; the private constructor stops any other.
     */
    public static final DravirixConnectionBuilder INSTANCE = new DravirixConnectionBuilder();

    private DravirixConnectionBuilder() {
    }



    @NonNull
    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        Preconditions.checkNotNull(uri, "url must not be null");
        // A null or non-https URI fails here, before any connection is made.
        Preconditions.checkArgument(HTTPS_SCHEME.equals(uri.getScheme()),
                "only https connections are permitted");

        HttpURLConnection conn =
                (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(uri.toString()).openConnection());
        conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        // A 3xx reply is handed back as is rather than followed to another location.
        conn.setInstanceFollowRedirects(false);
        return conn;
    }
}
