/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable by recording it into a Picture
 * and wrapping the result as a resource.
 */
package de.dravirix.app.services.utils;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable>
{

	@Nullable
	@Override
	public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options)
	{
		SVG svg = toTranscode.get();
		// Rendering uses the SVG's document width and height, so any size applied in SvgDecoder
		// sets the picture's size.
		Picture picture = svg.renderToPicture();
		PictureDrawable drawable = new PictureDrawable(picture);
		return new SimpleResource<PictureDrawable>(drawable);
	}
}
