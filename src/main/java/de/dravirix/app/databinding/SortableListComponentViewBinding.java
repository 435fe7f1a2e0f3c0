/*
 * Abstract binding for the sortable_list_component_view layout. It exposes the layout's recycler
 * view and frame layout as final fields and holds the bindable view model that a concrete subclass
 * applies to them. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 * Callers get an instance from these factories and then call setViewModel, so the next rebind can
 * push view model values into the views.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.dravirix.app.R;
import de.dravirix.app.components.sortablelist.viewmodel.SortableListComponentViewModel;
import de.dravirix.app.views.DravirixRecyclerView;

public abstract class SortableListComponentViewBinding extends ViewDataBinding {
  @NonNull
  public final DravirixRecyclerView sortableDravirixRecyclerView;

  @NonNull
  public final FrameLayout sortableFrameLayout;

  @Bindable
  protected SortableListComponentViewModel mViewModel;

  /**
   * _localFieldCount comes from the concrete subclass and sizes the base class's table of
   * observed-field listeners. The two views are taken from the subclass's mapped bindings array.
   */
  protected SortableListComponentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DravirixRecyclerView sortableDravirixRecyclerView,
      FrameLayout sortableFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortableDravirixRecyclerView = sortableDravirixRecyclerView;
    this.sortableFrameLayout = sortableFrameLayout;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views change only
   * when bindings next execute.
   */
  public abstract void setViewModel(@Nullable SortableListComponentViewModel viewModel);

  @Nullable
  public SortableListComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SortableListComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortableListComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it. root may also be null.
    return ViewDataBinding.<SortableListComponentViewBinding>inflateInternal(inflater, R.layout.sortable_list_component_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SortableListComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortableListComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root view is detached and has no parent layout
    // params.
    return ViewDataBinding.<SortableListComponentViewBinding>inflateInternal(inflater, R.layout.sortable_list_component_view, null, false, bindingComponent);
  }

  public static SortableListComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortableListComponentViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the inherited static ViewDataBinding.bind, which finds the binding for view by layout
    // id. The cast assumes view was inflated from sortable_list_component_view.
    return (SortableListComponentViewBinding)bind(bindingComponent, view, R.layout.sortable_list_component_view);
  }
}
