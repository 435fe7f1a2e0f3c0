/*
 * Serializable description of one seat: entrance, row, table, number, notes, a view index and
 * linked view and block info. getDescription and getShortDescription turn it into display text
 * through L10NService string resources and skip null or empty parts via notEmpty. The long form
 * covers entrance, sector, block name, row, table and seat, with notes on their own lines. The
 * short form joins table, seat and notes with commas.
 */
package de.dravirix.app.seatmap.model;

import de.dravirix.app.R;
import de.dravirix.app.l10n.L10NService;

import java.io.Serializable;
import java.util.List;

public class SeatInfo implements Serializable {
    private String id;

    private String entrance;

    private String row;

    private String table;

    private String number;

    private int viewIndex;

    private List<String> notes;

    private ViewInfo viewInfo;

    private BlockInfo blockInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public BlockInfo getBlockInfo() {
        return blockInfo;
    }

    public void setBlockInfo(BlockInfo blockInfo) {
        this.blockInfo = blockInfo;
    }

    /**
     * blockInfo must be set, because its sector and name are read without a null check. Take
     * entrance 3, sector A, block name North, row 5, seat 12 and one note. The result is the
     * entrance text, a comma, the sector text, a comma and North. Then come the row and seat
     * texts, each led by a comma, and the note on a new line.
     */
    public String getDescription(L10NService service) {
        StringBuilder info = new StringBuilder(256);

        // entrance and sector are followed by a separator, the block name by none;
        // the later parts are preceded by one
        if ( notEmpty(entrance)) {
            info.append(service.getString(R.string.ux_seatmap_info_entrance, entrance));
            info.append(", ");
        }

        if ( notEmpty(blockInfo.getSector()) ) {
            info.append(service.getString(R.string.ux_android_seatmap_info_block, blockInfo.getSector()));
            info.append(", ");
        }

        if ( notEmpty(blockInfo.getName()) ) {
            info.append(blockInfo.getName());
        }

        if ( notEmpty(row)) {
            info.append(", ");
            info.append(service.getString(R.string.ux_android_seatmap_info_row, row));
        }

        if ( notEmpty(table)) {
            info.append(", ");
            info.append(service.getString(R.string.ux_android_seatmap_info_table, table));
        }

        if ( notEmpty(number)) {
            info.append(", ");
            info.append(service.getString(R.string.ux_android_seatmap_info_seat, number));
        }

        // Null notes are skipped, and each non-empty note starts a new line.
        if ( notes != null ) {
            for (String note : notes) {
                if (notEmpty(note)) {
                    info.append("\n");
                    info.append(note);
                }
            }
        }

        return info.toString();
    }

    public String getShortDescription(L10NService service) {
        StringBuilder infoShort = new StringBuilder(256);

        // Entrance, block and row are left out here. appendInfoComma adds a separator only when
        // something comes before, so with no table the seat text comes first without a leading
        // comma.
        if ( notEmpty(table)) {
            appendInfoComma(infoShort, service.getString(R.string.ux_android_seatmap_info_table, table));
        }

        if ( notEmpty(number)) {
            appendInfoComma(infoShort, service.getString(R.string.ux_android_seatmap_info_seat, number));
        }

        if ( notes != null ) {
            for (String note : notes) {
                if (notEmpty(note)) {
                    appendInfoComma(infoShort, note);
                }
            }
        }

        return infoShort.toString();
    }

    /**
     * Null and the zero-length string both count as empty, while whitespace counts as content.
     */
    private static boolean notEmpty(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        else {
            return true;
        }
    }

    private void appendInfoComma(StringBuilder sb, String s) {
        if ( sb.length() > 0 ) {
            sb.append(", ");
        }
        sb.append(s);
    }
}
