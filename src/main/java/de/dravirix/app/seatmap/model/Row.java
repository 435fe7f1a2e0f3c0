/*
 * A row holds an id and a mutable list of Group; previousGroup and nextGroup find a group's
 * position in that list and step one place back or forward.
 */
package de.dravirix.app.seatmap.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a block: its seat groups in reading order.
 */
public class Row {
    private String id;
    private List<Group> groups = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * Groups match by identity. A group not in the row gives null.
     */
    public Group previousGroup(Group group) {
        // For an absent group indexOf gives -1, so i becomes -2 and fails the check. The first
        // group gives i = -1 and also returns null.
        int i = groups.indexOf(group) - 1;
        return i >= 0 ? groups.get(i) : null;
    }

    public Group nextGroup(Group group) {
        int i = groups.indexOf(group);
        // Returns null for the last group: with 3 groups, index 2 gives 3, which is not below size
        // 3. It also returns null when the group is absent.
        return i >= 0 && i + 1 < groups.size() ? groups.get(i + 1) : null;
    }

    @Override
    public String toString() {
        return "Row " + id + " " + groups;
    }
}
