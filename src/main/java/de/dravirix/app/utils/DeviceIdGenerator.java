package de.dravirix.app.utils;

import java.util.UUID;

/**
 * Keeps no state; a caller needing a stable id must store the first value it gets.
 */
public class DeviceIdGenerator {

    public String getDeviceId(){
        //TODO:solve the issue with the deviceID as in this implementation each time getDeviceId() is called, a different UUID is returned
        return UUID.randomUUID().toString();
    }

}
