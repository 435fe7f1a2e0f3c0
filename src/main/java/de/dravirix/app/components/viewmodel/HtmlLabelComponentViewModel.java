package de.dravirix.app.components.viewmodel;

import android.text.Html;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.html.HtmlTagHandler;

import javax.inject.Inject;

/**
 * Defines a component view model that is used to display html text.
 *
 */
public class HtmlLabelComponentViewModel extends LabelComponentViewModel {

    /**
     * Contains the injected html utility class.
     */
    @Inject
    HtmlUtils htmlUtils;

    /**
     * Contains the indentation for unordered html lists.
     */
    private int ulIndent;
    /**
     * Contains the indentation for ordered html lists.
     */
    private int olIndent;

    /**
     * Initializes the component view model.
     */
    public HtmlLabelComponentViewModel() {
        super();

        // Field injection happens in the constructor, so htmlUtils and the inherited services are
        // already set before any other method runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * {@inheritDoc}
     * In this implementation the html text that is provided as raw text string is
     * parsed in order to use some simple html tags.
     */
    @Override
    protected CharSequence convertText(final String text) {

        // Null or empty input gives null instead of an empty Spanned, so callers must accept a
        // null CharSequence.
        if (!StringUtil.isNotEmpty(text)) {
            return null;
        }

        // The indents are read at conversion time, so setIndent has to be called before the text
        // is set, or lists render with the default of 0.
        return Html.fromHtml(text, null,
            new HtmlTagHandler(ulIndent, olIndent));
    }

    /**
     * {@inheritDoc}
     * In this implementation the html text content is stripped of any html tags
     * in order to use the content in the accessibility service.
     *
     * @param text The to be converted text.
     * @return The converted text.
     */
    @Override
    protected String convert4ContentDescription(final String text) {
        // Null passes through unchanged; any other text has its tags removed so that accessibility
        // services read the plain words.
        return (text != null) ? HtmlUtils.stripHtml(text) : text;
    }

    /**
     * Sets the indentation for ordered and unordered html lists.
     * @param ulIndent The indentation that is used to pad unordered lists.
     * @param olIndent The indentation that is used to pad ordered lists.
     */
    public void setIndent(int ulIndent, int olIndent) {
        this.ulIndent = ulIndent;
        this.olIndent = olIndent;
    }
}
