/*
 * Declares the binding for the list_component_swipe_refresh_view layout. Static inflate and bind
 * methods create an instance by inflating that layout or attach one to a view already inflated
 * from it. Callers give the binding a ListComponentViewModel through setViewModel, which
 * subclasses implement. The model is kept in mViewModel and read back through getViewModel.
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
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;

public abstract class ListComponentSwipeRefreshViewBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setViewModel; it stays null until a model is set, or after null
   * is passed.
   */
  @Bindable
  protected ListComponentViewModel mViewModel;

  protected ListComponentSwipeRefreshViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind that passes it on
   * to the included list binding.
   */
  public abstract void setViewModel(@Nullable ListComponentViewModel viewModel);

  @Nullable
  public ListComponentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ListComponentSwipeRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComponentSwipeRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListComponentSwipeRefreshViewBinding>inflateInternal(inflater, R.layout.list_component_swipe_refresh_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ListComponentSwipeRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComponentSwipeRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListComponentSwipeRefreshViewBinding>inflateInternal(inflater, R.layout.list_component_swipe_refresh_view, null, false, component);
  }

  /**
   * Attaches to a view already inflated from list_component_swipe_refresh_view instead of
   * inflating a new one, using the default binding component.
   */
  public static ListComponentSwipeRefreshViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListComponentSwipeRefreshViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListComponentSwipeRefreshViewBinding)bind(component, view, R.layout.list_component_swipe_refresh_view);
  }
}
