/*
 * Describes a city used as a location, with an id, name, country code, optional coordinate, radius
 * and a current-location flag. fromJson reads all of these from a parsed JSON map. It is the only
 * code that sets the id and the flag, while the other fields also have setters.
 */
package de.dravirix.app.model.gps;

import de.dravirix.app.utils.Type;

import java.io.Serializable;
import java.util.Map;

public class CityLocation implements Serializable {
    private int id;
    private String name;
    private String countryCode;
    private Coordinate coordinate;
    private int radius;
    private boolean isCurrentLocation;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    @Override
    public String toString() {
        return "CityLocation [name=" + name + ", country_code=" + countryCode
                + ", coordinate=" + coordinate + ", radius=" + radius + "]";
    }


    /**
     * A null map gives null, not an empty location.
     */
    public static CityLocation fromJson(Map<String, Object> data) {
        if (data != null) {
            CityLocation cityLocation = new CityLocation();

            // The defaults handed to Type here are -1 for the id, 0 for the radius and false for
            // the current-location flag.
            int id = Type.asInt(data.get("id"), -1);
            String name = Type.asString(data.get("name"));
            String countryCode = Type.asString(data.get("countryCode"));
            int radius = Type.asInt(data.get("radius"), 0);
            boolean isCurrentLocation = Type.asBool(data.get("isCurrentLocation"), false);
            Double latitude = Type.asDouble(data.get("latitude"));
            Double longitude = Type.asDouble(data.get("longitude"));

            cityLocation.id = id;
            cityLocation.name = name;
            cityLocation.countryCode = countryCode;
            cityLocation.radius = radius;
            cityLocation.isCurrentLocation = isCurrentLocation;
            // A coordinate is created only when both latitude and longitude are present; if either
            // is missing, the coordinate stays null, so callers of getCoordinate must handle null.
            if (latitude != null && longitude != null) {
                cityLocation.coordinate = new Coordinate(latitude, longitude);
            }

            return cityLocation;
        } else {
            return null;
        }
    }
}
