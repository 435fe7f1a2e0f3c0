/*
 * Context wrapper whose openOrCreateDatabase treats the name as a full file path: it creates any
 * missing parent directories and opens the file directly with SQLiteDatabase, returning null
 * instead of throwing on failure.
 */
package de.dravirix.app.qrscan.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import de.dravirix.app.utils.Log;

import java.io.File;

/**
 * Used to inject the database file into a nondefault path
 */
public class DatabaseContext extends ContextWrapper {
    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase result;
        try {
            File completePath = new File(name);
            File dir = new File(completePath.getParent());
            // If the directory cannot be made, the open below fails and null is returned.
            if(!dir.exists()) {
                dir.mkdirs();
            }


            result = SQLiteDatabase.openOrCreateDatabase(completePath, factory);
        } catch (Exception e) {
            Log.e(getClass().getName(), "openOrCreateDatabase", e);
            result = null;
        }
        return result;
    }
}
