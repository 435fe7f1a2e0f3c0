/*
 * Holds a fixed latitude and longitude pair; Serializable lets instances be written with Java
 * serialization.
 */
package de.dravirix.app.model.gps;

import java.io.Serializable;

/**
 * A geographic position in degrees.
 */
public class Coordinate implements Serializable {

    private final double latitude;
    private final double longitude;

    /**
     * No range check is made, so values outside -90..90 or -180..180 are kept as given.
     */
    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Coordinate{" + latitude + ", " + longitude + "}";
    }
}
