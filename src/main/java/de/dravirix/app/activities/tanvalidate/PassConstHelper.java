/*
 * Holds the keys under which the host activity's parameter map carries the phone number and the
 * event id.
 */
package de.dravirix.app.activities.tanvalidate;

public class PassConstHelper {
    public static String PassPhoneNo = "phoneNo";
    public static String TdlEventID = "tdlEventId";

}
