/*
 * Shows HTML text in the TextView built by LabelComponent and handles links itself instead of
 * leaving them to the TextView. A touch listener finds the URLSpan under the finger when the
 * finger goes down and passes its URL to onLinkClicked. That method sends PDF URLs to DataLoader
 * for download on a new thread. It wraps tel: URLs in a view intent posted on the bus and posts
 * every other URL as a ShowWebPageEvent. After the view exists, list indents are measured from its
 * typeface and text size and handed to the view model.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

@TemplateName("htmllabel")
public class HtmlLabelComponent extends LabelComponent {
    private static final String TAG = HtmlLabelComponent.class.getSimpleName();

    @Inject
    DataLoader dataLoader;
    @Inject
    HtmlUtils htmlUtils;

    private static final PropertyDefinition ACTION_LINK = PropertyDefinition.action("link", "triggered when a hyperlink is clicked");

    /**
     * Kept with its concrete type so setIndent can be called on it; onDestroy sets it to null.
     */
    private HtmlLabelComponentViewModel viewModel;
    /**
     * Both indents are computed in createView and always passed to the view model together.
     */
    private int ulIndent;
    private int olIndent;

    public HtmlLabelComponent(Context context, HtmlLabelComponentViewModel viewModel, Section section, Component component) {
        super(context, viewModel, section, component);
        // Fills the @Inject fields, both dataLoader and htmlUtils here and the inherited ones,
        // from the application graph.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.viewModel = viewModel;
    }

    @Override
    public View createView() {
        TextView textView = (TextView) super.createView();
        // Switches off the TextView's own link handling, so link taps reach only the listener
        // below.
        textView.setLinksClickable(false);

        // intercept touches on links and handle the link ourselves
        textView.setOnTouchListener((view, event) -> {
            float textViewXPosition = event.getX();
            float textViewYPosition = event.getY();
            // Maps the touch point to a character offset. A result of -1 leaves the event
            // unhandled.
            int characterIndex = textView.getOffsetForPosition(textViewXPosition, textViewYPosition);

            if (characterIndex == -1) return false;

            CharSequence text = textView.getText();

            // Only ACTION_DOWN opens a link, so one tap fires once rather than again on move or
            // release. Text that is not Spanned has no spans to search.
            if (event.getAction() == MotionEvent.ACTION_DOWN && text instanceof Spanned) {
                // A zero-length range at the offset returns the spans covering that character.
                // When several overlap, only the first is used.
                URLSpan[] links = ((Spanned) text).getSpans(
                        characterIndex, characterIndex, URLSpan.class);

                if (links.length > 0) {
                    URLSpan link = links[0];
                    String url = link.getURL();
                    if (url != null)
                        onLinkClicked(url.replace("\"", "").replace("'", ""), "");
                    // The touch is consumed whenever a link lies under it, even if its URL is
                    // null.
                    return true;
                }
            }
            // Off a link, or for any action other than ACTION_DOWN, false lets the event go on to
            // the TextView's own handling.
            return false;
        });

        // html lists indent
        this.ulIndent = htmlUtils.calculateUlIndent(textView.getTypeface(), textView.getTextSize());
        this.olIndent = htmlUtils.calculateOlIndent(textView.getTypeface(), textView.getTextSize());
        viewModel.setIndent(this.ulIndent, this.olIndent);

        return textView;
    }

    private void onLinkClicked(String url, String targetOrientation) {
        if (url == null) return;

        // A PDF is detected by suffix or by ".pdf?" before a query, so "a.pdf?v=2" counts but
        // "a.pdf#p3" goes to the web page branch.
        if (url.endsWith(".pdf") || url.contains(".pdf?")) {
            try {
                // The cast throws ClassCastException when the context is not a FragmentActivity.
                // That is caught below and logged, and no download starts. Emitted values are
                // ignored; errors are only logged.
                dataLoader.downloadPDF((FragmentActivity) getContext(), url, "")
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(
                                (next) -> {
                                },
                                (throwable) -> Log.e(getClass().getSimpleName(), "load pdf " + url + ", " + throwable));

            } catch (ClassCastException e) {
                Log.e(TAG, "This context is not an activity! Class: " + getContext().getClass());
            }
            return;
        }

        // A phone link becomes an ACTION_VIEW intent. It is not started here but posted for a bus
        // subscriber to launch.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            bus.post(new StartActivityEvent(intent));
            return;
        }

        // Any other URL, whatever its scheme, goes to the web page event with the given
        // orientation.
        bus.post(new ShowWebPageEvent(url, targetOrientation));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view model and inherited label references when the component is destroyed.
        viewModel = null;
        label = null;
    }
}
