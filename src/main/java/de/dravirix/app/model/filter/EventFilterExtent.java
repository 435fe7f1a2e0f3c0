/*
 * Holds an event's id, type and city, read from a parsed JSON map; DayFilterExtent calls
 * fromJsonMap for each entry of its event list.
 */
package de.dravirix.app.model.filter;

import de.dravirix.app.utils.Type;

import java.util.Map;

public class EventFilterExtent {

    private final int id;
    private final int type;
    private final String city;

    public EventFilterExtent(int id, int type, String city) {
        this.id = id;
        this.type = type;
        this.city = city;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    public static EventFilterExtent fromJsonMap(Map<String, Object> jsonMap) {
        // Id and type both pass -1 to Type.asInt as their default value, while city is read with
        // no default given.
        int id = Type.asInt(jsonMap.get("id"), -1);

        int type = Type.asInt(jsonMap.get("type"), -1);

        String city = Type.asString(jsonMap.get("city"));

        return new EventFilterExtent(id, type, city);
    }

    @Override
    public String toString() {
        return "EventFilterExtent{" +
                "id=" + id +
                ", type=" + type +
                ", city='" + city + '\'' +
                '}';
    }
}
