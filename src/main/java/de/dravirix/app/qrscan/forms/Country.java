/*
 * Holds a country code and its display name. Both setters strip line-feed characters and then
 * trim.
 */
package de.dravirix.app.qrscan.forms;

public class Country {
    private String code;
    private String country;

    public Country() {
        super();
    }

    public void setCode(final String aCode) {
        code = cleanString(aCode);
    }

    public void setCountry(final String aCountry) {
        country = cleanString(aCountry);
    }

    public String getSpinnerText() {
        return country;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;

    }

    /**
     * Returns the name, the same as getSpinnerText, so any widget that renders through toString
     * shows the country name.
     */
    @Override
    public String toString() {
        return country;
    }

    /**
     * A null input stays null. The regex removes only line feeds, and trim then drops a trailing
     * carriage return. For example, " DE\r\n" becomes " DE\r" and then "DE".
     */
    private String cleanString(final String aStr) {
        String retVal = null;
        if (null != aStr) {
            retVal = aStr.replaceAll("\n", "").trim();
        }
        return retVal;
    }
}
