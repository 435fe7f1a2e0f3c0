/*
 * Holds the settings of one bottom navigation tab: icon, type, address, root and error urls,
 * action and the disabled and preload flags. All of these are set once in the constructor, usually
 * through fromMap, while the item id starts at 0 and is assigned later through setItemId.
 */
package de.dravirix.app.components.bottomNavigation;

import de.dravirix.app.utils.Type;

import java.io.Serializable;
import java.util.Map;

public class TabInfo implements Serializable {

    private int itemId = 0;
    private String icon;
    private String type;
    private String address;
    private String rootUrl;
    private String errorUrl;
    private String action;
    private boolean disabled = false;
    private Boolean preLoad;

    public TabInfo(String icon, String type, String address, String rootUrl, String errorUrl, String action, final Boolean disabled, Boolean preLoad) {
        this.icon = icon;
        this.type = type;
        this.address = address;
        this.rootUrl = rootUrl;
        this.errorUrl = errorUrl;
        this.action = action;
        // A null disabled flag means enabled.
        this.disabled = disabled != null ? disabled.booleanValue() : false;
        this.preLoad = preLoad;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public String getAction() {
        return action;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPreLoad() {
        // Returns the Boolean passed to the constructor, which fromMap always supplies.
        return preLoad;
    }

    public static TabInfo fromMap(Map map) {

        // Missing keys give null strings, while a value of another type throws ClassCastException;
        // both flags are read with false as their default.
        return new TabInfo(
                (String) map.get("icon"),
                (String) map.get("type"),
                (String) map.get("address"),
                (String) map.get("rootUrl"),
                (String) map.get("errorUrl"),
                (String) map.get("action"),
                Type.asBool(map.get("disabled"), false),
                Type.asBool(map.get("preLoad"), false)
        );
    }

    @Override
    public String toString() {
        // The disabled flag is not part of this text.
        return "TabInfo { itemId='" + itemId + "', icon='" + icon + "', type='" + type + "', address='" + address + "', rootUrl='" + rootUrl + "', errorUrl='" + errorUrl + "', action='" + action + "', preLoad='" + preLoad + "'}";
    }
}
