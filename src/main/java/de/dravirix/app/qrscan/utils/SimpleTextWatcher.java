/*
 * Sets a TextInputLayout's error text and end icon as its EditText changes. Non-empty text clears
 * the error and shows the end icon, while empty text sets an empty error string and hides the
 * icon. Only afterTextChanged acts, and it reads the watched view's current text rather than the
 * Editable passed in.
 */
package de.dravirix.app.qrscan.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import de.dravirix.app.utils.StringUtil;

import javax.inject.Inject;

public class SimpleTextWatcher implements TextWatcher {
  private static final String TAG = SimpleTextWatcher.class.getSimpleName();

  TextInputLayout layout;
  EditText view;

  @Inject
  public SimpleTextWatcher(TextInputLayout layout, EditText view) {
    this.view = view;
    this.layout = layout;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (StringUtil.isNotEmpty(getText(view.getText()))) {
      layout.setError(null);
      layout.setEndIconVisible(true);
    } else {
      layout.setError("");
      layout.setEndIconVisible(false);
    }
  }

  /**
   * A null editable yields null.
   */
  private String getText(Editable editable) {
    String text = null;
    if (editable != null) {
      text = editable.toString();
    }
    return text;
  }
}
