/*
 * Serializable value object describing media library state: whether it is active, when it was last
 * updated, when an external upload was last refused, whether a refresh is wanted, a display text,
 * and upload and cancel URLs. All fields are final and set only in the constructor, so an instance
 * never changes after creation.
 */
package de.dravirix.app.services.result;

import java.io.Serializable;
import java.util.Date;

public class MediaStatus implements Serializable
{
	private final String updateText;
	private final boolean medialibActivate;
	private final Date lastExternalMediaUploadRefuse;
	private final Date medialibLastUpdate;
	private final boolean refreshMedialib;
	private final String mediaUploadUrl;
	private final String mediaCancelUrl;


	/**
	 * Argument order differs from field order: activation flag, text, refuse date, refresh flag,
	 * last update date, then the two URLs. The two Date and two String pairs have matching types,
	 * so swapping either pair still compiles.
	 */
	public MediaStatus(boolean medialibActivate, String updateText, Date lastExternalMediaUploadRefuse, boolean refreshMedialib, Date medialibLastUpdate,String mediaUploadUrl, String mediaCancelUrl)
	{
		super();
		this.medialibActivate = medialibActivate;
		this.updateText = updateText;
		this.lastExternalMediaUploadRefuse = lastExternalMediaUploadRefuse;
		this.refreshMedialib = refreshMedialib;
		this.medialibLastUpdate = medialibLastUpdate;
		this.mediaUploadUrl = mediaUploadUrl;
		this.mediaCancelUrl = mediaCancelUrl;
	}


	public Date getLastExternalMediaUploadRefuse() {
		return lastExternalMediaUploadRefuse;
	}


	public String getUpdateText() {
		return updateText;
	}

	public boolean isRefreshMedialib()
	{
		return refreshMedialib;
	}


	public boolean isMedialibActivate()
	{
		return medialibActivate;
	}


	public Date getMedialibLastUpdate()
	{
		return medialibLastUpdate;
	}


	public String getMediaUploadUrl() {
		return mediaUploadUrl;
	}

	public String getMediaCancelUrl()
	{
		return mediaCancelUrl;
	}

	/**
	 * One-line debug text; Date values print through Date.toString, and null fields print as
	 * "null".
	 */
	@Override
	public String toString() {
		return "MediaStatus: " +
				"lastExternalMediaUploadRefuse " + this.lastExternalMediaUploadRefuse +
				" - updateText " + this.updateText +
				" - refreshMedialib " + this.refreshMedialib +
				" - medialibActivate " + this.medialibActivate +
				" - medialibLastUpdate " + this.medialibLastUpdate +
				" - mediaUploadUrl " + this.mediaUploadUrl +
				" - mediaCancelUrl " + this.mediaCancelUrl;
	}
}
