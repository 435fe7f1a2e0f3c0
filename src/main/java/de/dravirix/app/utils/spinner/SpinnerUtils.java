/*
 * Loads a country list from a raw resource chosen by language and finds an entry's index by its
 * code. The list itself is built by XmlPullCountry from the resource stream.
 */
package de.dravirix.app.utils.spinner;

import android.content.Context;

import de.dravirix.app.utils.Log;

import java.io.InputStream;
import java.util.ArrayList;

public class SpinnerUtils
{
	private static final String TAG = "SpinnerUtils";
	private static final String RAW_RESOURCE_PREFIX = "country_";

	public static ArrayList<Country> loadCountryList(final String language, final Context context)
	{
		String fileName = RAW_RESOURCE_PREFIX + language;
		ArrayList<Country> countries = new ArrayList<>();

		try
		{
			// getIdentifier returns 0 when no raw resource has that name, and openRawResource then
			// throws. The catch logs that failure, so an empty list comes back rather than null.
			int resId = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
			InputStream is = context.getResources().openRawResource(resId);

			XmlPullCountry xp = new XmlPullCountry();
			xp.setFilePath(is);
			countries = xp.getCountryList();
		}
		catch (Exception e)
		{
			Log.e(TAG, "read country list :" + fileName, e);
		}

		return countries;
	}

	public static int getSelectedCountryId(final ArrayList<Country> countryList, final String c)
	{
		// -1 means that no entry has code c. If codes repeat, the first match wins.
		int result = -1;

		for (int i = 0; i < countryList.size(); i++)
		{
			Country cc = countryList.get(i);
			if (cc.getCode().equals(c))
			{
				result = i;
				break;
			}
		}

		return result;
	}
}
