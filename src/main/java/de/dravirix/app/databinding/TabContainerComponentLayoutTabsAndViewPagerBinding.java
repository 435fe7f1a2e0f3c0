/*
 * Abstract binding for the tab_container_component_layout_tabs_and_view_pager layout. It exposes
 * no view fields and only holds the bindable TabContainerComponentViewModel that a concrete
 * subclass passes on to included layouts. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view. Overloads
 * without a component argument use DataBindingUtil's default component.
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
import de.dravirix.app.components.viewmodel.TabContainerComponentViewModel;

public abstract class TabContainerComponentLayoutTabsAndViewPagerBinding extends ViewDataBinding {
  @Bindable
  protected TabContainerComponentViewModel mViewModel;

  /**
   * The subclass supplies _localFieldCount. The shown implementation passes 0 because it watches
   * no observable fields.
   */
  protected TabContainerComponentLayoutTabsAndViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind that hands it to
   * each included binding.
   */
  public abstract void setViewModel(@Nullable TabContainerComponentViewModel viewModel);

  @Nullable
  public TabContainerComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabContainerComponentLayoutTabsAndViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabContainerComponentLayoutTabsAndViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params. root may be null.
    return ViewDataBinding.<TabContainerComponentLayoutTabsAndViewPagerBinding>inflateInternal(inflater, R.layout.tab_container_component_layout_tabs_and_view_pager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TabContainerComponentLayoutTabsAndViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabContainerComponentLayoutTabsAndViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses a null parent and false, so the root view comes back detached.
    return ViewDataBinding.<TabContainerComponentLayoutTabsAndViewPagerBinding>inflateInternal(inflater, R.layout.tab_container_component_layout_tabs_and_view_pager, null, false, bindingComponent);
  }

  public static TabContainerComponentLayoutTabsAndViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabContainerComponentLayoutTabsAndViewPagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Relies on the inherited static bind lookup by layout id. The cast assumes view came from
    // this layout.
    return (TabContainerComponentLayoutTabsAndViewPagerBinding)bind(bindingComponent, view, R.layout.tab_container_component_layout_tabs_and_view_pager);
  }
}
