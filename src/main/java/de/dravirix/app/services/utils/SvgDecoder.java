/*
 * Glide decoder that parses an InputStream into an AndroidSVG SVG and wraps it as a Glide
 * resource; SvgDrawableTranscoder later turns that resource into a drawable.
 */
package de.dravirix.app.services.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream, so non-SVG data fails only later, inside decode.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return true;
    }

    @Override
    @Nullable
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);

            // Target.SIZE_ORIGINAL keeps the document's own size; any other requested value
            // replaces it, so a width of 48 sets the document width to 48.
            if (width != Target.SIZE_ORIGINAL) {
                svg.setDocumentWidth(width);
            }

            if (height != Target.SIZE_ORIGINAL) {
                svg.setDocumentHeight(height);
            }

            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
