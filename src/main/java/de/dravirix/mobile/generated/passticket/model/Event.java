/*
 * Gson-mapped value object for one event of a pass, each field bound to the JSON key of the same
 * name. It is Serializable and compared field by field.
 */
package de.dravirix.mobile.generated.passticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Event of a pass: id, name, start and end as local date-times and the time zone they are in.
 */
public class Event implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("eventId")
  private String eventId;

  @SerializedName("name")
  private String name;

  @SerializedName("date")
  private String date;

  @SerializedName("endDate")
  private String endDate;

  @SerializedName("timeZone")
  private String timeZone;

  public String getEventId() {
    return eventId;
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getEndDate() {
    return endDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) return true;
    // The class must match exactly, so subclasses never equal an Event.
    if (o == null || getClass() != o.getClass()) return false;
    Event event = (Event) o;
    // Text comparison of every field: two dates for the same moment written differently are
    // unequal.
    return Objects.equals(eventId, event.eventId) && Objects.equals(name, event.name) && Objects.equals(date, event.date)
        && Objects.equals(endDate, event.endDate) && Objects.equals(timeZone, event.timeZone);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals so equal events share a hash; nulls are allowed.
    return Objects.hash(eventId, name, date, endDate, timeZone);
  }

  @Override
  public String toString() {
    return "class Event {eventId: " + eventId + ", name: " + name + ", date: " + date + ", endDate: " + endDate + ", timeZone: " + timeZone + "}";
  }
}
