/*
 * Plays preview audio tracks of one artist through a single Android MediaPlayer, addressing tracks
 * by 1-based number into the URL list set by configure(). play() either toggles pause and resume
 * for the current number, or tears down the old player and builds, prepares and starts a new one
 * on the io scheduler; stop() clears the shared status and releases the player in the background.
 * Progress is published two ways: as a path-keyed status in StateService ("isLoading", then
 * "isPlaying", removed on pause or stop) and as RxBus events, either RefreshComponentEvent for a
 * component id or PlayingTrackEvent with -1 meaning nothing plays. configure() has to run before
 * any play, since loading a track and playRandom() read previewUrls.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import de.dravirix.app.bus.PlayingTrackEvent;
import de.dravirix.app.bus.RefreshComponentEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MediaPlayerService {

    private static final String TAG = MediaPlayerService.class.getSimpleName();

    @Inject
    RxBus bus;

    @Inject
    Context appContext;

    @Inject
    StateService stateService;

    private MediaPlayer mediaPlayer;

    /**
     * Number of the current track, 1-based into previewUrls; -1 means none is chosen yet, so a
     * first play(n) with any n from 1 up loads instead of toggling.
     */
    private int playingNo = -1;

    /**
     * Stays -1 until configure() sets it; it is part of every status key, e.g. artist 7 and track
     * 2 give "7_2".
     */
    private int artistId = -1;

    private List<String> previewUrls;

    /**
     * Track numbers still to be picked by playRandom(), taken from the front; null or empty makes
     * the next call build a new shuffle.
     */
    private ArrayList<Integer> notPlayedTracks;

    /**
     * Refresh flag of the last play call; stop() reads it to choose between a component refresh
     * and a PlayingTrackEvent with -1, then sets it back to true.
     */
    private boolean doRefresh = true;

    /**
     * Component id of the last play call, "tabGridMedia" when that call gave none; the load branch
     * and stop() use it to pick which component to refresh.
     */
    private String lastComponentId;

    public MediaPlayerService() {
        // The injected fields are null until this call fills them from the application component.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public int getArtistId() {
        return artistId;
    }

    /**
     * Only stores the values; it neither stops the current player nor resets playingNo or
     * notPlayedTracks, so a shuffle built from an earlier list is kept.
     */
    public void configure(int artistId, List<String> previewUrls) {
        this.artistId = artistId;
        this.previewUrls = previewUrls;
    }

    public void playRandom() {
        // With no list yet or every number used, a fresh shuffle starts; playingNo is reset to -1
        // so the first pick loads even when it equals the track played last, instead of toggling
        // pause.
        if (notPlayedTracks == null || notPlayedTracks.isEmpty()) {
            initRandomList();
            playingNo = -1;
        }
        // Index 0 is always taken, so the order is the shuffled order initRandomList builds.
        play(notPlayedTracks.get(0));
        // The number is dropped only after play() returns; if previewUrls is empty the new list is
        // empty too and the get(0) above throws IndexOutOfBoundsException.
        notPlayedTracks.remove(0);
    }

    public void play(int playingNo) {
        // Uses the "tabGridMedia" component with refresh on; the completion listener also goes
        // through this overload to move to the next track.
        this.play(playingNo, "tabGridMedia", true);
    }

    public void play(int playingNo, String componentId, boolean refresh) {
        doRefresh = refresh;
        // A null or empty componentId only changes lastComponentId; the events posted in the
        // toggle branch and by the listeners carry componentId as it was passed.
        String id = "tabGridMedia";
        if (StringUtil.isNotEmpty(componentId)) {
            id = componentId;
        }
        lastComponentId = id;

        // Same number with an existing player toggles: pause when playing, otherwise resume; any
        // other number, or no player, loads a new one.
        if (this.playingNo == playingNo && this.mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Removing the track status path means no track is shown as playing while paused.
                stateService.remove(Arrays.asList(new Object[]{"mediaplayer", "track"}));
                mediaPlayer.pause();
                if (refresh) {
                    bus.post(new RefreshComponentEvent(componentId));
                } else {
                    // Without refresh, listeners learn of the pause only through this
                    // PlayingTrackEvent with -1.
                    bus.post(new PlayingTrackEvent(this.artistId, -1));
                }
            } else {
                // Resume goes straight to "isPlaying" because the prepared player is reused, so no
                // loading status is set.
                stateService.update(Arrays.asList(new Object[]{"mediaplayer", "track", artistId + "_" + playingNo}), "isPlaying");
                Log.d(TAG, "@@ play " + this.playingNo);
                if (refresh) {
                    bus.post(new RefreshComponentEvent(componentId));
                }
                mediaPlayer.start();
                bus.post(new PlayingTrackEvent(this.artistId, this.playingNo));
            }
        } else {
            // Stored before loading starts, so a later call with this number takes the toggle
            // branch as soon as the new player is in the field.
            this.playingNo = playingNo;
            stateService.remove(Arrays.asList(new Object[]{"mediaplayer", "track"}));
            if (refresh) {
                bus.post(new RefreshComponentEvent(lastComponentId != null ? lastComponentId : "tabGridMedia"));
            }
            // Marked loading here; the prepared listener switches the key to "isPlaying", and a
            // failed load ends in stop(), which removes the path.
            stateService.update(Arrays.asList(new Object[]{"mediaplayer", "track", artistId + "_" + playingNo}), "isLoading");
            // Preparing blocks, so the player is built on the io scheduler; a failure goes to the
            // subscriber, which stops, so the loading state is cleared and the same number loads
            // the track again.
            Flowable.create(emitter -> {
                        if (emitter.isCancelled()) return;
                        try {
                            // The previous player is stopped and released inside the background
                            // task, so the calling thread does not wait on it; the -1 event tells
                            // listeners the previous track ended.
                            if (MediaPlayerService.this.mediaPlayer != null && MediaPlayerService.this.mediaPlayer.isPlaying()) {
                                MediaPlayerService.this.mediaPlayer.stop();
                                bus.post(new PlayingTrackEvent(this.artistId, -1));
                            }
                            if (MediaPlayerService.this.mediaPlayer != null) {
                                MediaPlayerService.this.mediaPlayer.release();
                            }
                            // A new MediaPlayer per track; from this assignment on, isPlaying()
                            // and stop() see the new player, not the released one.
                            MediaPlayerService.this.mediaPlayer = new MediaPlayer();
                            MediaPlayerService.this.mediaPlayer.reset();
                            MediaPlayerService.this.mediaPlayer.setAudioAttributes(
                                    new AudioAttributes.Builder()
                                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                            );
                            // Track numbers are 1-based, so number 1 reads index 0; a number above
                            // the list size throws here and lands in the catch below.
                            MediaPlayerService.this.mediaPlayer.setDataSource(Type.asString(previewUrls.get(this.playingNo - 1)));
                            MediaPlayerService.this.mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                                        stateService.update(Arrays.asList(new Object[]{"mediaplayer", "track", artistId + "_" + playingNo}), "isPlaying");
                                        bus.post(new RefreshComponentEvent(componentId));
                                        bus.post(new PlayingTrackEvent(this.artistId, this.playingNo));
                                    }
                            );
                            MediaPlayerService.this.mediaPlayer.setOnCompletionListener(mp -> {
                                // Auto-advance: with 3 URLs, finishing track 2 plays track 3, and
                                // finishing track 3 calls stop().
                                if (this.playingNo < this.previewUrls.size())
                                    this.play(this.playingNo + 1);
                                else
                                    this.stop();
                            });
                            // start() follows prepare() directly, so playback begins in this
                            // background task and not in the prepared listener.
                            MediaPlayerService.this.mediaPlayer.prepare();
                            MediaPlayerService.this.mediaPlayer.start();
                        } catch (Exception e) {
                            Log.e(TAG, "init mediaPlayer artistId :" + this.artistId + "_" + playingNo, e);
                            // Returning after onError keeps onNext and onComplete from being
                            // emitted for a failed load.
                            emitter.onError(e);
                            return;
                        }
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }, BackpressureStrategy.BUFFER
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(
                            response -> {
                                // Runs on the scheduler from Log.androidMainScheduler(); this
                                // refresh is posted in addition to the one from the prepared
                                // listener.
                                if (refresh) {
                                    bus.post(new RefreshComponentEvent(componentId));
                                }
                            },
                            throwable -> {
                                Log.e(TAG, "init MediaPlayer", throwable);
                                stop();
                            }
                    );
        }
    }

    public void stop() {
        Log.d(TAG, "--> stop");
        // Status and events change at once on the calling thread; only stopping and releasing the
        // player is deferred.
        stateService.remove(Arrays.asList(new Object[]{"mediaplayer", "track"}));
        if (doRefresh) {
            bus.post(new RefreshComponentEvent(lastComponentId != null ? lastComponentId : "tabGridMedia"));
        } else {
            bus.post(new PlayingTrackEvent(this.artistId, -1));
        }
        // Reset so later stops refresh the component, unless a play call sets the flag to false
        // again.
        doRefresh = true;
        if (mediaPlayer != null) {
            // Release runs on the io scheduler; until it finishes, mediaPlayer still holds the old
            // player, so isPlaying() may still report it.
            Flowable.create(emitter -> {
                        if (emitter.isCancelled()) return;
                        try {
                            if (this.mediaPlayer != null) {
                                this.mediaPlayer.stop();
                                if (this.mediaPlayer != null)
                                    this.mediaPlayer.reset();
                                if (this.mediaPlayer != null) {
                                    this.mediaPlayer.release();
                                    this.mediaPlayer.setOnCompletionListener(null);
                                }
                            }
                            // Clearing the field makes the next play() with the same number load a
                            // new player instead of toggling.
                            this.mediaPlayer = null;
                        } catch (Exception e) {
                            // Errors from stop(), reset() or release() are only logged here; the
                            // subscriber's error handler below gets nothing from this path.
                            Log.e(TAG, "stop mediaPlayer", e);
                        }
                    }, BackpressureStrategy.BUFFER
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                            },
                            throwable -> Log.e(TAG, "stop mediaPlayer", throwable)
                    );
        }
    }


    public boolean isPlaying() {
        // False while no player exists, e.g. before the first play or once stop() has cleared the
        // field.
        if (mediaPlayer != null)
            return mediaPlayer.isPlaying();
        return false;
    }

    /**
     * Fills the list with the 1-based track numbers, 1 to previewUrls.size(), in shuffled order,
     * e.g. size 3 may give [2, 3, 1].
     */
    private void initRandomList() {
        notPlayedTracks = new ArrayList<>();
        for (int i = 1; i <= previewUrls.size(); i++) {
            notPlayedTracks.add(i);
        }
        Collections.shuffle(notPlayedTracks);
    }

}
