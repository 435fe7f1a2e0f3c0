/*
 * Loads macro definitions and named styles and merges them into the shared MacroRegistry and
 * StyleRegistry. Each reload pipeline first parses the bundled assets:macros.json as internal
 * macros, then loads a second list from either the server or the private gzip cache file and
 * registers it on top. Server entries with the same key therefore replace internal ones in the
 * general macro map. Whether the server or the cache is used depends on the hash kept in shared
 * preferences compared with the origin and new hashes in ContextService, and a successful server
 * download rewrites both the cache file and that hash. Every step appends a MacroReloadState to
 * MacroStateService, which getMacroReloadState reports.
 */
package de.dravirix.app.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import dagger.Lazy;

import de.dravirix.app.AsyncRegisterMacroStyleObject;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.services.utils.MacroReloadState;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import javax.inject.Inject;

public class RegistryService {

    private static final String TAG = "RegistryService";



    /**
     * Placeholder in the configured macros URL that loadServerMacros replaces with the current
     * hash; replaceAll treats it as a regular expression.
     */
    private static final String MACRO_HASH = "%24macroHash";

    /**
     * Used both as the shared preferences file name and as the key inside it that holds the hash
     * of the macros in the cache file.
     */
    private static final String MACRO_HASH_KEY = "MACRO_HASH";


    /**
     * A server list is cached only with more than this many entries (101 or more), and checkMacros
     * fails when the registry holds fewer (99 or fewer).
     */
    private static final int MACRO_MIN_SIZE = 100;
    /**
     * registerInternalMacros registers the list only while this is true; otherwise it takes its
     * error branch.
     */
    private static final boolean MACRO_DEBUG = true;
    @Inject
    StyleRegistry styleRegistry;
    @Inject
    Context appContext;
    @Inject
    MacroStateService macroStateService;

    @Inject
    MacroRegistry macroRegistry;

    /**
     * The DataLoader is not created until the first get(), which happens only when a load or
     * conversion runs.
     */
    @Inject
    Lazy<DataLoader> lazyDataLoader;

    @Inject
    ContextService contextService;

    /**
     * Used only to fetch the CrashlyticsUtils instance in registerServerMacros; every other method
     * uses appContext.
     */
    @Inject
    Context applicationContext;

