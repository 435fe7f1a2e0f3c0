/*
 * Pulls country entries from an XML stream. Each key tag starts a new Country whose code is the
 * next text, each string tag's next text becomes its name, and each closing string tag appends the
 * entry to the list. setFilePath must be called before getCountryList. The current entry and the
 * two flags are fields, so they keep their values from one call to the next.
 */
package de.dravirix.app.utils.spinner;

import de.dravirix.app.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPullCountry
{
	private InputStream file = null;
	private Country c = null;
	/**
	 * Set by an opening key tag and cleared once the next text event has been used as the code;
	 * value works the same way for string tags.
	 */
	private boolean key = false;
	private boolean value = false;

	public void setFilePath(InputStream is)
	{
		file = is;
	}

	public ArrayList<Country> getCountryList()
	{
		ArrayList<Country> countries = new ArrayList<>();
		int event = -1;

		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();

			parser.setInput(file, "UTF-8");
			event = parser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT)
			{
				switch (event)
				{
					case XmlPullParser.START_TAG:
						if (parser.getName().equals("key"))
						{
							c = new Country();
							key = true;
						}
						if (parser.getName().equals("string"))
						{
							value = true;
						}
						break;

					case XmlPullParser.END_TAG:
						if (parser.getName().equals("string"))
						{
							// Appends the entry begun by the latest key tag; if a string tag
							// closes before any key tag has been seen, null is added.
							countries.add(c);
						}
						break;

					case XmlPullParser.TEXT:
						if (key)
						{
							c.setCode(parser.getText());
							key = false;
						}

						if (value)
						{
							c.setCountry(parser.getText());
							value = false;
						}
						break;
				}

				// next parser event
				event = parser.next();
			}

		}
		catch (XmlPullParserException e)
		{
			// Parse and read errors are only logged, and whatever entries were collected up to
			// that point are still returned.
			Log.w(getClass().getName(), e.getMessage(), e);
		}
		catch (IOException e)
		{
			Log.w(getClass().getName(), e.getMessage(), e);
		}

		return countries;
	}
}
