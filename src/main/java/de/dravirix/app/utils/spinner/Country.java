/*
 * Holds one country entry as a code and a display name. Both values are stripped of newlines and
 * outer whitespace when set, and the name also serves as the spinner text and the string form.
 */
package de.dravirix.app.utils.spinner;

public class Country
{
	private String code;
	private String country;

	public void setCode(String str)
	{
		code = cleanString(str);
	}

	public void setCountry(String str)
	{
		country = cleanString(str);
	}

	public String getSpinnerText()
	{
		return country;
	}

	public String getCode()
	{
		return code;
	}

	public String getCountry()
	{
		return country;
	}

	public String toString()
	{
		return country;
	}

	/**
	 * Returns null for null input. Otherwise it removes every newline and then trims, so "\n DE
	 * \n" becomes "DE".
	 */
	private String cleanString(String str)
	{
		String result = null;
		if (str != null)
		{
			result = str.replaceAll("\n", "");
			result = result.trim();
		}
		return result;
	}
}
