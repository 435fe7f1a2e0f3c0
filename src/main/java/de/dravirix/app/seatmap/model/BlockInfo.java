/*
 * Plain mutable bean holding the id, name and sector strings of a block; each stays null until its
 * setter is called.
 */
package de.dravirix.app.seatmap.model;

/**
 * The block a seat info belongs to: id, name and sector.
 */
public class BlockInfo {
    private String id;
    private String name;
    private String sector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }
}
