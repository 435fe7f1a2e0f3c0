/*
 * Shows images in ImageViews or as view backgrounds. Each load picks one case from which names are
 * empty and whether blur or tint is asked for: it sets a bundled drawable directly, shows a shaded
 * placeholder built from a low-tint resource, or runs a Glide request that can be blurred and
 * color-filtered. Requests come from prepareRequestCreator, which also attaches a placeholder from
 * getShadedPlaceholderDrawable. Placeholders are decoded, scaled, optionally filtered and kept in
 * one static LRU cache that every instance shares. Background loads wait for a pre-draw pass so
 * the view has its measured size before the bitmap is scaled. Dependencies are injected in the
 * constructor, so they are set before any load call.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.LruCache;

import de.dravirix.app.GlideApp;
import de.dravirix.app.GlideRequest;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.UserAgentInterceptor;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.glideutils.BlurTransformation;
import de.dravirix.app.utils.glideutils.ColorFilterTransformation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ImageService {

    private static final String TAG = ImageService.class.getSimpleName();
    private static final boolean DEBUG_LOGGING_ENABLED = false;

    /**
     * The limit is in bytes because getSize reports each bitmap's byte count, with a null entry
     * counted as 1. The cache is static, so all instances share it; every access below runs in a
     * block synchronized on it.
     */
    private static LruCache<String, Bitmap> placeholders = new LruCache<String, Bitmap>(5 * 1024 * 1024) { // 5MB * 1024 kb * 1024 b = bytes
        @Override
        protected int getSize(Bitmap item) {
            return item == null ? 1 : item.getByteCount();
        }
    };
    /**
     * One blur transformation instance is reused by every request and placeholder that asks for
     * blur.
     */
    BlurTransformation blurTransformation = new BlurTransformation();
    /**
     * Color filters keyed by tint color, created on first use of a color and reused afterwards;
     * requests and placeholders both read and fill this map.
     */
    Map<Integer, ColorFilterTransformation> colorFilterTransformation = Collections.synchronizedMap(new HashMap<Integer, ColorFilterTransformation>());
    /**
     * Blur followed by a color filter, keyed by tint color; only prepareRequestCreator fills it,
     * and only when blur and tint are both requested.
     */
    Map<Integer, MultiTransformation> multiTransformation = Collections.synchronizedMap(new HashMap<Integer, MultiTransformation>());
    /**
     * Used for resource lookup and decoding, for Glide and for crash reporting, so it must be set
     * before any other method runs.
     */
    @Inject
    Context appContext;
    /**
     * Only consulted to decide whether the Wi-Fi URL replaces the default name.
     */
    @Inject
    NetworkUtils networkUtils;

    public ImageService() {
        // Fills appContext and networkUtils; the application component must already exist when an
        // ImageService is built.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public void loadImageInto(String resourceNameNoTint, String resourceNameLowTint, ImageView image, boolean addBlur, int tintColor, int addBlurOrLackTintColor) {

        // Same load with no success callback.
        loadImageInto(resourceNameNoTint, resourceNameLowTint, image, addBlur, tintColor, addBlurOrLackTintColor, null);

    }

    public void loadImageInto(String resourceNameNoTint, String resourceNameLowTint, ImageView image,
                              boolean addBlur, int tintColor, int addBlurOrLackTintColor,
                              final ImageLoadingSuccessCallback callback) {

        // Same load with no Wi-Fi URL and no error callback.
        loadImageInto(resourceNameNoTint, null, resourceNameLowTint, image, addBlur, tintColor, addBlurOrLackTintColor, callback, null);

    }

    public void loadImageInto(String resourceNameNoTint, String urlWifiTint, String resourceNameLowTint,
                              final ImageView imageView, boolean addBlur, int tintColor, int addBlurOrLackTintColor,
                              final ImageLoadingSuccessCallback successCallback, final ImageLoadingErrorCallback errorCallback) {

        // A value of -1 is treated as "no bundled drawable with this name" by every comparison
        // below.
        int resIdNoTint = ImageUtils.getResourceId(appContext, resourceNameNoTint);
        // For example, addBlur false with tintColor Type.NO_COLOR leaves the image unaltered, so a
        // found local resource is set without Glide.
        boolean alteredImage = addBlur || tintColor != Type.NO_COLOR; // Type.NO_COLOR means no tint; unaltered images use the local resource directly

        // The first matching branch wins. A resource that is found but must be altered falls
        // through to the default branch, where Glide loads it by id so the transformation can run.
        if (resIdNoTint != -1 && !alteredImage) {
            // SINGLE NON TINTED IMAGE
            imageView.setImageResource(resIdNoTint);

            if (successCallback != null) {
                // In the first three branches the callback runs synchronously on the calling
                // thread, before this method returns.
                successCallback.onSuccess(resourceNameNoTint);
            }
        } else if (StringUtil.isEmpty(resourceNameNoTint) && StringUtil.isEmpty(resourceNameLowTint)) {
            // NON AVAILABLE IMAGE
            imageView.setImageDrawable(getShadedPlaceholderDrawable("resource:no_content_event", addBlur, addBlurOrLackTintColor, imageView.getWidth(), imageView.getHeight()));

            // The success callback fires even when the placeholder could not be decoded and a null
            // drawable was set.
            if (successCallback != null) {
                successCallback.onSuccess("resource:no_content_event");
            }
        } else if (StringUtil.isEmpty(resourceNameNoTint) && StringUtil.isNotEmpty(resourceNameLowTint)) {
            // LOW TINT IMAGE
            imageView.setImageDrawable(getShadedPlaceholderDrawable(resourceNameLowTint, addBlur, addBlurOrLackTintColor, imageView.getWidth(), imageView.getHeight()));

            if (successCallback != null) {
                // Reports the low-tint name, since that is what was shown.
                successCallback.onSuccess(resourceNameLowTint);
            }
        } else if (StringUtil.isNotEmpty(resourceNameNoTint)) {
            // DEFAULT BEHAVIOR
            String urlToLoad;
            // Example: with a Wi-Fi URL given and Wi-Fi connected, that URL is loaded; with either
            // missing, resourceNameNoTint is used. When resIdNoTint is a found id,
            // prepareRequestCreator loads the id and ignores this value.
            urlToLoad = urlWifiTint != null && networkUtils.isWifiConnected() ? urlWifiTint : resourceNameNoTint;

            // The view size is read now; a view not yet laid out reports 0 by 0, so its
            // placeholder is decoded at full size.
            GlideRequest glideRequest = prepareRequestCreator(resIdNoTint, urlToLoad, resourceNameLowTint, addBlur, tintColor, addBlurOrLackTintColor, imageView.getWidth(), imageView.getHeight());

            // Views with a parent load directly with a listener; otherwise a custom target sets the drawable.
            if (imageView.getParent() != null) {
                // For a view that has a parent, Glide targets the view directly and the listener
                // only forwards the outcome. Glide passes the model given to load, which in
                // prepareRequestCreator is a GlideUrl or an Integer id, so those models reach the
                // callbacks as null.
                glideRequest
                        .listener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                if (errorCallback != null) {
                                    if (model instanceof String) {
                                        errorCallback.onError((String) model);
                                    } else {
                                        errorCallback.onError(null);
                                    }
                                }
                                // Returning false lets Glide go on with its own handling and put
                                // any error drawable into the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                if (successCallback != null) {
                                    if (model instanceof String) {
                                        successCallback.onSuccess((String) model);
                                    } else {
                                        successCallback.onSuccess(null);
                                    }
                                }
                                // Returning false lets Glide set the loaded drawable into the view
                                // itself.
                                return false;
                            }
                        });
                glideRequest.into(imageView);
            } else {
                // For a view without a parent, the target sets the drawable itself, starts GIF
                // animation and reports success with a null URL.
                LoadImageIntoImageViewTarget simpleTarget = new LoadImageIntoImageViewTarget(imageView, successCallback, errorCallback);
                glideRequest.into(simpleTarget);
            }
        }
    }

    /**
     * Background variant of the loader: no Wi-Fi URL and no callbacks, and the bitmap is scaled to
     * the view's size instead of filling an ImageView.
     */
    public void loadImageIntoBackground(String resourceNameNoTint, String resourceNameLowTint, final View view, boolean addBlur, int tintColor, int addBlurOrLackTintColor) {

        boolean alteredImage = addBlur || tintColor != Type.NO_COLOR; // Type.NO_COLOR means no tint; unaltered images use the local resource directly

        int resIdNoTint = ImageUtils.getResourceId(appContext, resourceNameNoTint);
        // The branch order matches the ImageView loader, so the same names and flags choose the
        // same case.
        if (resIdNoTint != -1 && !alteredImage) {
            // SINGLE NON TINTED IMAGE
            view.setBackgroundResource(resIdNoTint);
        } else if (StringUtil.isEmpty(resourceNameNoTint) && StringUtil.isEmpty(resourceNameLowTint)) {
            // NON AVAILABLE IMAGE FOR ALTERED (BLUR/TINTED IMAGE)
            setScaledNoContentBackground(view, getShadedPlaceholderDrawable("resource:no_content_event", addBlur, addBlurOrLackTintColor, view.getWidth(), view.getHeight()), "resource:no_content_event", addBlur, addBlurOrLackTintColor);
        } else if (StringUtil.isEmpty(resourceNameNoTint) && StringUtil.isNotEmpty(resourceNameLowTint)) {
            // LOW TINT IMAGE
            setScaledNoContentBackground(view, getShadedPlaceholderDrawable(resourceNameLowTint, addBlur, addBlurOrLackTintColor, view.getWidth(), view.getHeight()), resourceNameLowTint, addBlur, addBlurOrLackTintColor);
        } else if (StringUtil.isNotEmpty(resourceNameNoTint)) {
            // DEFAULT BEHAVIOR
            LoadInViewBackgroundTarget simpleTarget = new LoadInViewBackgroundTarget(resourceNameLowTint, view, addBlur, addBlurOrLackTintColor);
            // The target shows the low-tint placeholder as a background while loading or on
            // failure, and scales the result once the view is drawn.
            prepareRequestCreator(resIdNoTint, resourceNameNoTint, resourceNameLowTint, addBlur, tintColor, addBlurOrLackTintColor, view.getWidth(), view.getHeight())
                    .into(simpleTarget);
        }
    }

    public void clearGlideCall(View view) {
        if (view != null) {
            // Cancels any pending load for the view and frees what Glide put there; a null view is
            // ignored.
            Glide.with(appContext).clear(view);
        }
    }

    // Prepares Glide request creation parameters

    private GlideRequest prepareRequestCreator(int resIdNoTint, String notTintedUrl, String lowTintedUrl, boolean addBlur, int tintColor, int addBlurOrLackTintColor, int viewWidth, int viewHeight) {

        GlideRequest requestCreator;

        // A found bundled drawable is loaded by id; otherwise notTintedUrl is fetched as a URL.
        if (resIdNoTint != -1) {
            requestCreator = GlideApp.with(appContext).load(resIdNoTint);
        } else {
            // The User-Agent header value is read from UserAgentInterceptor when the request is
            // built.
            GlideUrl glideUrl = new GlideUrl(notTintedUrl, new LazyHeaders.Builder()
                    .addHeader("User-Agent", UserAgentInterceptor.userAgent)
                    .build());

            requestCreator = GlideApp.with(appContext).load(glideUrl);
        }

        // A placeholder is attached only when a low-tint name is given and a drawable could be
        // made from it.
        if (StringUtil.isNotEmpty(lowTintedUrl)) {
            Drawable placeholderDrawable = getShadedPlaceholderDrawable(lowTintedUrl, addBlur, addBlurOrLackTintColor, viewWidth, viewHeight);
            if (placeholderDrawable != null) {
                requestCreator = requestCreator.placeholder(placeholderDrawable);
            }
        }

        // Blur plus tint uses one combined transformation per color. The first request with a
        // given color creates both the filter and the combination; later requests reuse them.
        if (addBlur && tintColor != Type.NO_COLOR) {
            if (multiTransformation.get(tintColor) == null) {
                if (colorFilterTransformation.get(tintColor) == null) {
                    colorFilterTransformation.put(tintColor, new ColorFilterTransformation(tintColor));
                }
                multiTransformation.put(tintColor, new MultiTransformation(blurTransformation, colorFilterTransformation.get(tintColor)));
            }
            requestCreator.transform(multiTransformation.get(tintColor));
            return requestCreator;

        } else if (tintColor != Type.NO_COLOR) {
            if (colorFilterTransformation.get(tintColor) == null) {
                colorFilterTransformation.put(tintColor, new ColorFilterTransformation(tintColor));
            }
            requestCreator.transform(colorFilterTransformation.get(tintColor));
            return requestCreator;
        } else if (addBlur) {
            // Blur alone applies the shared blur transformation; with neither option the request
            // stays untransformed.
            requestCreator.transform(blurTransformation);
        }

        return requestCreator;
    }

    /**
     * Builds the placeholder drawable, preferring a "_blur" variant of the name when blur is on
     * and falling back to the plain name. It returns a cached bitmap when one exists; otherwise it
     * decodes, scales, optionally filters and caches. Returns null when decoding runs out of
     * memory.
     */
    Drawable getShadedPlaceholderDrawable(String resourceNameLowTint, boolean addBlur, int addBlurOrLackTintColor, int width, int height) {
        BitmapDrawable result = null;
        String resourceNameLowTintFinal = resourceNameLowTint;
        if (addBlur) {
            resourceNameLowTintFinal = resourceNameLowTint + "_blur";
        }
        int resId = ImageUtils.getResourceId(appContext, resourceNameLowTintFinal);

        // A zero id for the "_blur" variant falls back to the plain name.
        if (resId == 0) {
            resId = ImageUtils.getResourceId(appContext, resourceNameLowTint);
        }
        // The key carries the final name, flag, color and size, so each combination is cached
        // separately. Example: "bg" with blur, color 5 and 300 by 200 gives
        // "bg_blur#true#5#300#200".
        String noContentImageKey = getNoContentImageKey(resourceNameLowTintFinal, addBlur, addBlurOrLackTintColor, width, height);

        Bitmap cachedBitmap = null;
        synchronized (placeholders) {
            try {
                // A failed lookup is logged and treated as a cache miss.
                cachedBitmap = placeholders.get(noContentImageKey);
            } catch (Exception e) {
                Log.w(TAG, "get cachedBitmap" + resourceNameLowTintFinal, e);
            }
        }

        // A recycled bitmap cannot be drawn, so it counts as a miss and is rebuilt.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            result = new BitmapDrawable(appContext.getResources(), cachedBitmap);
        } else {
            int finalResId = resId;
            boolean finalAddBlur = addBlur;
            Bitmap extractedThumbnail = null;
            try {
                // When the size is known the decoded bitmap is cropped and scaled to it; otherwise
                // it is used at its natural size.
                extractedThumbnail = width > 0 && height > 0 ?
                        ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(appContext.getResources(), finalResId), width, height) :
                        BitmapFactory.decodeResource(appContext.getResources(), finalResId);
            } catch (OutOfMemoryError e) {
                // Out-of-memory is reported to crash reporting when available and logged; the
                // thumbnail stays null and the method returns null.
                String msg = "OOM getShadedPlaceholderDrawable name '" + resourceNameLowTintFinal + "' blur :" + finalAddBlur + ", width:" + width + ", height:" + height;
                CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
                if (crashlyticsUtils != null) {
                    crashlyticsUtils.logException(new Exception(msg, e.getCause()));
                }
                Log.e(TAG, msg, e);
            }

            if (extractedThumbnail != null) {
                // Decodes the resource again for the transformation, at 1/100 of the size when
                // blur is on: 300 by 200 becomes 3 by 2.
                TransformationResource transformationResource = new TransformationResource(finalResId, width, height, finalAddBlur);
                Transformation<Bitmap> transformation = null;
                // When blur and a color are both set, only the color filter is applied here. The
                // blurred look comes from the "_blur" resource and the 1/100 downscale, not from
                // blurTransformation.
                if (finalAddBlur && addBlurOrLackTintColor != Type.NO_COLOR) {
                    if (colorFilterTransformation.get(addBlurOrLackTintColor) == null) {
                        colorFilterTransformation.put(addBlurOrLackTintColor, new ColorFilterTransformation(addBlurOrLackTintColor));
                    }
                    transformation = colorFilterTransformation.get(addBlurOrLackTintColor);
                } else if (addBlurOrLackTintColor != Type.NO_COLOR) {
                    if (colorFilterTransformation.get(addBlurOrLackTintColor) == null) {
                        colorFilterTransformation.put(addBlurOrLackTintColor, new ColorFilterTransformation(addBlurOrLackTintColor));
                    }
                    transformation = colorFilterTransformation.get(addBlurOrLackTintColor);
                } else if (finalAddBlur) {
                    // blurTransformation is applied only when blur is on and no color is given.
                    transformation = blurTransformation;
                }

                if (transformation != null) {
                    // The transformation runs at the wrapped bitmap's own size, so the output
                    // keeps the reduced size.
                    Resource<Bitmap> transform = transformation.transform(appContext, transformationResource, transformationResource.get().getWidth(), transformationResource.get().getHeight());
                    Bitmap bitmap = transform.get();
                    synchronized (placeholders) {
                        try {
                            // Only transformed bitmaps are cached. A failed put is logged, and the
                            // drawable is still returned.
                            placeholders.put(noContentImageKey, bitmap);
                        } catch (Exception e) {
                            Log.w(TAG, "put bitmap to cache " + resourceNameLowTintFinal, e);
                        }
                    }

                    result = new BitmapDrawable(appContext.getResources(), bitmap);
                } else {
                    // An untransformed thumbnail is returned without being cached, so the next
                    // call decodes it again.
                    result = new BitmapDrawable(appContext.getResources(), extractedThumbnail);
                }
            }
        }

        return result;
    }

    private String getNoContentImageKey(String resourceNameLowTint, boolean addBlur, int addBlurOrLackTintColor, int width, int height) {
        // Fields are joined with "#", and the same format is used by getShadedPlaceholderDrawable
        // and setScaledNoContentBackground.
        return resourceNameLowTint + "#" + addBlur + "#" + addBlurOrLackTintColor + "#" + width + "#" + height;
    }

    private void setScaledNoContentBackground(View view, Drawable drawable, String
            noContentUrl, boolean addBlur, int addBlurOrLackTintColor) {
        boolean finalAddBlur = addBlur;
        int finalAddBlurOrLackTintColor = addBlurOrLackTintColor;
        // Scaling waits for the first pre-draw, when the view has its final size. The listener
        // removes itself first, so it runs once per call.
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        //View is measured and layout. No infinite calls
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        Bitmap cachedBitmap = null;
                        // The key uses the view size at draw time, which can differ from the size
                        // passed when the drawable was built.
                        String noContentImageKey = getNoContentImageKey(noContentUrl, finalAddBlur, finalAddBlurOrLackTintColor, view.getWidth(), view.getHeight());

                        synchronized (placeholders) {
                            try {
                                cachedBitmap = placeholders.get(noContentImageKey);
                            } catch (Exception e) {
                                Log.w(TAG, "get bitmap from cache " + noContentUrl, e);
                            }
                        }

                        // A cached, unrecycled bitmap for this name and size is reused without
                        // scaling again.
                        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                            view.setBackground(new BitmapDrawable(view.getContext().getResources(), cachedBitmap));
                        } else if (drawable != null && view.getHeight() > 0 && view.getWidth() > 0) {
                            // The drawable must be a BitmapDrawable. It is scaled to a tenth of
                            // the view, so 400 by 300 gives 40 by 30, stretched as the background.
                            // Zero sizes or a null drawable leave the background unchanged.
                            Bitmap extractedThumbnail = ThumbnailUtils.extractThumbnail(((BitmapDrawable) drawable).getBitmap(), view.getWidth() / 10, view.getHeight() / 10);

                            synchronized (placeholders) {
                                try {
                                    placeholders.put(noContentImageKey, extractedThumbnail);
                                } catch (Exception e) {
                                    Log.w(TAG, "put bitmap to cache " + noContentUrl, e);
                                }
                            }

                            view.setBackground(new BitmapDrawable(view.getContext().getResources(), extractedThumbnail));
                        }
                        // Returning false cancels this drawing pass, so the next frame draws with
                        // the new background.
                        return false;
                    }
                });
    }

    public interface ImageLoadingSuccessCallback {
        /**
         * Receives the name or URL that was shown, or null when only a non-String model is known.
         */
        void onSuccess(String url);
    }

    public interface ImageLoadingErrorCallback {
        /**
         * Receives the failed model when it is a String, otherwise null.
         */
        void onError(String url);
    }

    /**
     * Wraps a bitmap decoded from a resource id as a Glide Resource, so a Glide transformation can
     * run outside a request.
     */
    private class TransformationResource implements Resource<Bitmap> {

        Bitmap bitmap;

        TransformationResource(int id, int width, int height, boolean addBlur) {
            // Blur shrinks the target size to 1/100 with integer division: a width of 99 or less
            // becomes 0, and decoding then falls back to the natural size.
            width = addBlur ? (width / 100) : width;
            height = addBlur ? (height / 100) : height;

            if (width > 0 && height > 0) {
                bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(appContext.getResources(), id), width, height);
            } else {
                bitmap = BitmapFactory.decodeResource(appContext.getResources(), id);
            }
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return (Class<Bitmap>) bitmap.getClass();
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return bitmap.getByteCount();
        }

        @Override
        public void recycle() {
            // Recycles the wrapped bitmap; it must not be drawn afterwards.
            bitmap.recycle();
        }
    }

    /**
     * Logs each load result and failure with its model, and returns false so Glide's default
     * handling still runs.
     */
    private class LoggingListener<T> implements RequestListener<T> {
        @Override
        public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
            Log.d(TAG, "onResourceReady: " + model + " - loaded from: " + dataSource);
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
            Log.e(TAG, "onException: " + model + " exception: " + e);
            return false;
        }
    }

    /**
     * Sets the result or error drawable on an ImageView itself, for views that are not attached to
     * a parent.
     */
    private class LoadImageIntoImageViewTarget extends SimpleTarget<Drawable> {

        private final ImageView imageView;
        private final ImageLoadingSuccessCallback successCallback;
        private final ImageLoadingErrorCallback errorCallback;

        LoadImageIntoImageViewTarget(ImageView imageView, ImageLoadingSuccessCallback callback, final ImageLoadingErrorCallback errorCallback) {
            this.imageView = imageView;
            successCallback = callback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // A null error drawable clears the image. The error callback always gets null, since
            // the model is not known here.
            imageView.setImageDrawable(errorDrawable);
            if (errorCallback != null)
                errorCallback.onError(null);
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            imageView.setImageDrawable(resource);
            // An animated GIF is started explicitly, because this target sets the drawable itself.
            if (resource instanceof GifDrawable) {
                ((GifDrawable) resource).start();
            }
            if (successCallback != null)
                successCallback.onSuccess(null);
        }
    }

    /**
     * Puts loaded images into a view's background, scaled on the next pre-draw. While loading and
     * on failure it shows the shaded low-tint placeholder through setScaledNoContentBackground.
     */
    private class LoadInViewBackgroundTarget extends SimpleTarget<Drawable> {
        private final String noContentUrl;
        private final View view;
        private final boolean blur;
        private final int shadeColor;

        public LoadInViewBackgroundTarget(final String noContentUrl, final View view, final boolean blur, final int shadeColor) {
            this.noContentUrl = noContentUrl;
            this.view = view;
            this.blur = blur;
            this.shadeColor = shadeColor;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            //View is measured and layout. No infinite calls
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            // With blur the bitmap is shrunk to a tenth, so 720 by 1280 becomes 72
                            // by 128 and looks soft when stretched. Without blur the full view
                            // size is used.
                            int viewWidth = blur ? view.getWidth() / 10 : view.getWidth();
                            int viewHeight = blur ? view.getHeight() / 10 : view.getHeight();

                            if (viewWidth > 0 && viewHeight > 0) {
                                Bitmap resourceBitmapToScale = null;
                                if (resource instanceof BitmapDrawable) {
                                    resourceBitmapToScale = ((BitmapDrawable) resource).getBitmap();
                                } else if (resource instanceof GifDrawable) {
                                    // Only the first frame of a GIF is used, so the background is
                                    // static.
                                    resourceBitmapToScale = ((GifDrawable) resource).getFirstFrame();
                                } else {
                                    Log.e(TAG, "image type " + resource.getClass().getSimpleName() + " not supported! ");
                                }
                                if (resourceBitmapToScale != null) {
                                    try {
                                        Bitmap extractedThumbnail = ThumbnailUtils.extractThumbnail(resourceBitmapToScale, viewWidth, viewHeight);
                                        if (extractedThumbnail != null) {
                                            view.setBackground(new BitmapDrawable(view.getContext().getResources(), extractedThumbnail));
                                        }
                                    } catch (OutOfMemoryError e) {
                                        // Out-of-memory while scaling is reported and logged; the
                                        // background is left as it was.
                                        String msg = "OOM onResourceReady.onPreDraw name '" + resource.getClass().getSimpleName() + "' blur :" + blur + ", width:" + viewWidth + ", height:" + viewHeight;
                                        CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
                                        if (crashlyticsUtils != null) {
                                            crashlyticsUtils.logException(new Exception(msg, e.getCause()));
                                        }
                                        Log.e(TAG, msg, e);
                                    }
                                }
                            }
                            // Returning true lets this drawing pass go ahead.
                            return true;
                        }
                    });
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // Without a low-tint name no fallback background is set on failure.
            if (noContentUrl != null) {
                setScaledNoContentBackground(view, errorDrawable, noContentUrl, blur, shadeColor);
            }
        }

        @Override
        public void onLoadStarted(Drawable placeholderDrawable) {
            super.onLoadStarted(placeholderDrawable);
            if (noContentUrl != null) {
                // The placeholder is scaled the same way as a failure fallback, and cached under
                // the same key format.
                setScaledNoContentBackground(view, placeholderDrawable, noContentUrl, blur, shadeColor);
            }
        }
    }

}
