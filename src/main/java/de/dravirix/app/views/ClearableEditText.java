/*
 * A text field that shows a clear icon on its trailing side while it holds text, and empties
 * itself when that icon is tapped. Every constructor runs init, which injects languageUtils, loads
 * and sizes the icon, and adds a watcher so each text change calls updateClearIcon. onTouchEvent
 * checks lift-offs against the icon's side, and both paths read languageUtils, so injection comes
 * first in init.
 */
package de.dravirix.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.LanguageUtils;

import javax.inject.Inject;

/**
 * A text field with a clear icon at its end (the left in right-to-left languages) while it holds text; a tap on
 * the icon empties it.
 */
public class ClearableEditText extends AppCompatEditText {

    @Inject
    LanguageUtils languageUtils;

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_24dp);
        if (clearIcon != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // the intrinsic size once here.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        // A null icon removes it; the other compound drawables are carried over unchanged.
        Drawable icon = getText() != null && getText().length() > 0 ? clearIcon : null;
        Drawable[] drawables = getCompoundDrawables();
        if (languageUtils.isRTL()) {
            // Slot 0 is left and slot 2 is right, so right-to-left layouts get the icon on the
            // left.
            setCompoundDrawables(icon, drawables[1], drawables[2], drawables[3]);
        } else {
            setCompoundDrawables(drawables[0], drawables[1], icon, drawables[3]);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift-off on a non-empty field is checked, so down and move events still reach the
        // normal handling.
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP && getText() != null && getText().length() > 0) {
            // The hit area is the icon's width inside the padding on its side. With width 500,
            // right padding 20 and an icon 48 wide, taps with x above 432 clear the text.
            boolean onIcon = languageUtils.isRTL()
                    ? event.getX() < getPaddingLeft() + clearIcon.getIntrinsicWidth()
                    : event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
            if (onIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
