/*
 * Stores lists of string-keyed maps as JSON files in the app's private internal storage, one file
 * per name with ".json" appended. saveList numbers the entries, wraps the list in ListObjectClass
 * and writes it with Gson; loadList reads it back through the same wrapper. A failure on either
 * side deletes the file, so a later load finds no file and returns an empty list.
 */
package de.dravirix.app.services;

import android.content.Context;

import com.google.gson.Gson;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PersistService {

    private static final String TAG = PersistService.class.getSimpleName();
    private static final String LIST_EXTENSION = ".json";
    @Inject
    Context appContext;
    @Inject
    AndroidDeviceUtils deviceUtils;

    public PersistService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Mutates the caller's maps: each gets an "id" key numbered from 1 in list order, overwriting
     * any old id, so three entries get 1, 2 and 3. A null list or immutable maps throw here, and
     * the file is then deleted.
     */
    public void saveList(String filename, List<Map<String, Object>> list)
    {
        long startTime = System.currentTimeMillis();
        BufferedWriter writer = null;
        String currentFile = null;
        try {
            currentFile = filename + LIST_EXTENSION;
            int id = 1;
            for (Map<String, Object> entry : list) {
                entry.put("id", id);
                id++;
            }
            ListObjectClass serialize = new ListObjectClass(list);
            // MODE_PRIVATE replaces any existing file of the same name instead of appending to it.
            FileOutputStream fileOutputStream = appContext.openFileOutput(currentFile, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fileOutputStream, "utf-8"));
            Gson gson = new Gson();
            gson.toJson(serialize, writer);
        } catch (Exception e) {
            Log.e(TAG, "save list " + filename + ", size :" + (list != null ? list.size() : 0), e);
            // Removes the partially written file so loadList never parses half a list.
            this.deleteFile(currentFile);
        } finally {

            if (writer != null) {
                try {
                    // Buffered data reaches the file only on flush and close, so a failure here
                    // also deletes the file.
                    writer.flush();
                    writer.close();
                    Log.logTime(TAG,"--> saveList : "+ currentFile +", entries : "+ list.size() +", # loadTime " , startTime);
                } catch (Exception e) {
                    Log.e(TAG,"Save " + filename, e);
                    deleteFile(currentFile);
                }
            }
        }

    }

    /**
     * Returns an empty list when the file is absent, unreadable or has no list. Gson's default
     * mapping reads the saved numbers, including the ids, back as doubles, so 1 becomes 1.0.
     */
    public List<Map<String, Object>> loadList(String filename)
    {
        long startTime = System.currentTimeMillis();
        BufferedReader reader = null;
        String currentFile = null;
        List<Map<String, Object>> returnValue = new ArrayList<Map<String, Object>>();
        currentFile = filename + LIST_EXTENSION;
        if (deviceUtils.isFileExistInInternalMemory(currentFile))
        {
            try
            {
                FileInputStream fileInputStream = appContext.openFileInput(currentFile);
                reader = new BufferedReader(
                        new InputStreamReader(fileInputStream,"utf-8"));
                Gson gson = new Gson();
                ListObjectClass serialize = gson.fromJson(reader, ListObjectClass.class);
                // A file containing only null, or no "list" field, yields the empty default.
                if (serialize != null && serialize.list != null)
                {
                    returnValue = serialize.list;
                }

            } catch (Exception e) {
                try {
                    // Deletes a file that fails to parse so the same error does not repeat on
                    // every load.
                    appContext.deleteFile(currentFile);
                } catch (Exception ex) {
                    Log.e(TAG, "Delete file " + currentFile, ex);
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();

                    } catch (Exception e) {
                        Log.e(TAG, "close reader", e);
                    }
                }
            }
        }

        return returnValue;
    }

    private void deleteFile(String name) {
            try {
                appContext.deleteFile(name);
            } catch (Exception e) {
                Log.e(TAG, "delete file " + name);
            }
    }

    /**
     * Gives the JSON a top-level object with one "list" field; the field name is the key on disk,
     * so renaming it makes existing files load as empty.
     */
    public class ListObjectClass

    {
        List<Map<String, Object>> list;

        public ListObjectClass(List<Map<String, Object>> list)
        {
            this.list = list;
        }
    }
}
