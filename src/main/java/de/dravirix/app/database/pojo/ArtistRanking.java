/*
 * Maps an artist and the number of titles by that artist to a table row. Two rankings are equal
 * when their artist names match, so the count does not matter.
 */
package de.dravirix.app.database.pojo;

import com.j256.ormlite.field.DatabaseField;

/**
 * stores an artist together with its title count
 */
public class ArtistRanking {
	
	@DatabaseField(generatedId = true)
    private int id;
	
	@DatabaseField
	private String artistName;
	
	@DatabaseField
	private Integer titleCount;
	
	
	public ArtistRanking(String artistName, Integer titleCount) {
		this.artistName = artistName;
		this.titleCount = titleCount;
	}
	
	/**
	 * ORMLite builds rows through this no-argument constructor. It leaves titleCount null.
	 */
	public ArtistRanking() {	
	}
	
	
	public String getArtistName() {
		return artistName;
	}
	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
	public Integer getTitleCount() {
		return titleCount;
	}
	public void setTitleCount(Integer titleCount) {
		this.titleCount = titleCount;
	}
	
	/**
	 * Unboxes titleCount, so it must have been set first. For example, 4 becomes 5.
	 */
	public void incrementTitleCount() {
		titleCount++;
	}

	@Override
	public String toString() {
		return artistName + " (count=" + titleCount + ")";
	}
	
	@Override
	public boolean equals(Object o) {
		boolean eq = false;
		if (o instanceof ArtistRanking) {
			// Only the name is compared, so (A, 3) equals (A, 8).
			eq = artistName.equals(((ArtistRanking)o).getArtistName());
		} 
		return eq;
	}
	
	

}
