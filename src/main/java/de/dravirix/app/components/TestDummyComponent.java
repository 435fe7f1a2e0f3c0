/*
 * Answers its Component methods with fixed values and keeps no fields: lifecycle, tooltip,
 * back-press and state-saving calls do nothing, most lookups return null, and no call changes what
 * a later call returns.
 */
package de.dravirix.app.components;

import android.os.Bundle;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.model.MetaData;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.utils.DeviceInfo;

import java.util.Map;

@TemplateName("test dummy")
public class TestDummyComponent implements Component {
    
    @Override
    public View getView() {
        // Builds a new View without a Context on every call, while hasView still reports false.
        return new View(null);
    }
    
    @Override
    public Object getModelValue(String property) { return null; }
    
    @Override
    public Map<String, Object> getModel() { return null; }
    
    @Override
    public MetaData getMetaData() { return null; }
    
    @Override
    public Object getMetaDataValue(String property) { return null; }
    
    @Override
    public Style getStyle() { return null; }
    
    @Override
    public Object getStyle(String key, DeviceInfo deviceInfo) { return null; }
    
    @Override
    public Component getParent() { return null; }
    
    /**
     * Returns true yet isResumed stays false, so TabContainerPageAdapter.onResume(int) calls this
     * every time and its executeStartAction(int) never reaches this component.
     */
    @Override
    public boolean onResume() { return true; }
    
    @Override
    public void onPause() { }
    
    @Override
    public void onLowMemory() { }
    
    @Override
    public void onDestroy() { }
    
    @Override
    public void executeStartAction() { }
    
    @Override
    public void checkForTooltip() { }
    
    @Override
    public void onBackPressedInvoked() { }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) { }
    
    @Override
    public void onSaveInstanceState(Bundle outState) { }
    
    @Override
    public void updateView() { }
    
    @Override
    public boolean isResumed() { return false; }
    
    /**
     * Returns the four-letter string "null", as getKey and getSectionId do, whereas getComponentId
     * and getConstraintId return a real null.
     */
    @Override
    public String getName() { return "null"; }
    
    @Override
    public String getKey() { return "null"; }
    
    @Override
    public String getComponentId() { return null; }
    
    @Override
    public String getConstraintId() { return null; }
    
    @Override
    public String getSectionId() { return "null"; }
    
    /**
     * With no child lookup, the adapter's search by id can match a tab of this kind only through
     * its section's own component id.
     */
    @Override
    public Component findComponentById(String componentId) { return null; }
    
    @Override
    public boolean update(Section section) { return false; }
    
    @Override
    public boolean display() { return true; }
    
    @Override
    public String getTemplate() { return null; }
    
    @Override
    public void setParent(Component parent) { }
    
    /**
     * As a parent, a null view model makes the adapter's section list empty, so its getCount is
     * zero.
     */
    @Override
    public AbstractViewModel getViewModel() { return null; }
    
    @Override
    public boolean hasView() { return false; }
    
    /**
     * False keeps the adapter's refreshTab from casting this to the refresh interface.
     */
    @Override
    public boolean isRefreshableComponent() { return false; }
    
    @Override
    public void setStartAnimationOnRefresh(boolean startAnimation) { }
    
    @Override
    public boolean getStartAnimationOnRefresh() { return true; }
    
    @Override
    public String getContentType() { return null; }
    
    @Override
    public Component findFirstComponentByName(String name) { return null; }
    
    @Override
    public boolean hasBottomNavigationComponentChild() { return false; }
}
