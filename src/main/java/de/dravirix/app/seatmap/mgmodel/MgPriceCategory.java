/*
 * Serializable carrier of one price category as the shop delivers it. toPriceCategory turns it
 * into the seat map's PriceCategory: the colour strings are parsed into colour ints, the other
 * fields are copied as they are, and a GroupTicketRule is built from the three limits when any of
 * them is set.
 */
package de.dravirix.app.seatmap.mgmodel;

import android.graphics.Color;

import de.dravirix.app.seatmap.model.GroupTicketRule;
import de.dravirix.app.seatmap.model.PriceCategory;

import java.io.Serializable;

/**
 * A price category as the shop hands it to the seat map and the seat map hands it on with a seat:
 * price in hundredths, colours as "#rrggbb", and the group ticket limits (0 turns a limit off).
 */
public class MgPriceCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id, name, categoryNumber, backgroundColor, textColor, currencyFormat, decimalFormatSymbols, ruleText;
    /**
     * price is an int in hundredths, so 1250 stands for 12.50; minTickets, maxTickets and groupBy
     * all at 0 mean there is no group rule.
     */
    private int price, minTickets, maxTickets, groupBy;
    private boolean available, hasCttRules;

    public String getId() {
        return id;
    }

    /**
     * The seat map's category; it gets a group ticket rule only when one of the limits is set.
     */
    public PriceCategory toPriceCategory() {
        PriceCategory priceCategory = new PriceCategory();
        priceCategory.setId(id);
        priceCategory.setName(name);
        priceCategory.setCategoryNumber(categoryNumber);
        // A missing colour falls back to a grey background and white text, but a string
        // Color.parseColor cannot read throws IllegalArgumentException out of this method.
        priceCategory.setBackgroundColor(backgroundColor == null ? Color.GRAY : Color.parseColor(backgroundColor));
        priceCategory.setTextColor(textColor == null ? Color.WHITE : Color.parseColor(textColor));
        priceCategory.setPrice(price);
        priceCategory.setAvailable(available);
        priceCategory.setCurrencyFormat(currencyFormat);
        priceCategory.setDecimalFormatSymbols(decimalFormatSymbols);
        priceCategory.setRuleText(ruleText);
        priceCategory.setHasCttRules(hasCttRules);
        // One non-zero limit is enough: minTickets 2 with the other two at 0 gives a rule with min
        // 2, max 0 and groupBy 0. When all three are 0, setGroupTicketRule is never called.
        if (minTickets != 0 || maxTickets != 0 || groupBy != 0) {
            GroupTicketRule rule = new GroupTicketRule();
            rule.setMinTickets(minTickets);
            rule.setMaxTickets(maxTickets);
            rule.setGroupBy(groupBy);
            priceCategory.setGroupTicketRule(rule);
        }
        return priceCategory;
    }
}
