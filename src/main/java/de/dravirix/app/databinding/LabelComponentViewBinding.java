/*
 * Holds a LabelComponentViewModel for the label_component_view layout and declares no view fields,
 * so the label view is reached through getRoot(). Subclasses implement setViewModel, and
 * getViewModel reads back the stored model. The static inflate and bind factories pass
 * R.layout.label_component_view to ViewDataBinding.inflateInternal or bind and cast the result.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.R;
import de.dravirix.app.components.viewmodel.LabelComponentViewModel;

public abstract class LabelComponentViewBinding extends ViewDataBinding {
  @Bindable
  protected LabelComponentViewModel mViewModel;

  /**
   * LabelComponentViewBindingImpl passes 12, one local field for each observable it watches.
   */
  protected LabelComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LabelComponentViewModel viewModel);

  @Nullable
  public LabelComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LabelComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return ViewDataBinding.<LabelComponentViewBinding>inflateInternal(inflater, R.layout.label_component_view, root, attachToRoot, component);
  }

  @NonNull
  public static LabelComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<LabelComponentViewBinding>inflateInternal(inflater, R.layout.label_component_view, null, false, component);
  }

  @NonNull
  public static LabelComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelComponentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated label_component_view layout for the cast to hold.
    return (LabelComponentViewBinding)bind(component, view, R.layout.label_component_view);
  }
}
