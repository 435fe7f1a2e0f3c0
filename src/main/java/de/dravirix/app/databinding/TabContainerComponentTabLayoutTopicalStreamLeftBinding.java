/*
 * Declares the binding for the tab_container_component_tab_layout_topical_stream_left layout: one
 * TabLayout field, the viewModel variable and static inflate and bind factories. The subclass in
 * TabContainerComponentTabLayoutTopicalStreamLeftBindingImpl supplies setViewModel and the actual
 * view updates; every factory here resolves to that layout id and casts the result to this type.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TabContainerComponentTabLayoutTopicalStreamLeftBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutTopicStreamLeft;
    @Bindable
    protected de.dravirix.app.components.viewmodel.TabContainerComponentViewModel mViewModel;
    /**
     * _localFieldCount is how many observables the subclass watches; the Impl passes 3.
     */
    protected TabContainerComponentTabLayoutTopicalStreamLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayoutTopicStreamLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutTopicStreamLeft = tabLayoutTopicStreamLeft;
    }
    public abstract void setViewModel(@Nullable de.dravirix.app.components.viewmodel.TabContainerComponentViewModel ViewModel);
    @Nullable
    public de.dravirix.app.components.viewmodel.TabContainerComponentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TabContainerComponentTabLayoutTopicalStreamLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above with an explicit component; passes a null parent and false for attaching.
     */
    @NonNull
    @Deprecated
    public static TabContainerComponentTabLayoutTopicalStreamLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((TabContainerComponentTabLayoutTopicalStreamLeftBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.dravirix.app.R.layout.tab_container_component_tab_layout_topical_stream_left, null, false, component));
    }
    @NonNull
    public static TabContainerComponentTabLayoutTopicalStreamLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabContainerComponentTabLayoutTopicalStreamLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((TabContainerComponentTabLayoutTopicalStreamLeftBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.dravirix.app.R.layout.tab_container_component_tab_layout_topical_stream_left, parent, attachToParent, component));
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static TabContainerComponentTabLayoutTopicalStreamLeftBinding bind(@NonNull View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabContainerComponentTabLayoutTopicalStreamLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return ((TabContainerComponentTabLayoutTopicalStreamLeftBinding)bind(component, view, de.dravirix.app.R.layout.tab_container_component_tab_layout_topical_stream_left));
    }
}
