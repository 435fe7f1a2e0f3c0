/*
 * Auto-complete text field that always allows filtering, whatever the length of the text.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The search field of the autocomplete component: its suggestions are the server's for any text, so the drop-down
 * may open before anything is typed.
 */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always true, so the threshold of typed characters is ignored and filtering, with its
     * drop-down, can start on an empty field.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
