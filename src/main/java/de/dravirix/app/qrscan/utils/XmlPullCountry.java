/*
 * Reads country code and name pairs from an XML stream with a pull parser. setFilePath must supply
 * the stream before getCountryList runs. The parser walks the events, creates a Country at each
 * key element and fills its code and name from the following text events. The country is added to
 * the list when a string element closes, and the key and value fields carry this state between
 * events.
 */
package de.dravirix.app.qrscan.utils;

import de.dravirix.app.qrscan.forms.Country;
import de.dravirix.app.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPullCountry {
  private InputStream file;
  private boolean key;
  private boolean value;
  private Country country;

  public void setFilePath(InputStream file) {
    this.file = file;
  }

  public ArrayList<Country> getCountryList() {
    ArrayList<Country> countryList = new ArrayList<Country>();

    try {
      XmlPullParserFactory pullParserFactory;

      pullParserFactory = XmlPullParserFactory.newInstance();
      XmlPullParser parser = pullParserFactory.newPullParser();

      // The stream is decoded as UTF-8.
      parser.setInput(file, "UTF-8");

      int eventType = parser.getEventType();

      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {
          case XmlPullParser.START_TAG:
            // Expected shape is a key element holding the code followed by a string element
            // holding the name, as in <key>DE</key><string>Germany</string>.
            if (parser.getName().equals("key")) {
              country = new Country();
              key = true;
            }
            if (parser.getName().equals("string")) {
              value = true;
            }
            break;

          case XmlPullParser.TEXT:
            // Only the first text event after each start tag is used; the flag is cleared once the
            // text is stored.
            if (key) {
              country.setCode(parser.getText());
              key = false;
            }
            if (value) {
              country.setCountry(parser.getText());
              value = false;
            }
            break;

          case XmlPullParser.END_TAG:
            if (parser.getName().equals("string")) {
              // The list grows only when a string element ends, so a key with no following string
              // is dropped when the next key replaces it.
              countryList.add(country);
            }
            break;
        }

        eventType = parser.next();
      }

    } catch (XmlPullParserException e) {
      Log.w(getClass().getName(), e.getMessage(), e);
    } catch (IOException e) {
      Log.w(getClass().getName(), e.getMessage(), e);
    }

    // Also reached after a parse or read error, returning the entries collected so far.
    return countryList;
  }

}
