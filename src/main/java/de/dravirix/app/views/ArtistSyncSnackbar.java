/*
 * Builds a snackbar-style bottom bar from a custom layout that shows a title, a subtitle and a
 * button label, and animates its content by scaling it vertically in and out. Callers get an
 * instance through make, fill it with setTexts and show it through the inherited bar methods. The
 * inflated content view is shared between the bar and its animation callback.
 */
package de.dravirix.app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.dravirix.app.R;

public class ArtistSyncSnackbar extends BaseTransientBottomBar<ArtistSyncSnackbar> {

    /**
     * Private, so make is the only way to create an instance with the custom layout and callback.
     */
    private ArtistSyncSnackbar(@NonNull ViewGroup parent, @NonNull View content, @NonNull ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static ArtistSyncSnackbar make(@NonNull ViewGroup parent, int duration) {
        // inflate the layout
        View content = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_artist_sync_snackbar, parent, false);

        // The callback keeps the inflated content so it animates that same view when the bar
        // appears or hides.
        final ContentViewCallback contentViewCallback = new ContentViewCallback(content);

        // create the snackbar view
        ArtistSyncSnackbar mCustomSnackbar = new ArtistSyncSnackbar(parent, content, contentViewCallback);

        // set padding 0
        mCustomSnackbar.getView().setPadding(0, 0, 0, 0);

        // set the duration
        mCustomSnackbar.setDuration(duration);

        return mCustomSnackbar;
    }

    /**
     * Returns this so that calls can chain, for example make(parent, d).setTexts(a, b, c).show().
     * The three text views are looked up in the bar's view, which holds the inflated layout.
     */
    public ArtistSyncSnackbar setTexts(final CharSequence text,final CharSequence text2,final CharSequence textButton) {
        // set the texts
        ((TextView) getView().findViewById(R.id.snackbarTextview)).setText(text);
        ((TextView) getView().findViewById(R.id.snackbarTextviewSubtitle)).setText(text2);
        ((TextView) getView().findViewById(R.id.snackbarTextviewButton)).setText(textButton);
        return this;
    }

    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private View content;

        public ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // The content starts at zero vertical scale, so after delay milliseconds it grows to
            // full height over duration milliseconds.
            ViewCompat.setScaleY(content, 0f);
            ViewCompat.animate(content)
                    .scaleY(1f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            // The reverse of animateContentIn: the content starts at full height and collapses to
            // zero vertical scale.
            ViewCompat.setScaleY(content, 1f);
            ViewCompat.animate(content)
                    .scaleY(0f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }
    }
}
