/*
 * Creates SimpleTextWatcher instances from a layout provider and a view provider. get() takes one
 * value from each provider per call and passes both to newInstance, which calls the constructor;
 * create only wraps the two providers.
 */
package de.dravirix.app.qrscan.utils;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleTextWatcher_Factory implements Factory<SimpleTextWatcher> {
  private final Provider<TextInputLayout> layoutProvider;

  private final Provider<EditText> viewProvider;

  public SimpleTextWatcher_Factory(Provider<TextInputLayout> layoutProvider,
      Provider<EditText> viewProvider) {
    this.layoutProvider = layoutProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SimpleTextWatcher get() {
    // Argument order is layout first, then view, matching the constructor.
    return newInstance(layoutProvider.get(), viewProvider.get());
  }

  public static SimpleTextWatcher_Factory create(Provider<TextInputLayout> layoutProvider,
      Provider<EditText> viewProvider) {
    return new SimpleTextWatcher_Factory(layoutProvider, viewProvider);
  }

  public static SimpleTextWatcher newInstance(TextInputLayout layout, EditText view) {
    return new SimpleTextWatcher(layout, view);
  }
}
