/*
 * Holds the list layout's recycler view in a public final field and keeps the
 * ListComponentViewModel given through setViewModel. Static inflate and bind methods create or
 * attach instances for list_component_view, always using the same layout resource.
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
import de.dravirix.app.views.DravirixRecyclerView;

/**
 * Abstract binding for list_component_view, whose only view is dravirixRecyclerView.
 * ListComponentSwipeRefreshViewBindingImpl includes this layout.
 */
public abstract class ListComponentViewBinding extends ViewDataBinding {
  /**
   * Assigned once from the view that the implementation maps out of the layout, and never
   * reassigned.
   */
  @NonNull
  public final DravirixRecyclerView dravirixRecyclerView;

  /**
   * Holds the last model passed to setViewModel; it is null before the first call.
   */
  @Bindable
  protected ListComponentViewModel mViewModel;

  protected ListComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DravirixRecyclerView dravirixRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dravirixRecyclerView = dravirixRecyclerView;
  }

  /**
   * The implementation records the model and schedules a rebind that reads the model's adapter and
   * observable fields.
   */
  public abstract void setViewModel(@Nullable ListComponentViewModel viewModel);

  @Nullable
  public ListComponentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; with attachToRoot
   * true the layout is added to root.
   */
  @NonNull
  public static ListComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListComponentViewBinding>inflateInternal(inflater, R.layout.list_component_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ListComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListComponentViewBinding>inflateInternal(inflater, R.layout.list_component_view, null, false, component);
  }

  /**
   * Binds an existing view inflated from list_component_view instead of inflating it again.
   */
  public static ListComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListComponentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListComponentViewBinding)bind(component, view, R.layout.list_component_view);
  }
}