    public RegistryService() {
        // Fills the injected fields, so the application component must exist before this service
        // is constructed.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Internal macros go into both the internal map and the general macro map. The map step runs
     * once, after all items are parsed, because the conversion emits a single collected object.
     * Input that is not a list yields an empty object.
     */
    public Flowable<AsyncRegisterMacroStyleObject> registerInternalMacros(Object object) {
        macroStateService.addState(MacroReloadState.rIm);

        List<?> list = Type.asList(object);
        if (list != null && MACRO_DEBUG) {

            return convertToSectionsAndCollectStylesAndMacros(list)
                    .map(registerMacroStyleObject -> {
                        macroRegistry.getInternalMacroMap().putAll(registerMacroStyleObject.macros);
                        macroRegistry .getMacroMap().putAll(registerMacroStyleObject.macros);
                        styleRegistry.getNamedStyles().putAll(registerMacroStyleObject.namedStyles);
                        return  registerMacroStyleObject;
                    });
        } else {
            macroStateService.addState(MacroReloadState.rImError);
            Log.e(TAG, Log.Type.Macro, "registerInternalMacros list is null");
            return Flowable.just(new AsyncRegisterMacroStyleObject());
        }
    }

    /**
     * Writes only to the general macro map, so internal definitions stay intact in the internal
     * map while same-key entries override them here. After the merge it marks allMacroLoaded and
     * clears earlier validation errors.
     */
    public Flowable<AsyncRegisterMacroStyleObject> registerAnyMacros(Object object) {
        macroStateService.addState(MacroReloadState.registerAnyMacro);

         long start = System.currentTimeMillis();

        List<?> list = Type.asList(object);

        if (list != null) {
            Log.i(TAG,"registerAnyMacros macro map size :"+list.size());


            return convertToSectionsAndCollectStylesAndMacros(list)
                    .map(registerMacroStyleObject -> {
                        macroRegistry.getMacroMap().putAll(registerMacroStyleObject.macros);
                        styleRegistry.getNamedStyles().putAll(registerMacroStyleObject.namedStyles);
                        macroStateService.addState(MacroReloadState.allMacroLoaded);
                        macroRegistry.clearValidationErrors();

                        return registerMacroStyleObject;
                    });

        } else {
            Log.e(TAG, Log.Type.Macro, "No macros in the loaded list");
            macroStateService.addState(MacroReloadState.allMacroError);
            return Flowable.just(new AsyncRegisterMacroStyleObject());
        }
    }

    /**
     * Accepts a DataResponse or a plain Map holding a "data" list. A failed status throws. With
     * new server data in a list, the list is cached only if it is large enough, otherwise the
     * stored hash is dropped and an exception is thrown. Successful DataResponses are then
     * registered whether or not they were cached. Map input is registered without caching, and any
     * other input ends in an exception.
     */
    public Flowable<AsyncRegisterMacroStyleObject> registerServerMacros(Object macroResponse) {

        // Evaluated before saveMacros2Cache runs, because saving rewrites the stored hash and the
        // ContextService hashes that this check reads.
        boolean isNewServerMacros = checkLoadMacrosFromServer();
        macroStateService.addState(MacroReloadState.registerServerMacro);

        if (macroResponse instanceof DataResponse) {
            ResponseStatus status = ((DataResponse) macroResponse).getStatus();
            if (!status.isSuccessful()) {
                Log.e(TAG, Log.Type.Macro, "registerServerMacros error! cause :"+status.getCause()  );
                macroStateService.addState(MacroReloadState.ttsmError1);
                throw new ServerResponseException(
                        ((DataResponse) macroResponse).getStatus(),
                        "registerServerMacros ",
                        Type.asMap(((DataResponse) macroResponse).getData()));
            } else {
                String hash = status.getMacroHash();

                Object data= ((DataResponse) macroResponse).getData();

                // When the data came from the cache file (isNewServerMacros false), it is
                // registered without being written back.
                if (isNewServerMacros && data !=null) {

                    if (data instanceof ArrayList<?>) {
                        ArrayList<?> arrayListMacros = (ArrayList<?>) data;

                        macroStateService.addState(MacroReloadState.tryToSaveMacro);

                        // Example: 100 entries fail and throw, 101 entries are saved.
                        if (arrayListMacros.size() > MACRO_MIN_SIZE) {
                            saveMacros2Cache(macroResponse, hash);

                        } else {
                            Log.e(TAG, Log.Type.Macro, "Can't save macros. Data error ! macro size " + arrayListMacros.size());
                            macroStateService.addState(MacroReloadState.ttsmError);
                            // Passing false keeps the file but removes the stored hash, so the
                            // next checkLoadMacrosFromServer call finds no stored hash and returns
                            // true.
                            deleteAndClearMacroCache(false);
                            CrashlyticsUtils crashlyticsUtils =  CrashlyticsUtils.getInstance(applicationContext);
                            if (crashlyticsUtils !=null)  crashlyticsUtils.log("Failed to registerServerMacros size :"+arrayListMacros.size());
                            throw new ServerResponseException
                                    (((DataResponse) macroResponse).getStatus(),
                                            "try to save macros with size :"+arrayListMacros.size(),
                                            Type.asMap(((DataResponse) macroResponse).getData()));
                        }
                    }
                }

                // A null or non-list data value gives an empty result from registerAnyMacros.
                return registerAnyMacros(data);
            }
        }

        if (macroResponse instanceof  Map) {
            Map<?,?> macroMap =  (Map<?,?>)macroResponse;

            if (macroMap.containsKey("data")) {
                Object data= macroMap.get("data");

                if (data instanceof ArrayList) {
                    ArrayList<?> arrayListMacros = (ArrayList<?>) data;
                    return registerAnyMacros(arrayListMacros);
                }
            }
        }



        // Here the unusable input came from the cache path; removing both hash and file makes the
        // next check choose the server.
        if  (!isNewServerMacros) {
            Log.e(TAG, Log.Type.Macro, "Something is wrong with the macros delete them !" );
            deleteAndClearMacroCache(true);
        }


        Log.e(TAG, Log.Type.Macro, "registerServerMacros server error no DataResponse");
        macroStateService.addState(MacroReloadState.ttsmError2);
        throw new ServerResponseException(new ResponseStatus(0, "TXT allgemeiner Fehler", null), "", null);
    }


    /**
     * Writes the whole response, status included, as gzip JSON to a private file and then stores
     * the hash. The hash comes from the response, else the new hash, else the origin hash.
     * Example: response hash empty, new "b", origin "a" gives "b", and both ContextService hashes
     * become "b". Any exception removes the stored hash and the file.
     */
    private void saveMacros2Cache(Object macroResponse, String fallBackHash) {
        long start = System.currentTimeMillis();
        BufferedWriter writer = null;
        String originMacroHash  = contextService.getOriginMacroHash();
        String newMacroHash  = contextService.getNewMacroHash();


        if (StringUtil.isEmpty(fallBackHash)) {
            fallBackHash = newMacroHash;
        }

        if (StringUtil.isEmpty(fallBackHash)) {
            fallBackHash = originMacroHash;
        }

        try {
            FileOutputStream fos = appContext.openFileOutput("MacroCacheFile.gzJson", Context.MODE_PRIVATE);
            GZIPOutputStream gos = new GZIPOutputStream(fos);

            writer = new BufferedWriter(new OutputStreamWriter(gos, "utf-8"));

            new Gson().toJson(macroResponse, writer);

            // save the macro hash preferences
            appContext.getSharedPreferences(
                    MACRO_HASH_KEY,
                    Context.MODE_PRIVATE)
                    .edit()
                    .putString(MACRO_HASH_KEY, fallBackHash)
                    .apply();

            // With stored, origin and new hash all equal, checkLoadMacrosFromServer returns false
            // on the next call while the file exists.
            if (!StringUtil.isEmpty(fallBackHash)) {
                if (!fallBackHash.equals(originMacroHash)) {
                    contextService.setOriginMacroHash(fallBackHash);
                }
                contextService.setNewMacroHash(fallBackHash);
            }


            macroStateService.addState(MacroReloadState.saveMacroOK);

        } catch (Exception e) {
            Log.e(TAG, Log.Type.Macro, "save MacroCacheFile.gzJson", e);
            macroStateService.addState(MacroReloadState.saveMacroError);
            deleteAndClearMacroCache(true);

        } finally {
            // The gzip trailer is written only on close, so a failed close leaves an unreadable
            // file; that path removes both the file and the stored hash.
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                    Log.logTime(TAG, "Save MacroCacheFile.gzJson", start);
                } catch (Exception e) {
                    Log.e(TAG, Log.Type.Macro, "Save MacroCacheFile.gzJson", e);
                    deleteAndClearMacroCache(true);

                }
            }
        }
    }

    /**
     * concatMap keeps the stages strictly in order, and each stage receives the previous output.
     * loadServerMacros ignores its argument and may still pick the cache file when the hashes show
     * nothing new.
     */
    public Flowable<AsyncRegisterMacroStyleObject> reloadMacros() {

        long start = System.currentTimeMillis();
        macroStateService.addState(MacroReloadState.reloadMacro);

        return lazyDataLoader.get().loadData("assets:macros.json").map(s -> s)
                .concatMap(this::registerInternalMacros)
                .concatMap(this::loadServerMacros)
                .concatMap(this::registerServerMacros)
                .doOnSubscribe(s -> {Log.logTime(TAG,"load macros started ",start);})
                .doOnComplete(() -> {Log.logTime(TAG,"total time reload ",start);});

    }


    /**
     * Registers the internal macros and then the macros stored in the macro cache file.
     */
    public  Flowable<AsyncRegisterMacroStyleObject> readMacrosFromCache () {
        long start = System.currentTimeMillis();
        macroStateService.addState(MacroReloadState.loadMacroFromCache);

        // Always reads the cache file and leaves the hashes alone. If the hashes still mark the
        // data as new, registerServerMacros saves this cached response again.
        return lazyDataLoader.get().loadData("assets:macros.json").map(s -> s)
                .concatMap(this::registerInternalMacros)
                .concatMap(this::loadServerMacrosFromFile)
                .concatMap(this::registerServerMacros)
                .doOnSubscribe(s -> {Log.logTime(TAG,"load macros started ",start);})
                .doOnComplete(() -> {Log.logTime(TAG,"total time reload ",start);});
    }

    public void setLoadMacroFromCacheOK () {

        macroStateService.addState(MacroReloadState.loadMacroFromCacheOk);
    }


    public void setLoadMacroFromCacheNOK () {

        macroStateService.addState(MacroReloadState.loadMacroFromCacheNOK);
    }

    /**
     * Setting the new hash to the origin disables the one-time reload branch of
     * checkLoadMacrosFromServer. As a result, cached data whose stored hash matches the origin is
     * registered without being saved again.
     */
    public Flowable<AsyncRegisterMacroStyleObject> reloadMacrosFromCache() {

        long start = System.currentTimeMillis();
        macroStateService.addState(MacroReloadState.reloadMacroFromCache);

        contextService.setNewMacroHash(contextService.getOriginMacroHash());

        return lazyDataLoader.get().loadData("assets:macros.json").map(s -> s)
                .concatMap(this::registerInternalMacros)
                .concatMap(this::loadServerMacrosFromFile)
                .concatMap(this::registerServerMacros)
                .doOnSubscribe(s -> {Log.logTime(TAG,"load macros started ",start);})
                .doOnComplete(() -> {Log.logTime(TAG,"total time reload ",start);});

    }



    /**
     * Builds the macros URL by putting the current hash into its placeholder, or switches to the
     * cache file when checkLoadMacrosFromServer returns false.
     */
    @SuppressWarnings ("unchecked")
    public Flowable<Object> loadServerMacros(Object missing) {

        boolean isNewServerMacros = checkLoadMacrosFromServer();
        String url = contextService.getUrl("macros");

        // Only a null new hash falls back to the origin hash. An empty new hash is kept and then
        // replaced by a random integer below.
        String macroHash = contextService.getNewMacroHash() ==null ?
                contextService.getOriginMacroHash() :
                contextService.getNewMacroHash();

        if (StringUtil.isEmpty(macroHash)) {
            macroHash= ""+new Random().nextInt();
        }


        String toTransfer= url.replaceAll(MACRO_HASH, macroHash);

        String text2Display ="Load macros from Server : "+toTransfer;


        if (!isNewServerMacros) {
            macroStateService.addState(MacroReloadState.loadCachedMacro);
           toTransfer = "internal:MacroCacheFile.gzJson";
           text2Display = "Load macros from cached file "+toTransfer;
        }

        Log.i(TAG,text2Display);

        if (toTransfer == null || toTransfer.isEmpty()) {
            throw new Error("No macros url given "+ text2Display );
        }

        return lazyDataLoader.get().loadDataResponse(toTransfer);

    }


    /**
     * Ignores its argument and always loads the private cache file, whatever the hashes say.
     */
    public Flowable<Object> loadServerMacrosFromFile(Object missing) {

        Log.i(TAG,"Load macros from cached file internal:MacroCacheFile.gzJson");
        macroStateService.addState(MacroReloadState.loadServerMacroFromFile);

        return lazyDataLoader.get().loadDataResponse("internal:MacroCacheFile.gzJson");

    }


    /**
     * Returns true (load from server) when: there is no stored hash; the stored hash differs from
     * the origin; the stored hash matches but the file is missing (the stored hash is then removed
     * too); or the file exists and a non-null new hash differs from the origin. Example: stored
     * "a", origin "a", new "b" returns true. An empty origin with any stored hash returns false.
     */
    public boolean checkLoadMacrosFromServer() {
        String storedHash  = appContext.getSharedPreferences(MACRO_HASH_KEY , Context.MODE_PRIVATE).getString(MACRO_HASH_KEY, null);
        String newMacroHash  = contextService.getNewMacroHash();
        String originMacroHash  = contextService.getOriginMacroHash();

        if (originMacroHash == null || originMacroHash.isEmpty()) {
            if (storedHash != null) {
                return false;
            }

            Log.w(TAG, "Server hash no macroHash and we have no macros stored !");
        }

        if (storedHash == null) {
            return true;
        }


        // originMacroHash is non-null from here on, because a null origin already returned at 372
        // or 379.
        if (storedHash.equals(originMacroHash)) {

            if (!isStoredMacroCacheFile()) {
                Log.e(TAG, Log.Type.Macro,"No MacroCacheFile.gzJson file found delete stored hash " + storedHash);

                appContext.getSharedPreferences(
                        MACRO_HASH_KEY,
                        Context.MODE_PRIVATE)
                        .edit()
                        .remove(MACRO_HASH_KEY)
                        .apply();

                return true;
            } else {
                // one time load new macros
                if (newMacroHash != null && !originMacroHash.equals(newMacroHash)) {
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Matches the exact file name in the app's private file list; any exception is logged and
     * treated as not found.
     */
    public boolean isStoredMacroCacheFile() {
        try {


            String[] fileList = appContext.fileList();
            boolean fileFound = false;
            for (String name: fileList) {
                if ("MacroCacheFile.gzJson".equals(name)) {
                    fileFound = true;
                    break;
                }
            }
            return fileFound;
        } catch (Exception e) {
            Log.e(TAG, Log.Type.Macro,"isStoredMacroCacheFile",e);
        }
        return false;
    }



    /**
     * Make simple macro check
     * @return false if too few macros are registered or the check failed
     */
    public boolean checkMacros() {
        try {
            // A null registry counts as passing. Example: 99 macros return false, 100 return true.
            if  (macroRegistry != null)  {
                int macroSize = macroRegistry.getMacroSize();

                if (macroSize < MACRO_MIN_SIZE) {
                    macroStateService.addState(MacroReloadState.macroSizeToLow);
                    return false;
                }

            }
        } catch (Exception e) {
            CrashlyticsUtils instance = CrashlyticsUtils.getInstance(appContext);
            if (instance != null) {
                instance.logException(e);
            }
            return false;
        }
        return true;
    }

    /**
     * Each item is parsed on the computation scheduler through flatMap, so items complete in no
     * fixed order and all write into the same data object. toList waits for every item, and then
     * that single object is emitted once. An empty list emits an empty object. A failure in one
     * item does not end the stream because readInSingleMacro catches it.
     */
    public Flowable<AsyncRegisterMacroStyleObject> convertToSectionsAndCollectStylesAndMacros(List<?> array) {

        macroStateService.addState(MacroReloadState.convertMacro);

        AsyncRegisterMacroStyleObject data = new AsyncRegisterMacroStyleObject();
        final Gson gson = lazyDataLoader.get().createSectionGson();
        // The transformer collecting styles and macro definitions
        return Flowable.fromIterable(array).flatMap(o -> Flowable.just(o).subscribeOn(Schedulers.computation()).map( o1 -> readInSingleMacro(gson, data, o)))
                .toList().toFlowable()
                .map(flowable -> data)
                .doOnComplete(() -> {
                }).doOnError(nested -> {
                    macroStateService.addState(MacroReloadState.convertMacroError);
                    Log.e(TAG, Log.Type.Macro, "parse macros", nested);
                });
    }

    /**
     * Round-trips the item through a JSON tree into a Section. Macros are collected only from the
     * non-null section that collectStyles returns. On error it logs, removes the stored hash and
     * the file so the next check loads from the server, and still returns true so the other items
     * continue.
     */
    private Flowable<Boolean> readInSingleMacro(Gson gson, AsyncRegisterMacroStyleObject data, Object item) {
        Section section  = null;

        try {
            JsonElement jsonElement = gson.toJsonTree(item);
            section = gson.fromJson(jsonElement, Section.class);
            section = styleRegistry.collectStyles(section, data.namedStyles);
            if (section != null) {
                macroRegistry.collectMacros(section, data.macros);
            }
        } catch (Exception nested) {
            Log.e(TAG, Log.Type.Macro,
                    "Error parsing section " + (section == null ? "null" : section.getName()) + ", object :" + item,
                    nested);
            macroStateService.addState(MacroReloadState.readSingleMacroError);
            deleteAndClearMacroCache(true);
        }
        return Flowable.just(true);
    }


    /**
     * Always removes the stored hash, which makes checkLoadMacrosFromServer return true next time;
     * the cache file is deleted only when deletefile is true.
     */
    private void deleteAndClearMacroCache(boolean deletefile) {
        try {
            macroStateService.addState(MacroReloadState.deleteMacroCache);
            appContext.getSharedPreferences(
                    MACRO_HASH_KEY,
                    Context.MODE_PRIVATE)
                    .edit()
                    .remove(MACRO_HASH_KEY)
                    .apply();

            if (deletefile) {
                appContext.deleteFile("MacroCacheFile.gzJson");
            }
        } catch (Exception e) {
            Log.e(TAG, Log.Type.Macro, "Delete macro cache ",e);
            macroStateService.addState(MacroReloadState.deleteMacroCacheError);

            CrashlyticsUtils crashlyticsUtils =  CrashlyticsUtils.getInstance(appContext);
            if (crashlyticsUtils !=null) crashlyticsUtils.logException(e);
        }
    }

    /**
     * Returns the text "null" instead of a null reference when no state service is set.
     */
    public String getMacroReloadState() {
        if (this.macroStateService != null) {
            return this.macroStateService.getSateList().toString();
        }
        return "null";
    }
}
