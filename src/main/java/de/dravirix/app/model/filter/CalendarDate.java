/*
 * Holds a calendar day as plain year, 1-based month and day numbers, built from a Calendar,
 * another instance, three ints or a dash-separated string. Ordering goes through before and after,
 * which compare year, then month, then day, field by field. compareTo checks equals first and then
 * uses those two. toString and getFormattedDate write the fields out with optional two-digit
 * padding, and increaseMonth steps forward with a year rollover. No constructor or setter checks
 * that the values lie in a valid range.
 */
package de.dravirix.app.model.filter;

import java.util.Calendar;

public class CalendarDate implements Comparable<CalendarDate> {

    private int year;
    private int month;
    private int day;

    public CalendarDate(Calendar cal) {
        this.year = cal.get(Calendar.YEAR);
        this.month = cal.get(Calendar.MONTH) + 1; // +1 wegen Calendar
        this.day = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Copies the three fields from the given date, so later setter calls on either object do not
     * affect the other.
     */
    public CalendarDate(CalendarDate date) {
        this.year = date.getYear();
        this.month = date.getMonth();
        this.day = date.getDay();
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDate(String date) {
        // Expects year, month and day separated by dashes, in that order; fewer than three parts
        // makes the array access throw, and a non-numeric part makes parseInt throw.
        String[] dateArray = date.split("-");
        this.year = Integer.parseInt(dateArray[0]);
        this.month = Integer.parseInt(dateArray[1]);
        this.day = Integer.parseInt(dateArray[2]);
    }

    /**
     * Liest das übergebene Datum ein und ermittelt, welches Datum das frühere
     * Datum ist.
     *
     * Hinweis 1: Ist dieses Datum zeitlich vor dem übergebenen, so liefert die
     * Methode "true" aus.
     *
     * Hinweis 2: Ist das übergebene Datum identisch mit diesem, so liefert die
     * Methode auch "true" aus.
     */
    public boolean before(CalendarDate date) {

        // The checks go from the coarsest field to the finest, and only the last one uses <=, so
        // equal dates return true; for example, the same year and month with day 5 against day 5
        // gives true.
        if (this.year < date.getYear()) {
            return true;
        } else if (this.year == date.getYear() && this.month < date.getMonth()) {
            return true;
        } else if (this.year == date.getYear() && this.month == date.getMonth() && this.day <= date.getDay()) {
            return true;
        }

        return false;
    }

    public boolean after(CalendarDate date) {

        // Uses the same three conditions as before with the results inverted, so it returns true
        // only when this date is strictly later; equal dates give false.
        if (this.year < date.getYear()) {
            return false;
        } else if (this.year == date.getYear() && this.month < date.getMonth()) {
            return false;
        } else if (this.year == date.getYear() && this.month == date.getMonth() && this.day <= date.getDay()) {
            return false;
        }

        return true;
    }

    @Override
    public int compareTo(CalendarDate another) {

        // Equality is tested first because before also returns true for equal dates, which would
        // otherwise give -1.
        if (equals(another)) {
            return 0;
        }

        if (before(another)) {
            return -1;
        } else if (after(another)) {
            return 1;
        }

        return 0;
    }

    @Override
    public String toString() {
        // Month and day are padded to two digits when they have one digit, so month 3 becomes "03"
        // while 11 stays "11"; the year is written without padding.
        String out = "";

        out += this.year + "-";

        if (String.valueOf(this.month).length() == 1)
            out += "0" + String.valueOf(this.month) + "-";
        else
            out += String.valueOf(this.month) + "-";

        if (String.valueOf(this.day).length() == 1)
            out += "0" + String.valueOf(this.day);
        else
            out += String.valueOf(this.day);

        return out;
    }

    public String getFormattedDate(String format) {

        // Replaces at most one token per field, with the longer form taking precedence: yyyy or
        // yy, MM or M, dd or d. For day 7 and month 3, the format "dd.MM" gives "07.03" and "d.M"
        // gives "7.3". For "yy", characters 2 and 3 of the year string are used.
        if (format.contains("yyyy"))
            format = format.replace("yyyy", String.valueOf(this.year));
        else if (format.contains("yy"))
            format = format.replace("yy", String.valueOf(this.year).substring(2, 4));

        if (format.contains("MM")) {
            format = format.replace("MM", (String.valueOf(this.month).length() == 1) ? "0" + String.valueOf(this.month) : String.valueOf(this.month));
        } else if (format.contains("M")) {
            format = format.replace("M", String.valueOf(this.month));
        }

        if (format.contains("dd")) {
            format = format.replace("dd", (String.valueOf(this.day).length() == 1) ? "0" + String.valueOf(this.day) : String.valueOf(this.day));
        } else if (format.contains("d")) {
            format = format.replace("d", String.valueOf(this.day));
        }

        return format;
    }

    @Override
    public boolean equals(Object other) {

        // All three fields must match; a null argument returns false.
        if (other != null && this.year == ((CalendarDate) other).getYear() && this.month == ((CalendarDate) other).getMonth()
                && this.day == ((CalendarDate) other).getDay())
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three fields arithmetically, so equal dates always produce equal hashes,
        // which keeps it consistent with equals.
        return year + (month * 12) + (day * 30);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void increaseMonth(){
        // Month 12 rolls over to month 1 of the next year; the day is left unchanged and is not
        // adjusted to the new month.
        if(this.month < 12){
            this.month++;
        }else{
            this.year++;
            this.month = 1;
        }
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

}
