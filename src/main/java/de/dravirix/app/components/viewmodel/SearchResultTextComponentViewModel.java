/*
 * Renders a search result line. After the base class refreshes, it reads the crossed out words,
 * the search text and a translation key from the section's bindings. It wraps each crossed out
 * word of the search text in strike-through tags and feeds the result into the localized string
 * for the key. setupBindings must run before updateView, which dereferences the three bindings it
 * looks up.
 */
package de.dravirix.app.components.viewmodel;

import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.scripting.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * View model for the search result text component.
 */
public class SearchResultTextComponentViewModel extends HtmlLabelComponentViewModel {

    private static final PropertyDefinition BINDING_CROSSED_OUT = PropertyDefinition.binding(
            "crossedOut",
            PropertyType.ARRAY,
            "crossed out words (search on server executed without these words)");

    private static final PropertyDefinition BINDING_SEARCHTEXT = PropertyDefinition.binding(
            "searchText",
            PropertyType.STRING,
            "complete search text");

    private static final PropertyDefinition BINDING_TEXT_KEY = PropertyDefinition.binding(
            "textKey",
            PropertyType.STRING,
            "translator ");

    // Values
    private List<String> crossedOutWords;
    private String searchText;
    private String textKey;


    // Bindings
    private Binding crossedOutBinding;
    private Binding searchTextBinding;
    private Binding textKeyBinding;



    @Override
    protected void setupBindings() {
        super.setupBindings();
        crossedOutBinding  = getSection().binding(BINDING_CROSSED_OUT.getName());
        searchTextBinding  = getSection().binding(BINDING_SEARCHTEXT.getName());
        textKeyBinding  = getSection().binding(BINDING_TEXT_KEY.getName());
    }


    @Override
    public void updateView(Environment env) {
        super.updateView(env);

        // All three reads share one try block; if a read or cast throws, that field and the ones
        // after it keep their values from the previous update, and the text is still rebuilt
        // below.
        try {
            crossedOutWords = (List<String>)crossedOutBinding.getValue(env);
            searchText = (String)searchTextBinding.getValue(env);
            textKey = (String)textKeyBinding.getValue(env);
        } catch (Exception ignore) {}

        setText(convertText(searchText));

    }



    @Override
    protected CharSequence convertText(String newText) {
        // Matching is exact and case-sensitive on space-separated tokens; for example "red  shoes
        // cheap" with crossed out ["cheap"] becomes "red shoes <s>cheap</s>", and runs of spaces
        // collapse to one because StringTokenizer skips empty tokens.
        if (newText != null && crossedOutWords != null && crossedOutWords.size() > 0) {
            // wrap every crossed out word in strike-through tags
            StringTokenizer st = new StringTokenizer(newText, " ");
            List<String> words = new ArrayList<>();
            while(st.hasMoreTokens()) {
                String token = st.nextToken();
                if (crossedOutWords.contains(token)) {
                    words.add("<s>" + token + "</s>");
                } else {
                    words.add(token);
                }
            }

            StringBuilder sb = null;
            for (int i=0; i<words.size(); i++) {
                if (sb == null) { sb = new StringBuilder(); }
                if (i>0) { sb.append(" "); }
                sb.append(words.get(i));
            }

            // sb stays null when the text holds only spaces, and then newText is left as it came
            // in.
            if (sb != null) {
                newText = sb.toString();
            }
        }

        // Without a key nothing is shown, even when there is search text; otherwise the possibly
        // tagged text is the argument for the localized key, and the resulting string goes through
        // the base conversion.
        if (textKey == null) {
            return "";
        } else {
            String s = l10NService.getString(textKey, newText);
            return super.convertText(s);
        }
    }
}
