/*
 * Streams a country list XML with a pull parser. Each key element starts a new Country, the key's
 * text becomes the code, the text of the following string element becomes the name, and the
 * closing string tag adds the country to the list. The stream must be set through setFilePath
 * before getCountryList runs; it is read once and never closed here.
 */
package de.dravirix.app.utils;

import de.dravirix.app.model.forms.Country;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a country list resource (a flat list of key and string elements, as in a plist dict) for the spinner
 * component: each key is a country code, the string after it the country's name.
 */
public class XmlPull {

    private InputStream file;

    public void setFilePath(InputStream file) {
        this.file = file;
    }

    public ArrayList<Country> getCountryList() {
        ArrayList<Country> countries = new ArrayList<>();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(file, "UTF-8");
            Country country = null;
            String element = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    // element remembers the open tag so that the TEXT event after it knows which
                    // field to fill. It is cleared on every end tag, so whitespace text between
                    // elements fills nothing.
                    element = parser.getName();
                    if ("key".equals(element)) {
                        country = new Country();
                    }
                } else if (event == XmlPullParser.TEXT && country != null) {
                    // A key with no string after it is replaced by the next key's new Country and
                    // is never added to the list.
                    if ("key".equals(element)) {
                        country.setCode(parser.getText());
                    } else if ("string".equals(element)) {
                        country.setLand(parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("string".equals(parser.getName()) && country != null) {
                        countries.add(country);
                        country = null;
                    }
                    element = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read error is logged and ends the loop, and the countries read so far are
            // returned, possibly as an empty list.
            Log.w("XmlPull", "country list: " + e.getMessage(), e);
        }
        return countries;
    }
}
