/*
 * Bus event describing a change to one item: its kind, numeric id, selected flag and source. It is
 * built either directly or parsed from a map by setup.
 */
package de.dravirix.app.bus;

import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.util.Map;

public class ItemChangedEvent implements RxBus.Event {

    ItemType itemType;
    long id;
    boolean selected;
    String source;

    /**
     * Leaves itemType and source null, id 0 and selected false until setup is called.
     */
    public ItemChangedEvent() {
    }

    /**
     * Leaves source null; only setup fills it.
     */
    public ItemChangedEvent(ItemType itemType, long id, boolean selected) {
        this.itemType = itemType;
        this.id = id;
        this.selected = selected;
    }

    /**
     * data must be non-null. Example: itemType "DataItem" makes id come from the map, while a
     * missing or empty name becomes Undefined.
     */
    public void setup(Map<String, Object> data) {
        String itemTypeString = Type.asString(data.get("itemType"));
        if(StringUtil.isEmpty(itemTypeString)) {
            itemType=ItemType.Undefined;
        }else{
            try {
                // Enum.valueOf matches names exactly and throws on any other text, so "dataitem"
                // falls into the catch, becomes Undefined and is logged.
                itemType = ItemType.valueOf(itemTypeString);
            }catch (Exception e){
                itemType =ItemType.Undefined;
                Log.e(getClass().getSimpleName(),"Undefined itemType '" + itemTypeString+"'");
            }
        }
        // These two kinds ignore any id in the map and always get -1.
        if(ItemType.DataAllItem.equals(itemType)){
            id=-1;
        }else if(ItemType.DataInsertItem.equals(itemType)){
            id=-1;
        }else {
            id = Type.asLong(data.get("id"));
        }

        // Passes false and "LIKE_ARTIST" as the defaults to Type's converters.
        selected = Type.asBool(data.get("selected"),false);
        source = Type.asString(data.get("source"),"LIKE_ARTIST");
    }

    public long getId() {
        return id;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public boolean isSelected() {
        return selected;
    }

    public enum ItemType {
        Spinner, DataItem, DataAllItem, DataInsertItem,DataSelectAllItems, Undefined
    }

    @Override
    public String getEventInfo() {
        return this.getClass().getSimpleName() + ": ItemType=" + itemType + ",id=" + id + ", selected :" + selected + ", source:" + source;
    }

    public String getSource() {
        return source;
    }
}
