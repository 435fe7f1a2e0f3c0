/*
 * Declares the contract for components that refresh their content from Section model data, and two
 * shared default flags that implementers can use.
 */
package de.dravirix.app.components;

import android.content.Context;

import de.dravirix.app.model.RefreshBehaviour;
import de.dravirix.app.model.Section;

import java.util.List;

public interface AbstractRefreshComponentInterface {

    /**
     * Fields in an interface are implicitly public static final, so these are constants shared by
     * every implementer.
     */
    boolean HARD_REFRESH = true;
    boolean IGNORE_SEQUENCE_DEFAULT = false;

    RefreshBehaviour getRefreshBehaviour();

    List getModelSequence();

    boolean shouldRefresh();

    void doRefresh(Context context);
    
    boolean isRefreshable();

    void updateSequence(Section section);

    void setIgnoreSequence(boolean ignoreSequence);
}
