/*
 * Mutable value holding the three group ticket limits as ints, each 0 until set. It only stores
 * them; nothing in it enforces the limits.
 */
package de.dravirix.app.seatmap.model;

/**
 * How many seats a group ticket of a price category takes: at least minTickets, at most
 * maxTickets, in steps of groupBy (0 turns a limit off).
 */
public class GroupTicketRule {
    private int minTickets;
    private int maxTickets;
    private int groupBy;

    public int getMinTickets() {
        return minTickets;
    }

    public void setMinTickets(int minTickets) {
        this.minTickets = minTickets;
    }

    public int getMaxTickets() {
        return maxTickets;
    }

    public void setMaxTickets(int maxTickets) {
        this.maxTickets = maxTickets;
    }

    public int getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(int groupBy) {
        this.groupBy = groupBy;
    }

    @Override
    public String toString() {
        // Gives for example "GroupTicketRule min 2, max 10, groupBy 2", which is useful in logs.
        return "GroupTicketRule min " + minTickets + ", max " + maxTickets + ", groupBy " + groupBy;
    }
}
