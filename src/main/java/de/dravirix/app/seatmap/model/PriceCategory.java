/*
 * A price tier with an id, a name, a number, a price, currency formatting strings, text and
 * background colours, a rule text and flags. Setting the background colour also builds four shades
 * of it, from lightest to the colour itself, and getBackgroundColorForAvailability hands these out
 * by level. Equality goes by id only. comparePK extends that to null on either side, and Hull uses
 * it when matching availabilities.
 */
package de.dravirix.app.seatmap.model;

import android.graphics.Color;

import java.io.Serializable;

public class PriceCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String categoryNumber;
    private int backgroundColor;
    private int textColor;
    private int price;
    private boolean available;
    private String currencyFormat;
    private String decimalFormatSymbols;
    private int[] backgroundColorsForAvailability;
    private String formattedPrice;
    private String ruleText;
    private boolean hasCttRules;
    private GroupTicketRule groupTicketRule;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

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

    public String getCategoryNumber() {
        return categoryNumber;
    }

    public void setCategoryNumber(String categoryNumber) {
        this.categoryNumber = categoryNumber;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Adds shade times 255, truncated, to each of red, green and blue, caps each at 255 and keeps
     * alpha. With shade 0.5 the offset is 127, so a red channel of 64 becomes 191 and one of 200
     * becomes 255.
     */
    private static int shadedColor(int color, float shade) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        r = Math.min(r + (int) (shade * 0xFF), 0xFF);
        g = Math.min(g + (int) (shade * 0xFF), 0xFF);
        b = Math.min(b + (int) (shade * 0xFF), 0xFF);

        return Color.argb(a, r, g, b);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Index 0 is lightened by 127, index 1 by 76 and index 2 by 25, and index 3 is the
        // unchanged colour.
        backgroundColorsForAvailability = new int[] {
                shadedColor(backgroundColor, 0.5f),
                shadedColor(backgroundColor, 0.3f),
                shadedColor(backgroundColor, 0.1f),
                backgroundColor
        };
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public String getDecimalFormatSymbols() {
        return decimalFormatSymbols;
    }

    public void setDecimalFormatSymbols(String decimalFormatSymbols) {
        this.decimalFormatSymbols = decimalFormatSymbols;
    }

    /**
     * Valid levels are 0 to 3. setBackgroundColor must have run first, because the array is null
     * until then.
     */
    public int getBackgroundColorForAvailability(int level) {
        return backgroundColorsForAvailability[level];
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public GroupTicketRule getGroupTicketRule() {
        return groupTicketRule;
    }

    public void setGroupTicketRule(GroupTicketRule groupTicketRule) {
        this.groupTicketRule = groupTicketRule;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PriceCategory priceCategory = (PriceCategory) o;

        // Two categories with the same id are equal, whatever their other fields hold.
        return id.equals(priceCategory.id);
    }

    /**
     * Null-tolerant equality: two nulls match, a single null never matches, and otherwise equals
     * decides by id.
     */
    public static boolean comparePK(PriceCategory element1, PriceCategory element2) {
        if (element1 == null && element2 == null) {
            return true;
        }
        if (element1 == null && element2 != null) {
            return false;
        }
        if (element2 == null && element1 != null) {
            return false;
        }

        return element1.equals(element2);
    }

    public boolean isHasCttRules() {
        return hasCttRules;
    }

    public void setHasCttRules(boolean hasCttRules) {
        this.hasCttRules = hasCttRules;
    }

    @Override
    public String toString() {
        String s;
        // A missing group ticket rule prints as an empty part instead of null.
        if (groupTicketRule == null) {
            s = "";
        } else {
            s = groupTicketRule.toString();
        }

        return String.format("{ID: %s, Name: %s, Available %b, %s, hasCttRules %b}", getId(), getName(), isAvailable(), s, hasCttRules);
    }
}
