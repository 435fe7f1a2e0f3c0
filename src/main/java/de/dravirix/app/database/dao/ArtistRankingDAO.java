/*
 * Stores artist rankings, each an artist name with a title count, in their own table. It can empty
 * the table and read the rankings back sorted for display.
 */
package de.dravirix.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.database.pojo.ArtistRanking;
import de.dravirix.app.utils.Log;

import java.sql.SQLException;
import java.util.ArrayList;

public class ArtistRankingDAO extends BaseDaoImpl<ArtistRanking, Integer> {

	public ArtistRankingDAO(Class<ArtistRanking> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public ArtistRankingDAO(ConnectionSource connectionSource,
			Class<ArtistRanking> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public ArtistRankingDAO(ConnectionSource connectionSource,
			DatabaseTableConfig<ArtistRanking> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}
	
	/**
	 * clears all entries from the table 
	 * @return  true if deleted successful
	 */
	public boolean clearTable() {
		boolean ok = false;
		try {
			TableUtils.clearTable(connectionSource, ArtistRanking.class);
			ok = true;
		} catch (SQLException e) {
			Log.e("ArtistRankingDAO", "clearTable", e);
		}		
		return ok;
	}
	
	
	
	/** 
	 * get list of all artists from local db 
	 * @return a list of Artist data 
	 */

	public ArrayList<ArtistRanking> getAllArtists() {
		ArrayList<ArtistRanking> allartists = new ArrayList<ArtistRanking>();
		
		try {
			// Grouping by artistName gives one row per artist, and the descending order on
			// titleCount puts the artist with the most titles first. For example, A with 5 and B
			// with 9 come back as B, then A.
			QueryBuilder<ArtistRanking, Integer> where = queryBuilder().groupBy("artistName").orderBy("titleCount", false);
			    
			allartists = (ArrayList<ArtistRanking>) where.query();
		} catch (SQLException e) {
			Log.e(getClass().getName(), e.getMessage());
		}
		
		// If the query fails, the empty list created above is returned, never null.
		return allartists;
	}
	

}
