/*
 * Pairs a numeric area id with its name as a selectable entry, showing the name as its text and
 * returning the id as its value.
 */
package de.dravirix.app.model.forms;

public class MetroItem {

	private int areaId;
	private String areaName;


	public MetroItem(int areaId, String areaName) {
		this.areaId = areaId;
		this.areaName = areaName;
	}

	public void setAreaId(int areaId)
	{
		this.areaId = areaId;
	}

	/**
	 * Sets the area name that getSpinnerText and toString return.
	 */
	public void setLand(String areaName)
	{
		this.areaName = areaName;
	}

	public String getSpinnerText()
	{
		return this.areaName;
	}

	public int getValue()
	{
		return this.areaId;
	}

	@Override
	public String toString() {
		return areaName;
	}

}
