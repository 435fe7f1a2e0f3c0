/*
 * Builds and shows Material Snackbars with shared styling, and can tie them to RxJava emitters so
 * that a waiting flow resumes when the bar closes or its action is tapped. Every public method
 * goes through createSnackbar. createSnackbar sets the background colour, allows up to 12 text
 * lines, and then either drops the bottom system inset or anchors the bar to another view. Errors
 * while building or showing a bar are logged and swallowed, so an emitter whose bar never appears
 * receives no signal.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.dravirix.app.R;
import de.dravirix.app.scripting.Environment;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

public class SnackbarUtil {

    public static void showSnackbar(FlowableEmitter<Flowable<Object>> emitter, String text, View view, View anchorView, Context context, Boolean setAnchor, int duration) {

        int snackbarDuration;
        // A duration of 0 is taken as unset and becomes LENGTH_SHORT; every other value is passed
        // through unchanged.
        if (duration == 0) {
            snackbarDuration = Snackbar.LENGTH_SHORT;
        } else {
            snackbarDuration = duration;
        }
        try {
            createSnackbar(view, anchorView, context, text, setAnchor, snackbarDuration).addCallback(
                    new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            emitter.onNext(Flowable.just(Environment.NULL_OBJ));
                            emitter.onComplete();
                        }
                    }
            ).show();
        } catch (Exception e) {
            Log.w("SnackbarUtil", "showSnackbar text:" + text, e);
        }
    }

    @Deprecated
    public static void showSnackbar(FlowableEmitter<String> emitter, String text, String answerText, View view, Context context) {

        // The bar stays until it is dismissed; tapping the action emits answerText and does not
        // complete the emitter.
        int snackbarDuration = Snackbar.LENGTH_INDEFINITE;

        try {
            // With setAnchor false the second view is not used as an anchor; the bottom-inset
            // handling applies instead.
            createSnackbar(view, view, context, text, false, snackbarDuration).setAction(answerText,
                    view1 -> emitter.onNext(answerText)).show();

        } catch (Exception e) {
            Log.w("SnackbarUtil", "showSnackbar text:" + text, e);
        }
    }

    public static void showTextSnackbar(String text, View view, Context context) {
        int snackbarDuration = Snackbar.LENGTH_SHORT;
        try {
            createSnackbar(view, view, context, text, false, snackbarDuration).show();
        } catch (Exception e) {
            Log.w("SnackbarUtil", "showSnackbar text:" + text, e);
        }
    }

    private static Snackbar createSnackbar(View view, View anchorView, Context context, String text, Boolean setAnchor, int snackbarDuration) {
        Snackbar snackbar = Snackbar.make(view, text, snackbarDuration);

        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundAbyss));

        ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setMaxLines(12);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Ignoring the gesture inset keeps the bar from being lifted above the gesture navigation
        // area.
        snackbar.setGestureInsetBottomIgnored(true);

        // setAnchor is a Boolean, so null throws here when it is unboxed, and the callers' catch
        // logs it. When false, the listener reports a bottom system inset of 0, so the bar sits on
        // the bottom edge.
        if (!setAnchor) {
            layout.setOnApplyWindowInsetsListener((v, insets) -> insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    0));
        } else {
            // If setAnchor is true but anchorView is null, the bar keeps its default position.
            if (anchorView != null) {
                snackbar.setAnchorView(anchorView);
            }
        }

        return snackbar;
    }
}
