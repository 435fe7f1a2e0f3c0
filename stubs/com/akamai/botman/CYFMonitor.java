// Stand-in for Akamai Bot Manager's CYFMonitor (com.akamai.botman, not served): bot protection is an outside service,
// so no sensor data is collected and the sensor data is empty.
package com.akamai.botman;

public class CYFMonitor {
    private CYFMonitor() {
    }

    public static String getSensorData() {
        return "";
    }
}
