/*
 * Rewrites each outgoing request to carry the stored User-Agent value and passes it on down the
 * chain.
 */
package de.dravirix.app.loader;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the app's User-Agent (the loaders' one) on every request of the SDK clients.
 */
public class UserAgentInterceptor implements Interceptor {

    public static String userAgent = AbstractLoader.userAgent;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header replaces an existing User-Agent rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
