/*
 * Enumerates named steps, results and error codes for loading, caching, saving and section-loading
 * macros; the constants carry no fields or methods. UNKNOWN comes last, and the comma before its
 * semicolon is legal Java. Reordering the constants changes their ordinal values.
 */
package de.dravirix.app.services.utils;

public enum MacroReloadState {

    rIm, rImError, registerAnyMacro, initContext, tryToSaveMacro, ttsmError, ttsmError1, ttsmError2, saveMacroOK, saveMacroError, loadServerMacroFromFile, convertMacro, convertMacroError,
    deleteMacroCache, deleteMacroCacheError, reloadMacro, loadMacroFromCache, loadMacroFromCacheOk, loadMacroFromCacheNOK, reloadMacroFromCache,
    registerServerMacro, clientMacro, serverMacro, allMacroLoaded, allMacroError, resetMacro,

    loadServerMacro, loadCachedMacro, readSingleMacroError, dataLoaderNewHash, sectionLoaderNewHash, sectionLoaderOK, sectionLoaderOK2, sectionLoaderError, sectionLoaderError1,
    sectionLoaderError2, macroSizeToLow,  clearAllMacro, rmError, componentNotFound, sectionError,

    UNKNOWN,;

}
