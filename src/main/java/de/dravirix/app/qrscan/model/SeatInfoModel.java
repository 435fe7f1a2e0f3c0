/*
 * Holds a seat description (entrance, area, row, single seat, addition) plus a ticket number and a
 * combined seat string. It can be filled from a keyed map, from an Address, or field by field.
 * Only the Address constructor sets ticketNumber and seat; the map and five-argument forms leave
 * them null.
 */
package de.dravirix.app.qrscan.model;

import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.utils.StringUtil;

import java.util.Map;

public class SeatInfoModel {
    public String ticketNumber;
    public String entrance;
    public String area;
    public String row;
    public String singleSeat;
    public String addition;
    public String seat;

    public SeatInfoModel() {
    }

    /**
     * Reads each part under a fixed prefix followed by the postfix. With postfix 2 it reads
     * "seE2", "seS2", "seR2", "seSe2" and "seI2", and a missing key leaves its field null.
     */
    public SeatInfoModel(Map<String, Object> info, int postfix) {
        entrance = getStringFromMap(info, postfix, "seE");
        area = getStringFromMap(info, postfix, "seS");
        row = getStringFromMap(info, postfix, "seR");
        singleSeat = getStringFromMap(info, postfix, "seSe");
        addition = getStringFromMap(info, postfix, "seI");
    }

    public SeatInfoModel(Address address) {
        ticketNumber = address.getTicketBarcode();
        entrance = address.getEntrance();
        area = address.getArea();
        row = address.getRow();
        singleSeat = address.getSingleSeat();
        addition = address.getAddition();
        seat = address.getSeat();
    }

    public SeatInfoModel(String entrance, String area, String row, String singleSeat, String addition) {
        this.entrance = entrance;
        this.area = area;
        this.row = row;
        this.singleSeat = singleSeat;
        this.addition = addition;
    }

    /**
     * Checks only the five seat parts, so a model with just ticketNumber or seat set still counts
     * as empty.
     */
    public boolean isEmpty() {
        return StringUtil.isEmpty(entrance)
                && StringUtil.isEmpty(area)
                && StringUtil.isEmpty(row)
                && StringUtil.isEmpty(singleSeat)
                && StringUtil.isEmpty(addition);
    }

    /**
     * The cast throws ClassCastException if the map holds a non-String value under the built key.
     */
    private String getStringFromMap(Map<String, Object> info, int postfix, String key) {
        return (String) info.get(key + postfix);
    }

    @Override
    public String toString() {
        return "SeatInfoModel{" +
                "ticketNumber='" + ticketNumber + '\'' +
                ", entrance='" + entrance + '\'' +
                ", area='" + area + '\'' +
                ", row='" + row + '\'' +
                ", singleSeat='" + singleSeat + '\'' +
                ", addition='" + addition + '\'' +
                ", seat='" + seat + '\'' +
                '}';
    }
}
