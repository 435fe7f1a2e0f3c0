/*
 * Opens SQLite databases at the path passed as the name, creating any missing parent folders
 * first; the mode argument is not used, and any failure is logged and turns into a null return.
 */
package de.dravirix.app.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import de.dravirix.app.utils.Log;

import java.io.File;

public class DatabaseContext extends ContextWrapper {

	public DatabaseContext(Context base) {
		super(base);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		SQLiteDatabase result = null;

		try {
			File file = new File(name);
			// A bare file name has no parent, so this constructor throws and the method returns
			// null.
			File dir = new File(file.getParent());
			if (!dir.exists()) {
				dir.mkdirs();
			}
			result = SQLiteDatabase.openOrCreateDatabase(file, factory);
		} catch (Exception e) {
			Log.e(getClass().getName(), "openOrCreateDatabase", e);
		}
		return result;
	}
}
