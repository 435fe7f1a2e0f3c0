/*
 * Holds a radius in whole kilometres around a point, with a flag that records whether it changed.
 * The radius is also exposed as a progress value offset by the minimum radius.
 */
package de.dravirix.app.model;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

public class MapRadiusSelection {
	private static final int MIN_RADIUS = 3;
	private static final int DEFAULT_RADIUS = 30;
	private boolean hasRadiusChanged;
	private LatLng coordinates;
	private int currentRadius;
	/**
	 * Marked transient, so the live map circle stays out of field serialization; recreateInstance
	 * does not restore it.
	 */
	private transient Circle mapCircle;

	public MapRadiusSelection(LatLng coordinates, int currentRadius) {
		this.coordinates = coordinates;
		this.currentRadius = calculateValidRadius(currentRadius);
		this.hasRadiusChanged = false;
	}

	/**
	 * Restores the change flag after the constructor has reset it to false; the radius is still
	 * normalized by calculateValidRadius.
	 */
	public static MapRadiusSelection recreateInstance(double latitude, double longitude, int currentRadiusInKilometer, boolean hasRadiusChanged) {
		final MapRadiusSelection mapRadiusSelection = new MapRadiusSelection(new LatLng(latitude, longitude), currentRadiusInKilometer);
		mapRadiusSelection.hasRadiusChanged = hasRadiusChanged;
		return mapRadiusSelection;
	}

	public boolean hasRadiusChanged() {
		return hasRadiusChanged;
	}

	public LatLng getCoordinates() {
		return coordinates;
	}

	public int getCurrentRadiusInKm() {
		return currentRadius;
	}

	public int getCurrentRadiusInMeters() {
		return getCurrentRadiusInKm() * 1000;
	}

	/**
	 * Marks the selection as changed only when the value differs; the value is stored as given,
	 * with no range check.
	 */
	private void setCurrentRadiusInKm(int radiusInKm) {
		if (radiusInKm != getCurrentRadiusInKm()) {
			this.hasRadiusChanged = true;
			this.currentRadius = radiusInKm;
		}
	}

	/**
	 * Progress 0 stands for MIN_RADIUS. A 30 km radius gives progress 27, and setProgress(27)
	 * gives back 30 km.
	 */
	public int getProgress() {
		return getCurrentRadiusInKm() - MIN_RADIUS;
	}

	public void setProgress(int progress) {
		setCurrentRadiusInKm(progress + MIN_RADIUS);
	}

	public Circle getMapCircle() {
		return mapCircle;
	}

	public void setMapCircle(Circle mapCircle) {
		this.mapCircle = mapCircle;
	}

	/**
	 * Zero counts as unset and becomes 30; 1, 2 and negative values rise to 3; 3 and above pass
	 * through unchanged.
	 */
	public static int calculateValidRadius(int radius) {
		if (radius >= MIN_RADIUS) {
			return radius;
		}

		if (radius == 0) {
			return DEFAULT_RADIUS;
		}
		return MIN_RADIUS;
	}

	public static int getDefaultProgress() {
		return DEFAULT_RADIUS - MIN_RADIUS;
	}
}
