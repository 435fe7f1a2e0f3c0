/*
 * Declares the binding for the tab_container_component_view_pager layout: a PagerTabStrip and an
 * RtlViewPager field, the viewModel variable and static inflate and bind factories.
 * TabContainerComponentViewPagerBindingImpl supplies setViewModel and the updates; each factory
 * resolves to this layout id and casts to this type.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TabContainerComponentViewPagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.PagerTabStrip pagerTabStrip;
    @NonNull
    public final klogi.com.RtlViewPager viewPager;
    @Bindable
    protected de.dravirix.app.components.viewmodel.TabContainerComponentViewModel mViewModel;
    /**
     * The Impl passes 1 here, for the single observed pagerTabStripVisibility field.
     */
    protected TabContainerComponentViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.PagerTabStrip pagerTabStrip, klogi.com.RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerTabStrip = pagerTabStrip;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable de.dravirix.app.components.viewmodel.TabContainerComponentViewModel ViewModel);
    @Nullable
    public de.dravirix.app.components.viewmodel.TabContainerComponentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TabContainerComponentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabContainerComponentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((TabContainerComponentViewPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.dravirix.app.R.layout.tab_container_component_view_pager, null, false, component));
    }
    @NonNull
    public static TabContainerComponentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabContainerComponentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((TabContainerComponentViewPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.dravirix.app.R.layout.tab_container_component_view_pager, parent, attachToParent, component));
    }
    @NonNull
    public static TabContainerComponentViewPagerBinding bind(@NonNull View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabContainerComponentViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        return ((TabContainerComponentViewPagerBinding)bind(component, view, de.dravirix.app.R.layout.tab_container_component_view_pager));
    }
}
