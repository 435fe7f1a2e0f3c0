/*
 * Reports the device's music artists to a server and keeps a local table of the counts last sent.
 * Attach reads artist names and title counts from the audio media store and keeps artists that are
 * new or whose count differs from the ranking table. It posts them, then after each response
 * merges them into the table on an io thread. Detach posts an empty artist list and can clear the
 * table.
 */
package de.dravirix.app.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.database.dao.ArtistRankingDAO;
import de.dravirix.app.database.pojo.ArtistRanking;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MediaLibService {
  private static final String TAG = MediaLibService.class.getSimpleName();

  private static final String UNKNOWN = "<unknown>";
  private static final String FACEBOOK = "Facebook";
  private static final String SAMSUNG = "Samsung";

  @Inject
  Context appContext;

  @Inject
  DataLoader dataLoader;

  @Inject
  DatabaseService databaseService;

  public MediaLibService() {
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  public Flowable<String> startExportMediaAttachSequence(Context ctx, String url) {

    final String permission;
    // From API 33 audio needs READ_MEDIA_AUDIO, while older versions check READ_EXTERNAL_STORAGE.
    // The check uses appContext, not ctx.
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      permission = Manifest.permission.READ_MEDIA_AUDIO;
    } else {
      permission = Manifest.permission.READ_EXTERNAL_STORAGE;
    }
    int permissionCheck = ContextCompat.checkSelfPermission(this.appContext, permission);

    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

      // When given, ctx must implement ComponentContentInterface, otherwise the cast throws.
      if (ctx != null) {
        ((ComponentContentInterface) ctx).showLoadingIndicator(true);
      }
      // getArtistsForExport runs now on the calling thread, because Flowable.just takes an already
      // computed value, so the media query and database read are not deferred to subscription.
      return Flowable.just(getArtistsForExport())
          .flatMap(artistRankings -> this.dataLoader
              .postDataToServerAsync(url, buildUpServerRequestBody(artistRankings, true, 1))
              .map(response ->
                  Flowable.create(emitter -> {
                        // Skips the write if the subscription was cancelled before the io thread
                        // ran it.
                        if (emitter.isCancelled()) {
                          return;
                        }
                        persistArtists(artistRankings);
                        emitter.onNext("done");
                        emitter.onComplete();
                      }, BackpressureStrategy.BUFFER)
                      .subscribeOn(Schedulers.io())
                      .subscribe(
                          done -> {
                          },
                          throwable -> Log.e(TAG, "persistArtists", throwable)))
              .doOnComplete(() -> {
              })
          )
          .map(subscription -> "done");

    } else {
      Log.w(TAG, "No READ_EXTERNAL_STORAGE permission !");
      // Without the permission nothing is posted, and the caller receives this marker string
      // instead of an error.
      return Flowable.just("read no_permission");
    }
  }

  public Flowable<String> startExportMediaDetachSequence(Context ctx, boolean removeExport, String url) {

    if (ctx != null) {
      ((ComponentContentInterface) ctx).showLoadingIndicator(true);
    }

    // Both branches send activate false and an empty artist list. Action 3 also clears the ranking
    // table once the post completes, while action 2 keeps it.
    if (removeExport) {
      return this.dataLoader
          .postDataToServerAsync(url, buildUpServerRequestBody(null, false, 3))
          .doOnComplete(this::clearArtists)
          .map(result -> "done");
    } else {
      return this.dataLoader
          .postDataToServerAsync(url, buildUpServerRequestBody(null, false, 2))
          .map(result -> "done");
    }
  }

  private List<ArtistRanking> getArtistsFromExternal() {
    String[] projection = {
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DISPLAY_NAME
    };

    // From API 29 the external volume URI is built by name, and earlier versions use the fixed
    // external content URI. Only the artist column is read.
    Cursor cursor = appContext.getContentResolver().query(
        android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        projection,
        null,
        null,
        null);

    List<ArtistRanking> artistFrequencyRankings = new ArrayList<>();
    if (cursor != null) {
      // The do-while processes a first row even when moveToFirst finds none. In that case
      // getCount() is 0, and the method returns null, which getArtistsForExport treats as no
      // artists.
      cursor.moveToFirst();
      do {
        try {
          int tmpColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
          if (tmpColumnIndex != -1 && cursor.getCount() > 0) {
            String artistName = cursor.getString(tmpColumnIndex);
            ArtistRanking artistRanking = new ArtistRanking(artistName, 1);
            // An entry found through ArtistRanking.equals gets its title count raised, so three
            // equal rows end as one entry with count 3. The placeholder and the two excluded names
            // are not added.
            if (artistFrequencyRankings.contains(artistRanking)) {
              artistFrequencyRankings.get(artistFrequencyRankings.indexOf(artistRanking)).incrementTitleCount();
            } else {
              if (!artistName.equals(UNKNOWN) && !artistName.equals(FACEBOOK) && !artistName.equals(SAMSUNG)) {
                artistFrequencyRankings.add(artistRanking);
              }
            }
          } else {
            artistFrequencyRankings = null;
            break;
          }
        } catch (Exception e) {
          // TODO : macht das sinn
          Log.w(TAG, e.getMessage(), e);
          // Any exception in a row is logged and ends the scan, keeping the entries gathered so
          // far, and the cursor is still closed after the loop.
          break;
        }
      } while (cursor.moveToNext());
      cursor.close();
    }
    return artistFrequencyRankings;
  }

  private List<ArtistRanking> getArtistsFromDatabase() {
    List<ArtistRanking> artistFrequencyRankings = new ArrayList<>();
    try {
      ArtistRankingDAO artistRankingDAO = this.databaseService.getArtistRankingDAO();
      artistFrequencyRankings = artistRankingDAO.getAllArtists();
    } catch (SQLException e) {
      // On a database error the empty list is returned, so every device artist counts as new.
      Log.e(TAG, e.getMessage());
    }
    return artistFrequencyRankings;
  }

  private void persistArtists(List<ArtistRanking> artistFrequencyRankings) {
    try {
      ArtistRankingDAO artistRankingDAO = this.databaseService.getArtistRankingDAO();
      // An empty list leaves the table untouched; otherwise the sent entries are merged into the
      // stored ones and the table is rewritten.
      if (artistFrequencyRankings.size() > 0) {
        List<ArtistRanking> mergedRankings = new ArrayList<>(artistRankingDAO.getAllArtists());
        for (ArtistRanking sentRanking : artistFrequencyRankings) {
          int index = mergedRankings.indexOf(sentRanking);
          if (index >= 0) {
            // A stored entry equal to a sent one is replaced, so the sent count wins: stored A:5
            // and sent A:7 give A:7.
            mergedRankings.set(index, sentRanking);
          } else {
            mergedRankings.add(sentRanking);
          }
        }
        artistRankingDAO.clearTable();

        // TODO :  make bulk create and update for better performance
        for (ArtistRanking artistFrequencyRanking : mergedRankings) {
          ArtistRanking artistRankingTemp = new ArtistRanking(
              artistFrequencyRanking.getArtistName(),
              artistFrequencyRanking.getTitleCount());
          artistRankingDAO.create(artistRankingTemp);
        }
      }
    } catch (SQLException e) {
      Log.e(TAG, e.getMessage());
    }
  }

  private void clearArtists() {
    try {
      this.databaseService.getArtistRankingDAO().clearTable();
    } catch (SQLException e) {
      Log.e(TAG, e.getMessage());
    }
  }

  private List<ArtistRanking> getArtistsForExport() {
    List<ArtistRanking> extArtistFrequencyRankings = getArtistsFromExternal();
    List<ArtistRanking> intArtistFrequencyRankings = getArtistsFromDatabase();

    List<ArtistRanking> artistsForExport = new ArrayList<>();
    // For example, device A:5, B:2 against table A:5, B:1, C:3 exports only B:2, and C stays in
    // the table. A null scan exports nothing, yet the post still goes out with an empty list.
    if (extArtistFrequencyRankings != null) {
      for (ArtistRanking artistRankingTempExt : extArtistFrequencyRankings) {
        if (intArtistFrequencyRankings.contains(artistRankingTempExt)) {
          if (artistRankingTempExt.getTitleCount() != intArtistFrequencyRankings
              .get(intArtistFrequencyRankings.indexOf(artistRankingTempExt))
              .getTitleCount()) {
            artistsForExport.add(artistRankingTempExt);
          }
        } else {
          artistsForExport.add(artistRankingTempExt);
        }
      }
    }
    return artistsForExport;
  }

  /**
   * For example, [A:5], true, 1 gives {activate: true, action: 1, artists: [{name: A, ranking:
   * 5}]}, and a null list gives an empty artists array.
   */
  private Map<String, Object> buildUpServerRequestBody(List<ArtistRanking> artists, boolean aktiv, int action) {
    Map<String, Object> dataToSend = new HashMap<>();
    dataToSend.put("activate", aktiv);
    dataToSend.put("action", action);
    List<Map<String, Object>> listArtists = new ArrayList<>();
    if (artists != null) {
      for (ArtistRanking artistRanking : artists) {

        Map<String, Object> mapArtistFreqRank = new HashMap<>();
        mapArtistFreqRank.put("name", artistRanking.getArtistName());
        mapArtistFreqRank.put("ranking", artistRanking.getTitleCount());
        listArtists.add(mapArtistFreqRank);
      }
    }
    dataToSend.put("artists", listArtists);
    return dataToSend;
  }
}
