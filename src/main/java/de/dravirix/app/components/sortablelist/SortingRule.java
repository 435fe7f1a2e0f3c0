/*
 * Holds one sorting configuration copied from a string-keyed map: primary and secondary keys with
 * their types, a primary description and an ordered list of values for the primary key.
 */
package de.dravirix.app.components.sortablelist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SortingRule {

    /**
     * Package-private, so classes in this package read the fields directly; only primary and
     * secondary have getters.
     */
    String primaryType;
    List<String> primarySortOrder;
    String primary;
    String primaryDescription;
    String secondary;
    String secondaryType;

    /**
     * Unrecognised keys are ignored and absent keys leave their field null. A value of the wrong
     * type, such as a number under "primary" or a non-ArrayList order, throws ClassCastException.
     */
    public SortingRule(Map<String, Object> value) {
        for(String entry : value.keySet()) {
            Object o = value.get(entry);
            switch (entry) {
                case "primary": primary = (String) o; break;
                case "primaryType": primaryType = (String) o; break;
                case "primaryDescription": primaryDescription = (String) o; break;
                case "primarySortOrder": primarySortOrder = (ArrayList<String>) o; break;
                case "secondary": secondary = (String) o; break;
                case "secondaryType": secondaryType = (String) o; break;
            }
        }
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary(){
        return secondary;
    }


    /**
     * String fields are shown in quotes, so a missing value prints as 'null'.
     */
    @Override
    public String toString() {
        return "SortingRule{" +
                "primary='" + primary + '\'' +
                ", primaryType='" + primaryType + '\'' +
                ", primaryDescription='" + primaryDescription + '\'' +
                ", primarySortOrder=" + primarySortOrder +
                ", secondary='" + secondary + '\'' +
                ", secondaryType='" + secondaryType + '\'' +
                '}';
    }
}
