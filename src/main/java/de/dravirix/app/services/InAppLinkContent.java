/*
 * Serializable pair of a string key and any object, printed by toString; serializing it fails when
 * obj is not serializable.
 */
package de.dravirix.app.services;

import java.io.Serializable;

public class InAppLinkContent implements Serializable {

    public String key;

    public Object obj;

    public InAppLinkContent(String key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "InAppLinkContent{" +
                "key='" + key + '\'' +
                ", obj=" + obj +
                '}';
    }
}
