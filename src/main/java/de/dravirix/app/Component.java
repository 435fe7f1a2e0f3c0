/*
 * The contract that ComponentFactory instantiates and ComponentEnvironment reads. Components form
 * a tree: each reaches its parent through getParent and holds a model map that scripts address by
 * name. Each component also owns its view, style and view model, and answers the lifecycle calls,
 * back press and state save and restore that it is handed.
 */
package de.dravirix.app;

import android.os.Bundle;
import android.view.View;

import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.model.MetaData;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.utils.DeviceInfo;

import java.util.Map;

/**
 * A piece of a page built from a server section by the ComponentFactory: it holds its section's model, style and
 * meta data, its view, its place in the component tree and the lifecycle its host hands down.
 */
public interface Component {

    View getView();

    Object getModelValue(String property);

    /**
     * ComponentEnvironment accepts a null model and writes script assignments into the returned
     * map, so a model that holds a scripted name has to accept put.
     */
    Map<String, Object> getModel();

    MetaData getMetaData();

    Object getMetaDataValue(String property);

    Style getStyle();

    Object getStyle(String key, DeviceInfo deviceInfo);

    /**
     * Returns null at the root. ComponentEnvironment climbs this chain until it reaches null, so a
     * parent cycle would keep that climb from ever ending.
     */
    Component getParent();

    boolean onResume();

    void onPause();

    void onLowMemory();

    void onDestroy();

    void executeStartAction();

    void checkForTooltip();

    void onBackPressedInvoked();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void updateView();

    boolean isResumed();

    String getName();

    String getKey();

    String getComponentId();

    String getConstraintId();

    String getSectionId();

    Component findComponentById(String componentId);

    boolean update(Section section);

    boolean display();

    String getTemplate();

    void setParent(Component parent);

    AbstractViewModel getViewModel();

    boolean hasView();

    boolean isRefreshableComponent();

    void setStartAnimationOnRefresh(boolean startAnimation);

    boolean getStartAnimationOnRefresh();

    String getContentType();

    Component findFirstComponentByName(String name);

    boolean hasBottomNavigationComponentChild();
}
