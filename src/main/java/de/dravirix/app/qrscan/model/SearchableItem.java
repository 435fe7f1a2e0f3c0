/*
 * Pairs a stored Address with its AddressTag, and toString supplies the text shown for the pair.
 */
package de.dravirix.app.qrscan.model;

import de.dravirix.app.qrscan.db.Address;

public class SearchableItem {
    Address address;
    AddressTag addressTag;

    public SearchableItem(Address address, AddressTag addressTag) {
        this.address = address;
        this.addressTag = addressTag;
    }

    public Address getAddress() {
        return address;
    }

    public AddressTag getAddressTag() {
        return addressTag;
    }

    @Override
    public String toString() {
        // Builds "first, last" and drops each part that is null. For example, first name X with a
        // null last name gives "X, ", and both null give an empty string.
        StringBuilder sb = new StringBuilder();
        sb.append(address.getFirstName() != null ? address.getFirstName() + ", " : "");
        sb.append(address.getLastName() != null ? address.getLastName() : "");
        return sb.toString();
    }

}
