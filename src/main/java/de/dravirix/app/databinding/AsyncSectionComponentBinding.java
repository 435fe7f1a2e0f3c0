/*
 * Holds the views of the async_section_component layout (the loading text, the progress bar and
 * the loading-indicator container) as final fields, together with the
 * AsyncSectionComponentViewModel bound to them. Subclasses supply setViewModel, and getViewModel
 * reads back the stored model. Every static inflate and bind factory passes
 * R.layout.async_section_component to ViewDataBinding.inflateInternal or bind and casts the result
 * to this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.R;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;

public abstract class AsyncSectionComponentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingIndicatorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout tabLoadingIndicator;

  @Bindable
  protected AsyncSectionComponentViewModel mViewModel;

  /**
   * _localFieldCount sizes the library's table of observed fields;
   * AsyncSectionComponentBindingImpl passes 2, one for each observable it listens to.
   */
  protected AsyncSectionComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingIndicatorText, ProgressBar progressBar, RelativeLayout tabLoadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicatorText = loadingIndicatorText;
    this.progressBar = progressBar;
    this.tabLoadingIndicator = tabLoadingIndicator;
  }

  /**
   * In AsyncSectionComponentBindingImpl this stores the model, marks the binding dirty and
   * requests a rebind; null is accepted, and the views are then bound from defaults (null text,
   * false visibility).
   */
  public abstract void setViewModel(@Nullable AsyncSectionComponentViewModel viewModel);

  @Nullable
  public AsyncSectionComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AsyncSectionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsyncSectionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return ViewDataBinding.<AsyncSectionComponentBinding>inflateInternal(inflater, R.layout.async_section_component, root, attachToRoot, component);
  }

  @NonNull
  public static AsyncSectionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsyncSectionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<AsyncSectionComponentBinding>inflateInternal(inflater, R.layout.async_section_component, null, false, component);
  }

  @NonNull
  public static AsyncSectionComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AsyncSectionComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated async_section_component layout, because the
    // library's binding for that layout id is cast to this type.
    return (AsyncSectionComponentBinding)bind(component, view, R.layout.async_section_component);
  }
}
