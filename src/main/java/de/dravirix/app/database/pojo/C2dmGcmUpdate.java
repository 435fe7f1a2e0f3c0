/*
 * Holds the C2DM/GCM update flag as a row with a generated id. C2dmGcmUpdateDAO reads and writes
 * only the newest of these rows.
 */
package de.dravirix.app.database.pojo;

import com.j256.ormlite.field.DatabaseField;

/**
 * Class for the C2DM/GCM update flag stored in sqllite 
 */

public class C2dmGcmUpdate {

	private static final String TAG = "C2dmGcmUpdate";
	
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private boolean c2dmGcmUpdate;
	
	
	public void setId(int id) {
		this.id = id;
	}

	public boolean isC2dmGcmUpdate() {
		return c2dmGcmUpdate;
	}

	public void setC2dmGcmUpdate(boolean c2dmGcmUpdate) {
		this.c2dmGcmUpdate = c2dmGcmUpdate;
	}

	@Override
	public String toString() {
		return "C2dmGcmUpdate [id=" + id + ", c2dmGcmUpdate=" + c2dmGcmUpdate
				+ "]";
	}
	
}
