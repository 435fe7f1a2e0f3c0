/*
 * Identifies an address by its database id and a layout tag, and also carries a first-address flag
 * and a seat info hash. Both constructors start the hash at -1. Equality looks only at the id and
 * the tag, so firstAddress and seatInfoHash play no part in it.
 */
package de.dravirix.app.qrscan.model;

public class AddressTag {
    private static final String TAG = AddressTag.class.getSimpleName();
    public Integer dbId;
    public String layoutTag;
    public boolean firstAddress;
    public int seatInfoHash;

    public AddressTag(Integer dbId, String layoutTag) {
        this.dbId = dbId;
        this.layoutTag = layoutTag;
        this.firstAddress = false;
        this.seatInfoHash = -1;
    }

    public AddressTag(Integer dbId, String layoutTag, boolean firstAddress) {
        this.dbId = dbId;
        this.layoutTag = layoutTag;
        this.firstAddress = firstAddress;
        this.seatInfoHash = -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AddressTag) {
            AddressTag at = (AddressTag) obj;
            // The ids match when both are null or when equals holds, and then the tag decides. A
            // null layoutTag on this side always gives false, even against an identical tag.
            if (dbId != null && dbId.equals(at.dbId)) {
                if (eqLayoutTag(at)) return true;
            } else if (dbId == null && at.dbId == null) {
                if (eqLayoutTag(at)) return true;
            }
        }
        return false;
    }

    private boolean eqLayoutTag(AddressTag at) {
        return layoutTag != null && layoutTag.equals(at.layoutTag);
    }

    @Override
    public String toString() {
        return "AddressTag{" +
                "dbId=" + dbId +
                ", layoutTag='" + layoutTag + '\'' +
                ", firstAddress='" + firstAddress + '\'' +
                ", seatInfoHash='" + seatInfoHash + '\'' +
                '}';
    }
}
