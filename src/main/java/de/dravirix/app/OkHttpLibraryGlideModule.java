/*
 * When Glide builds its registry, this module registers a loader that serves every GlideUrl
 * through the injected OkHttpClient. The factory creates the loader, and the loader creates one
 * UrlFetcher per request. The fetcher enqueues an asynchronous call and hands Glide a stream over
 * the response body. It closes both in cleanup, and cancel aborts the call.
 */
package de.dravirix.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.ContentLengthInputStream;

import de.dravirix.app.dagger.Injector;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's Glide module: images are loaded with the app's OkHttpClient (its interceptors, cookies and user agent)
 * instead of Glide's own HttpURLConnection.
 */
@GlideModule
public class OkHttpLibraryGlideModule extends AppGlideModule {

    @Inject
    OkHttpClient okHttpClient;

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Injection happens here, not in a constructor, because Glide creates the module itself;
        // okHttpClient must be set before the next line reads it.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // replace drops Glide's default GlideUrl-to-InputStream loaders, so image URLs go through
        // this client.
        registry.replace(GlideUrl.class, InputStream.class, new UrlLoaderFactory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip modules declared in the manifest, so only this
        // annotated module configures it.
        return false;
    }

    private static final class UrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient client;

        UrlLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                    // Width, height and options are ignored, and the url serves as the source key
                    // for this load.
                    return new LoadData<>(url, new UrlFetcher(client, url));
                }

                @Override
                public boolean handles(@NonNull GlideUrl url) {
                    // Accepts every GlideUrl, matching the replace in registerComponents.
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    private static final class UrlFetcher implements DataFetcher<InputStream>, Callback {
        private final OkHttpClient client;
        private final GlideUrl url;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;
        private ResponseBody body;
        private InputStream stream;

        UrlFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder request = new Request.Builder().url(url.toStringUrl());
            // Copies the GlideUrl's headers onto the request; addHeader keeps a repeated name
            // rather than replacing it.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before enqueue, since the response callbacks can run on
            // OkHttp's thread before loadData returns.
            this.callback = callback;
            call = client.newCall(request.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // OkHttp also reports a cancelled call here, as an IOException.
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            body = response.body();
            // A non-2xx status, such as 404, or a missing body fails with an HttpException
            // carrying the status code. The body stays in the field so that cleanup closes it.
            if (response.isSuccessful() && body != null) {
                // Wrapping with the length makes a body that ends before its Content-Length throw
                // on read instead of yielding a cut image. A length of -1, meaning unknown, skips
                // that check.
                stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // Glide calls cleanup after the load. The stream closes first, then the body, and a
            // failed stream close is dropped.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // closing only
            }
            if (body != null) {
                body.close();
            }
            callback = null;
        }

        @Override
        public void cancel() {
            // call is volatile and is set by loadData, possibly on another thread. Reading it once
            // keeps the null check and cancel on the same value, and a cancel before loadData does
            // nothing.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Marks the bytes as fetched over the network, which Glide's disk cache strategy takes
            // into account.
            return DataSource.REMOTE;
        }
    }
}
