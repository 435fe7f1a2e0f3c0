/*
 * Loads a country list from a raw resource named by file name and finds a country's position in
 * such a list. loadCountryList resolves the resource and passes its stream to XmlPullCountry. It
 * returns the parsed list, or an empty list if any step throws.
 */
package de.dravirix.app.qrscan.utils;

import android.app.Activity;

import de.dravirix.app.qrscan.forms.Country;
import de.dravirix.app.utils.Log;

import java.io.InputStream;
import java.util.ArrayList;

public class SpinnerUtils {
  private static final String TAG = SpinnerUtils.class.getSimpleName();

  public static ArrayList<Country> loadCountryList(String fileName, Activity context) {
    ArrayList<Country> countries = new ArrayList<>();
    try {
      // getIdentifier returns 0 for an unknown name, and opening resource 0 throws, so the catch
      // returns the empty list.
      int resId = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
      InputStream txtFile = context.getResources().openRawResource(resId);
      XmlPullCountry parser = new XmlPullCountry();
      parser.setFilePath(txtFile);
      countries = parser.getCountryList();
    } catch (Exception e) {
      Log.e(TAG, "read country list :" + fileName, e);
    }
    return countries;
  }

  /**
   * Returns the index of the first entry whose code equals the given string, or -1 if none does or
   * the list is empty.
   */
  public static int getSelectedCountryId(ArrayList<Country> countryList, String country) {
    int id = -1;
    for (int i = 0; i < countryList.size(); i++) {
      if (countryList.get(i).getCode().equals(country)) {
        id = i;
        break;
      }
    }
    return id;
  }
}
